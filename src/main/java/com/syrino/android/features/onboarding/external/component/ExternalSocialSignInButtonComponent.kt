/*
 * Routes a tap on the button container to the model's signalClick, which the model overrides to
 * log its click analytics first. On populate it shows the model's icon and its label, resolved
 * with the text view's context.
 */
package com.syrino.android.features.onboarding.external.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSocialSigninButtonBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A button that signs in or up through a sign-in service.
 */
class ExternalSocialSignInButtonComponent(
    model: ExternalSocialSignInButtonModel
) : BaseComponent<ExternalSocialSignInButtonComponent, ExternalSocialSignInButtonModel>(model) {

    private val binding by AutoComponentViewBinding(this, ComponentSocialSigninButtonBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_social_signin_button

    override fun onInitializeLayout(view: View) {
        // Going through signalClick rather than a handler of its own keeps the model's analytics
        // logging in the path of every tap.
        binding.buttonContainer.setOnClickListener { model.signalClick() }
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        binding.socialButtonIcon.setImageResource(model.iconRes)
        binding.socialButtonText.text = model.label.get(binding.socialButtonText.context)
    }
}
