/*
 * Builds the sign-in screen from a model that the onboarding strategy creates for SIGN_IN. The
 * email and password fields, the submit button and the forgotten-password text go in as body
 * components. They are followed by one container holding the sign-in service buttons and the
 * sign-up text, with Google's button included only when Google sign-in is supported. The container
 * is kept in containerComponent so a keyboard listener can hide it while the keyboard is open and
 * show it again once it closes.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.ExternalGoogleSignInHandler
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.fragments.annotations.Secure
import com.syrino.android.ui.utils.KeyboardHandler

/**
 * Signing in: email, password and the sign-in button, the way to a new password, and below them
 * the sign-in services and the way to sign up, which give way to the keyboard.
 */
@Secure
class ExternalSignInFragment : BaseExternalOnboardingComponentFragment<ExternalSignInFragmentModel>() {

    /** The services and the sign-up link; null until the components are set up. */
    var containerComponent: ContainerComponent? = null

    /**
     * The cast throws a ClassCastException if the strategy hands back another model type for
     * SIGN_IN.
     */
    override fun onSetupViewModel(): ExternalSignInFragmentModel =
        strategy.createViewModel(this, ExternalOnboardingScreen.SIGN_IN) as ExternalSignInFragmentModel

    override fun onSetupComponents() {
        // The base setup runs first, so the body components added below come after any it adds.
        super.onSetupComponents()

        addBodyComponent(EditComponent(viewModel.emailField).withBottomMarginRes(R.dimen.spacing_nano))
        addBodyComponent(EditComponent(viewModel.passwordField).withBottomMarginRes(R.dimen.spacing_nine))
        addBodyComponent(ButtonComponent(viewModel.submitButton).withBottomMarginRes(R.dimen.spacing_femto))
        addBodyComponent(TextComponent(viewModel.forgotPasswordTextModel).withBottomMarginRes(R.dimen.spacing_nine))

        val container = ContainerComponent(ContainerModel())
        if (ExternalGoogleSignInHandler.isGoogleSignInSupported()) {
            container.addChild(ExternalSocialSignInButtonComponent(viewModel.googleSignInButtonModel))
        }
        // Facebook and LinkedIn are added unconditionally, so the container never ends up empty of
        // service buttons.
        container.addChild(ExternalSocialSignInButtonComponent(viewModel.facebookSignInButtonModel))
        container.addChild(ExternalSocialSignInButtonComponent(viewModel.linkedInSignInButtonModel))
        container.addChild(TextComponent(viewModel.signUpTextModel).withTopMarginRes(R.dimen.spacing_nine))
        addBodyComponent(container)
        containerComponent = container

        // requireView throws IllegalStateException when the fragment has no view yet, so this
        // setup must run after the view exists. The listener reads containerComponent on each
        // change rather than capturing the local container, and does nothing while that is null.
        KeyboardHandler.bindKeyboardListener(requireView(), this) { isKeyboardOpen ->
            val model = containerComponent?.model as ContainerModel?
            if (model != null) {
                if (isKeyboardOpen) model.gone() else model.show()
            }
        }
    }
}
