/*
 * Renders the feed card for a space the viewer belongs to by handing the display to one child
 * item-preview component. The base component's lifecycle drives it in order. First, layout
 * initialization builds and registers the child and wires its clicks to mark the card model as
 * clicked. Next, population copies the space's avatar, title, subtitle, activity time, side-bar
 * color and badges into the preview model, then asks the child to populate. Last, rendering is
 * forwarded to the child. Because the child is lateinit, populate and render must run only after
 * layout initialization.
 */
package com.syrino.android.features.feed.cards.space.member

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.extensions.darkenBy
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.ItemPreviewCardModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

class SpaceMemberCardComposite(
    model: SpaceMemberCardModel
) : BaseCompositeComponent<SpaceMemberCardComposite, SpaceMemberCardModel>(model) {
    lateinit var itemPreviewCardComponent: ItemPreviewCardComponent private set
    /**
     * One model instance lives as long as the composite, and each populate pass overwrites its
     * fields instead of building a new model.
     */
    private val itemPreviewCardModel: ItemPreviewCardModel = ItemPreviewCardModel()

    override fun onSetupComponents() = Unit

    override fun onInitializeLayout(view: View) {
        itemPreviewCardModel.setOnClickHandler { model.markClicked() }
        itemPreviewCardComponent = ItemPreviewCardComponent(itemPreviewCardModel)
            .also { it.withTopMarginRes(R.dimen.default_horizontal_margin) }
            .also { it.createView(view.layoutInflater) }
        addComponent(itemPreviewCardComponent)
    }

    override fun onPopulateView() {
        // A space that is not an OwnableSpace falls back to the EMPTY sentinel, so every setter
        // below still receives a value.
        val space = (model.cardModel.space as? OwnableSpace) ?: OwnableSpace.EMPTY

        itemPreviewCardModel.apply {
            setImageUrl(space.avatarUrl.get(this@SpaceMemberCardComposite))
            setImageShape(SingleAvatarShape.SQUARE)
            setTitle(space.name)
            setContentText(space.subtitle)
            // The last activity time is formatted as relative text against the view's context and
            // inserted into the space_active string.
            setInfoText(resolveString(R.string.space_active, TimeWizard.formatRelative(space.lastActivityAt, context = viewContext)))

            var headerColor = space.theme.headerColor
            val defaultColor = ifDarkLight(MNColor.grey_2, MNColor.fillSecondaryColor)
            // Darken a header color that matches the default fill so the side bar stays visible
            if (headerColor.sameColor(viewContext, defaultColor)) {
                // The header color is resolved for this context, darkened by 0.25 and wrapped back
                // into an MNColor, so the side bar always receives an MNColor.
                headerColor = MNColor.fromColor(headerColor.get(viewContext).darkenBy(0.25f))
            }
            setSideBarColor(headerColor)
            // The privacy badge is added only while the PRIVACY_BREAKDOWN flag is off, and the
            // membership badge below is always set.
            if (TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isNotEnabled()) {
                setInfoBadge(BadgeModel.createPrivacyBadge(space, ContrastStyle.LIGHT))
            }
            setMembershipBadge(BadgeModel.createMembershipBadge(space, false))
            setDataTag(space)
        }

        // This runs after all model fields are set, so the child reads the finished values for
        // this space.
        itemPreviewCardComponent.populateView()
    }

    override fun onRenderLayout() {
        itemPreviewCardComponent.renderLayout()
    }
}
