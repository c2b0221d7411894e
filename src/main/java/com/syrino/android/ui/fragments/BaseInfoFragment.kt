/*
 * Provides the shared layout for info screens that are built from components: a hero box at the
 * top, followed by titled cards, wide boxes, description cards, member cards, a bundle carousel
 * and a course table of contents. Each helper appends its section through addBodyComponent in the
 * order it is called and returns the container so callers can adjust it further. onSetupComponents
 * clears the single heroContainer and adds it to the body at that point in the setup. Sections
 * whose data comes from a fetch callback are added straight away, then handed to a consumer built
 * around the container. Scroll runnables are queued from onResume with delay 100 and, once per
 * instance, from setup with delay 500.
 */
package com.syrino.android.ui.fragments

import app.boot.callbacks.ActionConsumer
import R8.SessionSignInAction

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.google.common.util.concurrent.d_2
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.data.constants.TableOfContentsViewingMode
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.features.course.services.CourseProgressServiceImpl
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.TruncatableHtmlModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.component.DynamicComponentFragment
import textmodels.TextModelFactory

abstract class BaseInfoFragment<T : BaseInfoFragment<T>> : DynamicComponentFragment(), DisableSpaceContext {

    /**
     * Read from the arguments on first access only; a missing bundle or key yields false because
     * of the == true comparison.
     */
    private val liteVersion by lazy { arguments?.getBoolean(ARGUMENT_LITE) == true }
    /**
     * Follows the same rule as liteVersion: this is true only when the argument is present and set
     * to true.
     */
    private val scrolledToBottom by lazy { arguments?.getBoolean(ARGUMENT_SCROLLED_TO_BOTTOM) == true }
    /**
     * Keeps the 500-delay runnable to a single scheduling per fragment instance, even if
     * onSetupComponents runs again.
     */
    private var delayedActionScheduled = false

    /**
     * Created once with the fragment and reused by every setup, so all hero helpers always act on
     * this same instance.
     */
    val heroContainer: ContainerComponent = ContainerComponent(ContainerModel().setSurfaceColor(false, false))
        .setStyle(ContainerComponent.Style.BOX)
        .withDefaultHorizontalPadding()
        .withBottomPaddingRes(R.dimen.layout_edge_extra)

    /**
     * A single instance built at construction with lifecycleScope and swipe-to-refresh disabled;
     * addTableOfContentsCard configures and places it.
     */
    val tableOfContents: TableOfContentsComposite = TableOfContentsComposite(
        TableOfContentsModel(
            CourseProgressServiceImpl(),
            lifecycleScope
        ).setSwipeToRefreshEnabled(false)
    )

    override fun onResume() {
        super.onResume()
        // This is queued on every resume, not only the first, and passes 0 where the setup path
        // passes 1.
        runWithDelay(100, InfoScrollRunnable(this, 0))
    }

    override fun onSetupComponents() {
        // The first argument is the dark-theme resource and the second the light one, the same
        // order used for text colors below.
        setBackgroundColorRes(
            ifDarkLight(R.color.secondary_app_background_dark, R.color.secondary_app_background_light)
        )

        // Clearing first stops hero children from an earlier setup from being kept when setup runs
        // again on the same container.
        heroContainer.clearChildren()
        addBodyComponent(heroContainer)

        // This fires only when the argument asked for it and nothing is queued yet; setting the
        // flag straight after makes later setups skip it.
        if (scrolledToBottom && !delayedActionScheduled) {
            runWithDelay(500, InfoScrollRunnable(this, 1))
            delayedActionScheduled = true
        }
    }

    /**
     * Children are appended in argument order; an empty vararg leaves the hero unchanged.
     */
    fun addHeroComponent(vararg components: BaseComponent<*, *>) {
        components.forEach { heroContainer.addChild(it) }
    }

