/*
 * Renders a title bar from a TitleModel whose left, center and right gutter models are turned into
 * sub-components and placed into the matching LinearLayouts of a SelfBalancingTitleLayout. Each
 * render pass clears and rebuilds all three gutters, then applies the corner style, a background
 * color picked from the color style, and an optional bottom divider. Each attachToFragment
 * overload either hands the component to a FullScreenContainerDialog or puts it into the fragment,
 * and then renders it. Public helpers find gutter items by model id to fade or wobble them, and a
 * lifecycle-bound flow keeps the drawer icon's indicator in sync.
 */
package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.contexts.collectOnLifecycle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setBackgroundColor
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.visible
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.subcomponent.BaseSubComponentModel
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterItem
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterModel
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.components.subcomponent.title.BaseGutterModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterItem
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import com.syrino.android.ui.components.subcomponent.title.RichGutterItem
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import com.syrino.android.ui.components.subcomponent.title.SpacerGutterItem
import com.syrino.android.ui.components.subcomponent.title.SpacerGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterItem
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentGroup
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.component.DynamicComponentFragment
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.views.SelfBalancingTitleLayout

class TitleComponent(model: TitleModel) : BaseComponent<TitleComponent, TitleModel>(model)
{
    /**
     * Each group holds the sub-components built for one gutter, alongside the layout's
     * LinearLayout of the same name; findComponentById and onPopulateView work only through these
     * groups.
     */
    val leftGroup = ComponentGroup()
    val middleGroup = ComponentGroup()
    val rightGroup = ComponentGroup()

    override fun getLayoutResource(): Int = R.layout.component_title_1

    override fun onInitializeLayout(view: View)
    {

    }

    override fun onRenderLayout()
    {
        // Group and views are both cleared before rebuilding, so a second render replaces the
        // items instead of adding a second copy of each.
        leftGroup.clear()
        layout.leftGroup.removeAllViews()
        for (item in model.getLeftItems())
        {
            addGutterItem(layout.leftGroup, leftGroup, item)
        }

        middleGroup.clear()
        layout.middleGroup.removeAllViews()
        for (item in model.getCenterItems())
        {
            addGutterItem(layout.middleGroup, middleGroup, item)
        }

        rightGroup.clear()
        layout.rightGroup.removeAllViews()
        for (item in model.getRightItems())
        {
            addGutterItem(layout.rightGroup, rightGroup, item)
        }

        // Corner style 0 has no background shape, 1 uses the tab background
        when (model.cornerStyle)
        {
            0 ->
            {
                rootView.background = null
            }

            1 ->
            {
                rootView.setBackgroundResource(R.drawable.bg_tabs)
            }

            else -> timber.log.Timber.w("Unrecognized Corner Style: ${model.cornerStyle}")
        }

        // The CUSTOM styles share one background; the split between dark and light only matters
        // for the default divider color below.
        when (model.colorStyle)
        {
            TitleColorStyle.DEFAULT             -> applyBackgroundColor(ifDarkLight(MNColor.white, MNColor.surfaceColor))
            TitleColorStyle.DEFAULT_DARK        -> applyBackgroundColor(ifDarkLight(MNColor.grey_2, MNColor.surfaceColor))
            TitleColorStyle.DEFAULT_ON_IMAGE    -> applyBackgroundColor(ifDarkLight(MNColor.grey_1_alpha50, MNColor.fillOnImageEmphasisColor))
            TitleColorStyle.DEFAULT_DEBUG       -> applyBackgroundColor(ifDarkLight(MNColor.color_19, MNColor.fillWarningColor))
            TitleColorStyle.THEME               -> applyBackgroundColor(model.themeContext.headerColor)
            TitleColorStyle.THEME_BUTTON        -> applyBackgroundColor(model.themeContext.buttonColor)
            TitleColorStyle.CUSTOM_DARK,
            TitleColorStyle.CUSTOM_LIGHT        -> applyBackgroundColor(model.customBackgroundColor)
        }

        if (model.hasBottomDivider)
        {
            layout.setShowBottomLine(true)
            // A custom divider color gets the thicker custom dimension and is resolved against
            // this component; otherwise the thickness is reset and the color comes from the color
            // style.
            if (model.customBottomDividerColor.isNotEmpty())
            {
                layout.setBottomLineThickness(resolveDimen(R.dimen.dividerCustomThick))
                layout.setBottomLineColor(model.customBottomDividerColor.get(this))
            }
            else
            {
                layout.resetBottomLineThickness()
                when (model.colorStyle)
                {
                    TitleColorStyle.DEFAULT,
                    TitleColorStyle.DEFAULT_ON_IMAGE,
                    TitleColorStyle.DEFAULT_DEBUG,
                    TitleColorStyle.THEME,
                    TitleColorStyle.THEME_BUTTON,
                    TitleColorStyle.CUSTOM_LIGHT -> layout.setBottomLineColor(resolveColor(ifDarkLight(R.color.black_20_alpha, R.color.husky_gray)))
                    // Dark backgrounds get a light divider in light mode. For example, CUSTOM_DARK
                    // in light mode resolves white_90_alpha, while every style uses husky_gray in
                    // dark mode.
                    TitleColorStyle.DEFAULT_DARK,
                    TitleColorStyle.CUSTOM_DARK -> layout.setBottomLineColor(resolveColor(ifDarkLight(R.color.white_90_alpha, R.color.husky_gray)))
                }
            }
        }
        else
        {
            layout.setShowBottomLine(false)
        }
    }

