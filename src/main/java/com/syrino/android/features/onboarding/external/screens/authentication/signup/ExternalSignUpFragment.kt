/*
 * Builds the body of the sign-up form from models held by the view model. The body is a two-column
 * name row, then email, password, terms, the create-account button, a sign-in link, a divider and
 * a heading for social sign-up, followed by the social buttons. When the view model supplies
 * informer text, a boxed informer is added as well and hidden while the keyboard is open. The view
 * model is told its components exist once base component creation finishes.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.data.constants.ColumnWidth
import factories.TextModelFactory

import android.os.Bundle
import android.view.LayoutInflater

import com.syrino.android.R
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.ExternalGoogleSignInHandler
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.annotations.Secure
import com.syrino.android.ui.utils.KeyboardHandler

@Secure
class ExternalSignUpFragment : BaseExternalOnboardingComponentFragment<ExternalSignUpFragmentModel>() {

    /**
     * Both name inputs are assigned in onSetupComponents and must not be read before it runs.
     */
    lateinit var firstNameInput: EditComponent
    lateinit var lastNameInput: EditComponent
    /**
     * Assigned only when informer text is non-empty; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var informerContainerComponent: ContainerComponent

    override fun onSetupViewModel(): ExternalSignUpFragmentModel {
        // The cast throws if the strategy returns a model that is not an
        // ExternalSignUpFragmentModel; subclasses such as the network-join model pass.
        return strategy.createViewModel(this, ExternalOnboardingScreen.SIGN_UP) as ExternalSignUpFragmentModel
    }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        super.onCreateComponents(inflater, savedInstanceState)

        // Called after the base creates its components, so overrides such as the network-join
        // model's run with components already in place.
        viewModel.onComponentsCreated()
    }

    override fun onSetupComponents() {
        super.onSetupComponents()

        // Margins on the facing sides only give the gap between the two name columns without
        // indenting the outer edges.
        firstNameInput = EditComponent(viewModel.firstName).apply { withRightMarginRes(R.dimen.spacing_regular) }
        lastNameInput = EditComponent(viewModel.lastName).apply { withLeftMarginRes(R.dimen.spacing_regular) }
        addBodyComponent(HorizontalSplitContainerComponent(
            HorizontalSplitContainerModel()
        ).apply {
            // Equal widths split the row evenly between first and last name.
            model.setColumnWidth(ColumnWidth.EQUAL)
            setLeftComponent(firstNameInput)
            setRightComponent(lastNameInput)
            withBottomMarginRes(R.dimen.spacing_nano)
        })

        addBodyComponent(EditComponent(viewModel.emailModel)
             .withBottomMarginRes(R.dimen.spacing_nano))

        addBodyComponent(EditComponent(viewModel.passwordModel)
            .withBottomMarginRes(R.dimen.spacing_nine))

        addBodyComponent(TextComponent(viewModel.termsTextModel).withBottomMarginRes(R.dimen.spacing_nine))

        addBodyComponent(ButtonComponent(viewModel.createAccountButtonModel)
            .withBottomMarginRes(R.dimen.spacing_femto))

        addBodyComponent(TextComponent(viewModel.signInTextModel)
            .withBottomMarginRes(R.dimen.spacing_pico))

        addBodyComponent(DividerComponent.separator(ifDarkLight(MNColor.white_alpha15, MNColor.borderColor))
            .withBottomMarginRes(R.dimen.spacing_millimeter))

        // This heading is built locally rather than taken from the view model, so the view model
        // cannot change its text or style.
        addBodyComponent(
            TextComponent(
                TextModelFactory.createTextModel(R.style.Body1).apply {
                    setColor(ifDarkLight(MNColor.white, MNColor.textPrimaryColor))
                    setText(MNString.fromStringRes(R.string.create_an_account_using_social))
                }
            )
        )

        // The Google button is skipped when sign-in is unsupported, while the Facebook and
        // LinkedIn buttons are always added.
        if (ExternalGoogleSignInHandler.isGoogleSignInSupported()) {
            addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.googleSignInButtonModel))
        }

        addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.facebookSignInButtonModel))

        addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.linkedInSignInButtonModel))

        // takeUnless turns MNString.EMPTY into null, so an empty informer adds no spacer, box or
        // keyboard listener.
        val informerTextHtml = viewModel.informerTextHtml.takeUnless { it == MNString.EMPTY }

        if (informerTextHtml != null) {
            addBodyComponent(ContainerComponent(
                ContainerModel().apply {
                    // A fixed-height empty container acts as a spacer above the informer.
                    setFixedHeight(resolveDimen(R.dimen.spacing_micro))
                }
            ))

            informerContainerComponent = ContainerComponent(viewModel.informerContainerModel).apply {
                setStyle(ContainerComponent.Style.BOX)
            }

            informerContainerComponent.addChild(TextComponent(
                TextModel().apply {
                    setStyleResourceId(R.style.Body2)
                    setColor(ifDarkLight(MNColor.grey_5, MNColor.textTertiaryColor))
                    setHorizontalAnchor(HorizontalAlignment.CENTER)
                    // HTML mode lets links in the informer text render and respond to taps.
                    isHtmlText = true
                    setHtmlLinkUsingThemeContext(false)
                    setText(informerTextHtml)
                }
            ).withHorizontalPaddingRes(R.dimen.spacing_nine).withVerticalPaddingRes(R.dimen.spacing_nano))

            withInformerHorizontalAlignment(1)
            addInformerComponent(informerContainerComponent)

            // The lambda receives true while the keyboard is shown, which hides the informer;
            // requireView throws if the view does not exist yet.
            KeyboardHandler.bindKeyboardListener(requireView(), this) {
                informerContainerComponent.isVisible = !it
            }
        }
    }

}
