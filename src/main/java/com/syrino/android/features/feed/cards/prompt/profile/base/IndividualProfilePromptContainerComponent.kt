package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * Shows one profile prompt in the state it is in; [refresh] builds the prompt's view again, so a
 * prompt that changed state is shown as it is now.
 */
class IndividualProfilePromptContainerComponent(model: IndividualProfilePromptContainerModel) :
    BaseCompositeComponent<IndividualProfilePromptContainerComponent, IndividualProfilePromptContainerModel>(model) {

    override fun onSetupComponents() = Unit

    override fun onPopulateView() {
        clearAllComponents()
        val prompt = model.cardModel ?: return
        addComponent(prompt.getComponentForState(prompt.currentState, rootView as ViewGroup))
    }

    override fun onRenderLayout() = Unit

    /** Shows the prompt again in its current state. */
    fun refresh() {
        renderAndPopulate()
    }
}