    override fun onPopulateView()
    {
        // addItemView already rendered each item once while the layout was built; this pass
        // renders and populates every group's items again.
        leftGroup.renderAndPopulate()
        middleGroup.renderAndPopulate()
        rightGroup.renderAndPopulate()
    }

    fun addGutterItem(layout: LinearLayout, group: ComponentGroup, item: BaseGutterModel<*>)
    {
        // Colors are aligned to the title's color style and theme before the sub-component is
        // built from the model.
        item.alignColors(model.colorStyle, model.themeContext, layout.context)
        try
        {
            // An unknown model type throws here, so that one item is logged and skipped while the
            // rest of the gutter is still built.
            val itemComponent = createGutterItem(item)

            addItemView(itemComponent, item, layout)

            group += itemComponent
        }
        catch (e: IllegalArgumentException)
        {
            timber.log.Timber.w(e)
        }
    }

    fun createGutterItem(model: BaseGutterModel<*>): BaseSubComponent<*, *>
    {
        // Maps each gutter model type to its sub-component; a new model type needs a branch here,
        // or it falls into the else branch and is dropped by addGutterItem.
        return when (model)
        {
            is AvatarGutterModel -> AvatarGutterItem(model)
            is BadgeGutterModel -> BadgeGutterItem(model)
            is ButtonGutterModel -> ButtonGutterItem(model)
            is IconGutterModel -> IconGutterItem(model)
            is TextGutterModel -> TextGutterItem(model)
            is SpacerGutterModel -> SpacerGutterItem(model)
            is ToggleGutterModel -> ToggleGutterItem(model)
            is PersonGutterModel -> PersonGutterItem(model)
            is RichGutterModel -> RichGutterItem(model)
            else -> throw IllegalArgumentException("Unknown Gutter Model Type: ${model::class.java.simpleName}")
        }
    }

    fun addItemView(component: BaseSubComponent<*, *>, model: BaseGutterModel<*>, layout: LinearLayout)
    {
        val inflater = getInflater()
        val itemView = component.createView(inflater, layout, mSavedInstanceState)
        // LinearLayout.addView rejects a child that already has a parent, so the created view is
        // detached from any parent first.
        if (itemView.parent != null) (itemView.parent as ViewGroup).removeView(itemView)
        layout.addView(itemView)
        component.renderAndPopulate()
        // Only horizontal margins are set, from the model's dimension resources; top and bottom
        // are zero.
        itemView.setMargins(
                resolveDimen(model.leftMarginRes), 0,
                resolveDimen(model.rightMarginRes), 0)
    }

    /**
     * Style 0 sets a plain color and style 1 paints over the tab background. Any other value, such
     * as 2, changes nothing, and onRenderLayout has already logged a warning for it.
     */
    internal fun applyBackgroundColor(color: MNColor)
    {
        when(model.cornerStyle)
        {
            0 -> rootView.setBackgroundColor(color)
            1 -> ColorPainter.paintBackground(rootView, color)
        }
    }

    fun setPrimaryIconIndicatorShown(active: Boolean)
    {
        // Does nothing when the primary left item is not an icon. Otherwise it sets the flag and
        // calls markDirty on that icon model.
        model.getPrimaryLeftAsIcon()?.let {
            it.indicatorShown = active
            it.markDirty()
        }
    }

    /**
     * The cast throws ClassCastException if rootView is any other view type.
     */
    val layout: SelfBalancingTitleLayout
        get() = rootView as SelfBalancingTitleLayout

