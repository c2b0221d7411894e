/*
 * Renders the feed card for a space the viewer has not joined, using one legacy promo child
 * component. Layout initialization builds and registers the child and makes its clicks mark the
 * card model as clicked. Population then hands the space to the promo model, and rendering is
 * forwarded to the child.
 */
package com.syrino.android.features.feed.cards.space.nonmember

import android.view.View
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

class NonSpaceMemberCardComposite(model: NonSpaceMemberCardModel) :
    BaseCompositeComponent<NonSpaceMemberCardComposite, NonSpaceMemberCardModel>(model) {

    lateinit var promoCardComponent: LegacyPromoCardComponent private set
    private val promoCardModel: LegacyPromoCardModel = LegacyPromoCardModel()

    override fun onSetupComponents() = Unit

    override fun onInitializeLayout(view: View) {

        promoCardModel.setOnClickHandler { model.markClicked() }

        promoCardComponent = LegacyPromoCardComponent(promoCardModel)
            .also { it.createView(view.layoutInflater) }
        addComponent(promoCardComponent)
    }

    override fun onPopulateView() {
        // A space that is not a FlexSpace falls back to FlexSpace.EMPTY, so the promo model always
        // receives a FlexSpace.
        val space = (model.cardModel.space as? FlexSpace) ?: FlexSpace.EMPTY

        promoCardModel.setFlexSpace(space)

        // The child populates only after its model holds this space.
        promoCardComponent.populateView()
    }

    override fun onRenderLayout() {
        promoCardComponent.renderLayout()
    }
}
