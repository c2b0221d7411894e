/*
 * Renders a dropdown from a DropdownModel: a header, a hint or the selected entry, an error line,
 * and a ListPopupWindow listing model.entries. onPopulateView writes the model's text and
 * selection into the views, and onRenderLayout applies colors, text styles and layout for the
 * model's style. Tapping the hint, the icon or the shown selection opens the popup, which gets its
 * rows from DropdownComponentAdapter. The adapter calls back into createEntryView for every row.
 * Tapping a row may store it as the selection, reports it through model.openCallback and dismisses
 * the popup. The dismiss listener then clears popupWindow so the dropdown can be opened again.
 */
package com.syrino.android.ui.components

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.ListPopupWindow

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.callbacks.MNTriResponder
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.DropdownStyle
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.deleteViewsWithId
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.invisible
import com.syrino.android.extensions.postApply
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.toMNString
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper

class DropdownComponent<T>(
    model: DropdownModel<T>
) : BaseComponent<DropdownComponent<T>, DropdownModel<T>>(model)
{
    private val componentBinding = AutoComponentViewBinding(this) { ComponentDropdownBinding.bind(it) }
    internal val binding: ComponentDropdownBinding by componentBinding

    /**
     * Builds the view for one entry, given the data, a parent view and the forceDefaultStyle flag.
     * When it is null, createEntryView falls back to text from data.toString(). Both
     * custom-renderer setters assign this field, so the last one called wins.
     */
    private var customRenderer: MNTriResponder<View, T, ViewGroup, Boolean>? = null

    /**
     * Non-null only while a popup is showing. openDropdown uses it to avoid opening a second
     * popup.
     */
    private var popupWindow: ListPopupWindow? = null
    /**
     * Built on first use from rootView.context and model.entries, so rootView must already exist
     * before the dropdown is first opened.
     */
    internal val adapter by lazy { DropdownComponentAdapter(this, rootView.context, model.entries) }

    fun setCustomDataRenderer(dataRenderer: MNResponder<String, T>): DropdownComponent<T>
    {
        customRenderer = MNTriResponder { data, rootView, forceDefaultStyle ->
            createTextItemView(dataRenderer.accept(data), rootView, forceDefaultStyle)
        }
        return this
    }

    /**
     * This renderer ignores the forceDefaultStyle flag, so the selected entry is drawn the same
     * way as the rows in the list.
     */
    fun setCustomComponentRenderer(componentRenderer: MNResponder<BaseComponent<*,*>, T>): DropdownComponent<T>
    {
        customRenderer = MNTriResponder { data, rootView, _ ->
            createItemView(componentRenderer.accept(data), rootView)
        }
        return this
    }

    override fun requestFocus(): DropdownComponent<T>
    {
        AppUtil.hideKeyboard()
        // openDropdown is posted on rootView instead of being called directly, after the keyboard
        // has been asked to hide.
        rootView.postApply { openDropdown() }
        return this
    }

    override fun getLayoutResource() =
        R.layout.component_dropdown

    override fun onInitializeLayout(view: View)
    {
        ViewHelper.setOnClickToViews(
            View.OnClickListener {
                openDropdown()
                AppUtil.hideKeyboard()
            },
            binding.dropdownHint,
            binding.dropdownIcon
        )
    }

    override fun onPopulateView()
    {
        binding.dropdownHeader.toggleVisibilityWithAction(
            model.headerText.isNotBlank(),
            { binding.dropdownHeader.setText(model.headerText) }
        )

        // The selected entry's index is found with indexOf, so if entries contain duplicates the
        // first matching entry is the one drawn.
        if (model.hasSelectedItem()) {
            binding.dropdownSelection.apply {
                // Removes any earlier selected-entry view first, so repeated populate calls
                // replace it instead of stacking copies.
                deleteViewsWithId(DROPDOWN_SELECTED_ENTRY_ID)
                // forceDefaultStyle is true here, so a text entry shown as the selection gets no
                // left padding, unlike the rows in the list.
                addView(createEntryView(model.entries.indexOf(model.selectedItem), this, true).apply {
                    id = DROPDOWN_SELECTED_ENTRY_ID
                    setOnClickListener {
                        openDropdown()
                        AppUtil.hideKeyboard()
                    }
                })
            }

            binding.dropdownHint.gone()
        } else {
            binding.dropdownHint.apply {
                setText(model.hintText)
                visible()
            }

            // With no selection, the old selected view is hidden rather than removed. It is
            // deleted the next time a selection is populated.
            binding.dropdownSelection
                .findViewById<View>(DROPDOWN_SELECTED_ENTRY_ID)
                ?.gone()
        }

        binding.dropdownError.apply {
            when {
                model.hasErrorText() -> {
                    visible()
                    setText(model.errorText)
                }
                // LIVE_BROADCAST hides the error line completely. Other styles use invisible,
                // which keeps its space so the layout does not shift when an error appears.
                model.style == DropdownStyle.LIVE_BROADCAST -> gone()
                else -> invisible()
            }
        }
    }

    override fun onRenderLayout()
    {
        when (model.style) {
            DropdownStyle.DEFAULT -> binding.apply {
                dropdownHeader.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))
                dropdownHint.apply {
                    setTextAppearance(R.style.BaseText)
                    setTextColor(ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor))
                }
                ColorPainter.paintColor(dropdownIcon, ifDarkLight(MNColor.grey_1, MNColor.iconEmphasisColor))
            }
            DropdownStyle.DARK -> binding.apply {
                // Header
                dropdownHeader.setTextColorRes(ifDarkLight(R.color.grey_1, R.color.grey_7))

                // Hint
                dropdownHint.apply {
                    setTextAppearance(R.style.BaseHeading)
                }

                // Icon
                ColorPainter.paint(dropdownIcon, ifDarkLight(R.color.grey_8, R.color.grey_2))
            }

            // The background and selection views are given new LinearLayout and FrameLayout
            // parameters, so their parents in the layout must be of those types.
            DropdownStyle.LIVE_BROADCAST -> binding.apply {
                dropdownBackground.apply {
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    setBackgroundResource(R.drawable.container_dropdown_select)
                }.also {
                    ViewHelper.alterPaddingRes(
                        it,
                        R.dimen.padding_normal,
                        R.dimen.padding_large,
                        R.dimen.padding_large,
                        R.dimen.padding_large
                    )
                }

                dropdownHeader.apply {
                    setTextAppearance(R.style.CaptionBase_Bold)
                    setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                    setMarginsRes(bottom = R.dimen.padding_large)
                    setAllCaps(false)
                }

                dropdownSelection.apply {
                    layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

                dropdownHint.apply {
                    setTextAppearance(R.style.CaptionBase_Bold)
                    setTextColor(ifDarkLight(MNColor.grey_5, MNColor.textTertiaryColor))
                }

                ColorPainter.paint(dropdownIcon, ifDarkLight(R.color.black, R.color.white))
            }
        }
    }

    /**
     * Selection and the callback both use this position. Each call attaches a new click listener
     * to the view it returns.
     */
    internal fun createEntryView(position: Int, rootView: ViewGroup, forceDefaultStyle: Boolean = false): View
    {
        val data = model.entries[position]
        val view = customRenderer?.accept(data, rootView, forceDefaultStyle)
            ?: createTextItemView(data.toString(), rootView, forceDefaultStyle)

        view.setOnClickListener {
            // The selection is stored only when the model enables showing the selected item. The
            // callback is still invoked for every tap.
            if (model.enableSelectedItemDisplay()) model.selectItem(position)
            model.openCallback(position, model.entries[position])
            closeDropdown()
        }

        return view
    }

    /**
     * Click listeners from the wrapped component are skipped, so taps reach the listener that
     * createEntryView sets. renderAndPopulate is called only after the view has been created.
     */
    fun createItemView(component: BaseComponent<*, *>, rootView: ViewGroup): View =
        component
            .setSkipAttachingClickListeners(true)
            .createView(inflater, rootView).apply {
                layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                component.renderAndPopulate()
            }

    fun createTextItemView(
        text: String,
        rootView: ViewGroup,
        forceDefaultStyle: Boolean
    ): View
    {
        // All three styles use BaseText. Only DARK picks a different color, white instead of
        // grey_1, through ifDarkLight.
        val model = TextModel().apply {
            setText(text.toMNString())
            when (this@DropdownComponent.model.style)
            {
                DropdownStyle.DEFAULT -> {
                    setStyleResourceId(R.style.BaseText)
                    setColor(ifDarkLight(
                        MNColor.grey_1,
                        MNColor.textPrimaryColor
                    ))
                }

                DropdownStyle.DARK -> {
                    setStyleResourceId(R.style.BaseText)
                    setColor(ifDarkLight(
                        MNColor.white,
                        MNColor.textPrimaryColor
                    ))
                }

                DropdownStyle.LIVE_BROADCAST -> {
                    setStyleResourceId(R.style.BaseText)
                    setColor(
                        ifDarkLight(
                            MNColor.grey_1,
                            MNColor.textPrimaryColor
                        )
                    )
                }
            }
        }

        return TextComponent(model).apply {
            withVerticalPaddingRes(R.dimen.padding_large)

            // For the selected entry (forceDefaultStyle), there is no left padding and normal
            // right padding. List rows get normal padding on both sides. Vertical padding is
            // always large.
            when {
                forceDefaultStyle -> {
                    withLeftPadding(0)
                    withRightPaddingRes(R.dimen.padding_normal)
                }
                else -> withHorizontalPaddingRes(if (forceDefaultStyle) 0 else R.dimen.padding_normal)
            }
        }.run {
            createItemView(this, rootView)
        }
    }

    fun openDropdown()
    {
        // Returns at once if a popup is already showing. popupWindow goes back to null only in the
        // dismiss listener.
        if (popupWindow != null) return

        popupWindow = ListPopupWindow(rootView.context).apply {
            setAnchorView(rootView)
            // The popup is the screen width minus the margin_normal_2x dimension. For example, a
            // 1080 px screen with a 64 px margin gives a 1016 px wide popup.
            width = Config.getScreenWidthDeprecated() - resolveDimen(R.dimen.margin_normal_2x)
            setAdapter(this@DropdownComponent.adapter)
            isModal = true

            val colorId = when (model.style) {
                DropdownStyle.DEFAULT -> R.color.dimmer_color
                DropdownStyle.DARK -> ifDarkLight(R.color.darken_color, R.color.dimmer_color)
                DropdownStyle.LIVE_BROADCAST -> ifDarkLight(R.color.grey_8, R.color.dimmer_color)
            }

            setBackgroundDrawable(ColorDrawable(resolveColor(colorId)))

            setOnDismissListener {
                AppUtil.hideKeyboard()
                // Clearing the reference here lets openDropdown work again, whether the popup
                // closed from a tap on an entry or from being dismissed outside.
                popupWindow = null
            }

            show()
        }
    }

    /**
     * This only dismisses the popup. The dismiss listener set in openDropdown does the cleanup.
     */
    fun closeDropdown()
    {
        popupWindow?.dismiss()
    }

    companion object
    {
        internal val DROPDOWN_SELECTED_ENTRY_ID = R.id.dropdown_selected_entry
    }
}