    //region Indicators
    fun setupIndicatorListener(fragment: MBFragment) {
        // A missing icon and a non-drawer icon both fail this check, so the indicator is hidden
        // and no flow is collected.
        if (model.getPrimaryLeftAsIcon()?.isDrawerIcon() != true) {
            setPrimaryIconIndicatorShown(false)
            return
        }

        // Seeds the indicator from the current snapshot so it is correct before the flow emits.
        // For example, if any one of three indicators has activity, it is shown.
        var hasIndicators = IndicatorsRepository.getAllIndicators()
            .any { it.hasAnyActivity }

        setPrimaryIconIndicatorShown(hasIndicators)

        // Collection is tied to the fragment's lifecycle, and each emission recomputes visibility
        // from the full list.
        fragment.collectOnLifecycle(IndicatorsRepository.getIndicatorsFlow()) { indicators ->
            setPrimaryIconIndicatorShown(indicators.any { it.hasAnyActivity })
        }
    }
    //endregion

    //region Title Component Builder
    fun attachToFragment(
        fragment: MBFragment,
        containerView: View
    ) : TitleComponent {

        // Inside a showing full-screen dialog, the fragment's own container is hidden and the
        // dialog hosts the title. That branch does not set up the indicator listener.
        val isDialog = fragment.isPopupNavigation()
        if (isDialog && FullScreenContainerDialog.isShowing()) {
            containerView.gone()
            FullScreenContainerDialog.attachTitleComponent(this, fragment)
        } else {
            setupIndicatorListener(fragment)
            containerView.visible()
            // The root view is attached with the fragment's inflater only in the non-dialog path.
            attachRootView(containerView, fragment.layoutInflater)
        }

        // Both branches render afterward, and returning this allows calls to be chained.
        renderAndPopulate()

        return this
    }

    fun attachToFragment(
        fragment: FullComponentFragment
    ) : TitleComponent {
        val isDialog = fragment.isPopupNavigation()
        if (isDialog && FullScreenContainerDialog.isShowing()) {
            // In the dialog path the component is taken out of the fragment's headers before the
            // dialog takes it, so only the dialog hosts it.
            fragment.removeHeaderComponent(this)
            FullScreenContainerDialog.attachTitleComponent(this, fragment)
        } else {
            setupIndicatorListener(fragment)
            fragment.addHeaderComponent(this)
        }

        renderAndPopulate()

        return this
    }

    fun attachToFragment(
        fragment: DynamicComponentFragment
    ) : TitleComponent {
        // Popup navigation clears any title held by the current dialog instance, if there is one;
        // the component is added to the fragment's headers in both cases.
        if (fragment.isPopupNavigation()) {
            FullScreenContainerDialog.getInstance()?.removeTitleComponent()
        } else {
            setupIndicatorListener(fragment)
        }
        fragment.addHeaderComponent(this)

        renderAndPopulate()

        return this
    }
    //endregion

    fun findComponentById(id: String) : BaseSubComponent<*, *>?
    {
        // Searches left, then middle, then right, and returns the first match, so a duplicate id
        // resolves to the leftmost group. It returns null when no item matches.
        return (leftGroup.toList().firstOrNull { it.model.id == id }
                ?: middleGroup.toList().firstOrNull { it.model.id == id }
                ?: rightGroup.toList().firstOrNull { it.model.id == id }) as BaseSubComponent<*, *>?
    }

    fun fadeItemIn(itemId: String): TitleComponent {
        // Before the layout is initialized this does nothing but still returns this, so calls can
        // be chained at any time.
        if (isLayoutInitialized) {
            findComponentById(itemId)?.fadeItemIn()
        }
        return this
    }

    fun fadeItemInSetup(itemId: String): TitleComponent {
        if (isLayoutInitialized) {
            // Prepares the found item's root view for a fade-in through AnimationHelper.
            AnimationHelper.fadeInSetup(findComponentById(itemId)?.rootView)
        }
        return this
    }

    fun fadeItemOut(itemId: String): TitleComponent {
        if (isLayoutInitialized) {
            findComponentById(itemId)?.fadeItemOut()
        }
        return this
    }

    fun isItemFadedOut(itemId: String): Boolean {
        // False when the layout is not initialized, when no item has the id, or when the model's
        // isFadedOut is not true.
        val result = (isLayoutInitialized() && (findComponentById(itemId)?.getModel() as BaseSubComponentModel<*>?)?.isFadedOut == true)
        return result
    }

    /**
     * Reports the faded state of the gutter item whose model id is "ID:Title".
     */
    fun isTitleFadedOut(): Boolean = isItemFadedOut("ID:Title")

    fun wobbleItem(itemId: String): TitleComponent {
        if (isLayoutInitialized) {
            // Items without a root view are skipped, as are unknown ids.
            findComponentById(itemId)?.rootView?.let {
                AnimationHelper.zoomWobbleView(it)
            }
        }
        return this
    }
}