    /**
     * Wraps both components in an equal-width horizontal split and appends it to the hero; the
     * return value is heroContainer itself, not the split.
     */
    fun addHeroSplit(leftComponent: BaseComponent<*, *>, rightComponent: BaseComponent<*, *>): ContainerComponent {
        val splitContainerModel = HorizontalSplitContainerModel().setColumnWidth(ColumnWidth.EQUAL)
        val splitContainer = HorizontalSplitContainerComponent(splitContainerModel)
        splitContainer.setLeftComponent(leftComponent)
        splitContainer.setRightComponent(rightComponent)
        heroContainer.addChild(splitContainer)
        return heroContainer
    }

    fun removeHeroComponent(component: BaseComponent<*, *>) {
        heroContainer.removeChild(component)
    }

    /**
     * Calls replaceChild once per new component, each time with the same oldComponent; an empty
     * vararg does nothing.
     */
    fun replaceHeroComponent(oldComponent: BaseComponent<*, *>, vararg newComponents: BaseComponent<*, *>) {
        newComponents.forEach { heroContainer.replaceChild(oldComponent, it) }
    }

    fun toggleHeroContainer(show: Boolean) {
        // The flag is inverted because toggleGone takes the gone state, so show = false hides the
        // whole hero.
        heroContainer.model.toggleGone(!show)
    }

    /**
     * Adds a card with the truncatable HTML description, or nothing when the description is empty.
     */
    fun addHtmlDescriptionCard(breakoutTitle: String?, description: String?, themeContext: (Space?)?): ContainerComponent? {
        // Both null and "" return null with no card added; whitespace-only text still produces a
        // card.
        if (description.isNullOrEmpty()) return null

        val model = TruncatableHtmlModel()
        model.html = description
        model.truncationHeightRes = R.dimen.card_description_max_height
        model.setThemeContext(themeContext)
        // The listener gets breakoutTitle, the theme context, this fragment and the full
        // untruncated description.
        model.onMoreClickListener =
            SessionSignInAction(5, breakoutTitle, themeContext, this, description)

        // The card title is always the description_title string; breakoutTitle only reaches the
        // more-click listener.
        return addCardedComponent(
            R.string.description_title,
            TruncatableHtmlComposite(model).withDefaultHorizontalMargins()
        )
    }

    fun addCardedComponent(vararg components: BaseComponent<*, *>): ContainerComponent {
        // The cast types null as String?, which selects the String? overload rather than the
        // @StringRes Int one, giving a card with no title row.
        return addCardedComponent(null as? String, *components)
    }

    fun addCardedComponent(@StringRes titleId: Int, vararg components: BaseComponent<*, *>): ContainerComponent {
        return addCardedComponent(resolveString(titleId), *components)
    }

    /**
     * Builds a surface-colored CARD with screen margins on top, left and right and spacer_24
     * padding above and below. It adds an optional title, then the components, then appends the
     * card to the body.
     */
    fun addCardedComponent(title: String?, vararg components: BaseComponent<*, *>): ContainerComponent {
        val containerModel = ContainerModel().setSurfaceColor(true, false)
        val container = ContainerComponent(containerModel)
            .setStyle(ContainerComponent.Style.CARD)
            .withTopMarginRes(R.dimen.screen_horizontal_margin)
            .withTopPaddingRes(R.dimen.spacer_24)
            .withBottomPaddingRes(R.dimen.spacer_24)
            .withLeftMarginRes(R.dimen.screen_horizontal_margin)
            .withRightMarginRes(R.dimen.screen_horizontal_margin)

        // A null or empty title adds no header row; otherwise a bold 20/24 text is placed first,
        // colored grey_1 in dark and textPrimaryColor in light.
        if (!title.isNullOrEmpty()) {
            val textModel = TextModelFactory.fromStyle(R.style.textStyle_20_24_bold)
            textModel.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            textModel.setText(MNString.fromString(title))
            container.addChild(TextComponent(textModel).withBottomMarginRes(R.dimen.spacer_24).withDefaultHorizontalMargins())
        }

        components.forEach { container.addChild(it) }
        addBodyComponent(container)
        return container
    }

