package com.syrino.android.features.feed.cards.prompt.profile

import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * Shows the current prompt of a [ProfilePromptSetCard] in the state it is in; each populate builds
 * the prompt's view again, so a prompt that changed state or gave way to the next one is shown
 * as it is now.
 */
class ProfilePromptSetContainerComponent(model: ProfilePromptSetContainerModel) :
    BaseCompositeComponent<ProfilePromptSetContainerComponent, ProfilePromptSetContainerModel>(model) {

    override fun onSetupComponents() = Unit

    override fun onPopulateView() {
        clearAllComponents()
        val prompt = model.cardModel.currentPrompt ?: return
        addComponent(prompt.getComponentForState(prompt.currentState, rootView as ViewGroup))
    }

    override fun onRenderLayout() = Unit
}