    fun addWideComponent(vararg components: BaseComponent<*, *>): ContainerComponent {
        // A bare null cannot be an Int, so this resolves to the String? overload.
        return addWideComponent(null, *components)
    }

    fun addWideComponent(@StringRes titleId: Int, vararg components: BaseComponent<*, *>): ContainerComponent {
        return addWideComponent(resolveString(titleId), *components)
    }

    /**
     * Unlike the card variant, this is a plain BOX with no margins or padding set here, and its
     * title text has no margins either.
     */
    fun addWideComponent(title: String?, vararg components: BaseComponent<*, *>): ContainerComponent {
        val containerModel = ContainerModel().setSurfaceColor(false, false)
        val container = ContainerComponent(containerModel)
            .setStyle(ContainerComponent.Style.BOX)

        if (!title.isNullOrEmpty()) {
            val textModel = TextModelFactory.fromStyle(R.style.textStyle_20_24_bold)
            textModel.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            textModel.setText(MNString.fromString(title))
            container.addChild(TextComponent(textModel))
        }

        components.forEach { container.addChild(it) }
        addBodyComponent(container)
        return container
    }

    fun addPresenceMembersCard(
        @StringRes titleId: Int,
        totalMembers: Int,
        disableMore: Boolean,
        onFetchMembers: MNConsumer<MNConsumer<List<MemberData>?>?>?,
        onMoreButtonClicked: MNAction
    ): ContainerComponent {
        return addPresenceMembersCard(resolveString(titleId), totalMembers, disableMore, onFetchMembers, onMoreButtonClicked)
    }

    fun addPresenceMembersCard(
        title: String?,
        totalMembers: Int,
        disableMore: Boolean,
        onFetchMembers: MNConsumer<MNConsumer<List<MemberData>?>?>?,
        onMoreButtonClicked: MNAction
    ): ContainerComponent {
        // The avatar bar is the only child of the card.
        val avatarBar = LegacyPresenceBarComponent(LegacyAvatarBarModel().setFirstItemMarginDefault())
        val container = addCardedComponent(title, avatarBar)
        // The card is added to the body and then hidden before the fetch starts, so its place in
        // the body is fixed while members load.
        container.model.gone()
        // onFetchMembers receives a MemberListConsumer that holds the avatar bar, disableMore,
        // totalMembers, the hidden card and onMoreButtonClicked.
        MNCallback.safeInvoke(onFetchMembers, MemberListConsumer(this, avatarBar, disableMore, totalMembers, container, onMoreButtonClicked))
        return container
    }

    fun addBottomSpacer() {
        addBodyComponent(DividerComponent.spaceDivider(R.dimen.spacer_xl4))
    }

    fun addDescriptionCard(breakoutTitle: String, space: Space): ContainerComponent? {
        return addHtmlDescriptionCard(breakoutTitle, space.description, space)
    }

    /**
     * Bundles have no Space of their own, so Network.intermediate(true) is used as the theme
     * context; the Space overloads pass the space itself.
     */
    fun addDescriptionCard(breakoutTitle: String, bundle: BundleData): ContainerComponent? {
        return addHtmlDescriptionCard(breakoutTitle, bundle.description, Network.intermediate(true))
    }

    fun addDescriptionCard(@StringRes breakoutTitleResourceId: Int, space: OwnableSpace): ContainerComponent? {
        return addHtmlDescriptionCard(resolveString(breakoutTitleResourceId), space.description, space)
    }

    fun addDescriptionCard(@StringRes breakoutTitleResourceId: Int, bundle: BundleData): ContainerComponent? {
        return addHtmlDescriptionCard(resolveString(breakoutTitleResourceId), bundle.description, Network.intermediate(true))
    }

    fun addBottomBundleCarouselCard(
        @StringRes titleResourceId: Int,
        onFetchBundles: MNConsumer<MNConsumer<List<BundleThinData>?>?>?,
        onCarouselEmpty: MNAction?
    ): ContainerComponent {
        val carouselContainerModel = ContainerModel().setSurfaceColor(false, false)

        val carouselContainer = ContainerComponent(carouselContainerModel)
            .setStyle(ContainerComponent.Style.BOX)
            .withTopPaddingRes(R.dimen.spacer_24)
            .withBottomPaddingRes(R.dimen.spacer_xl4)
            .withTopMarginRes(R.dimen.screen_horizontal_margin)

        // The recycler is created here but never added to the container; it is only handed to the
        // consumer below.
        val recyclerModel = RecyclerModel()
        val recyclerComponent = RecyclerComponent(recyclerModel)

        // The spinner is added under the title before the fetch, so it is the visible content
        // until the consumer acts.
        val spinner = PlaceholderComponent.darkSpinner250DpPlaceholder()

        val textModel = TextModelFactory.fromStyle(R.style.textStyle_20_24_bold)
        textModel.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
        textModel.setText(MNString.fromStringRes(titleResourceId))
        carouselContainer.addChild(TextComponent(textModel).withLeftMarginRes(R.dimen.spacer_m))
        carouselContainer.addChild(spinner)

        // The carousel is appended before fetching, so it keeps its position even if bundles
        // arrive late.
        addBodyComponent(carouselContainer)

        // The consumer gets the container, spinner, recycler, this fragment, onCarouselEmpty and
        // the value 2.
        MNCallback.safeInvoke(onFetchBundles, ActionConsumer(carouselContainer, spinner, recyclerComponent, this, onCarouselEmpty, 2))
        return carouselContainer
    }

    fun addTableOfContentsCard(space: FlexSpace): ContainerComponent? {
        // Returns null with no card when the space has no course, and again at the end when
        // content preview is disabled.
        if (!space.hasCourse) {
            return null
        }
        if (space.courseFeature.isContentPreviewEnabled) {
            val courseFeature: Course<*> = space.courseFeature
            // Members see the full table of contents, non-members a preview
            val viewingMode = if (space.isMember) TableOfContentsViewingMode.FULL else TableOfContentsViewingMode.FULL_PREVIEW
            val hasPosts = !courseFeature.courseContentPosts.isEmpty()
            if (hasPosts) {
                // Extra top padding is added only when the course has content posts.
                tableOfContents.withTopPaddingRes(R.dimen.table_of_contents_top_padding)
            }
            // The driver is tied to the space id and the shared composite: current progress is
            // hidden, the viewing mode is applied, the background is the default style, and the
            // last item has no bottom margin.
            val driver = TableOfContentsDriver(space.id, tableOfContents)
                .setShowCurrentProgress(false)
                .setViewingMode(viewingMode)
                .setBackgroundStyle(TableOfContentsComposite.Companion.BackgroundStyle.DEFAULT)
                .setLastItemRemoveBottomMargin(true)
            // The card title is the singular silo part of the course content.
            val container = addCardedComponent(
                courseFeature.getCourseContentSiloPart(SiloData.SiloPart.SINGULAR),
                tableOfContents
            )
            // These paddings are applied after addCardedComponent has already set its own top and
            // bottom padding.
            container.withLeftPaddingRes(R.dimen.table_of_contents_horizontal_padding)
            container.withRightPaddingRes(R.dimen.table_of_contents_horizontal_padding)
            container.withBottomPaddingRes(R.dimen.table_of_contents_bottom_padding)
            post(d_2(driver, 10))
            return container
        }
        return null
    }

    /**
     * Exposes the lazily read lite argument; nothing in this class branches on it.
     */
    val isLiteVersion: Boolean
        get() = liteVersion

    companion object {
        const val MAX_PAGE_COUNT = 10
        const val FIRST_PAGE = 1
        /**
         * These are the argument keys read by liteVersion and scrolledToBottom; the values must be
         * set in the arguments before the properties are first read.
         */
        const val ARGUMENT_LITE = "lite"
        const val ARGUMENT_SCROLLED_TO_BOTTOM = "scrolled_to_bottom"

        @DimenRes
        const val CAROUSEL_TOP_PADDING = R.dimen.spacer_24
    }
}
