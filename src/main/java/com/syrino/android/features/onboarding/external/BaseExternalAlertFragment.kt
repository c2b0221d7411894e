/*
 * Builds the body once in onSetupComponents, after the base class has added the header and footer.
 * The body holds the title, a button for each call-to-action the model has, then a container with
 * the section's title and description. The container's model is kept as a field so updateSection
 * can show or hide the whole section at once. The view model's toggle handler calls it, and one
 * direct call sets the starting state. The footer hook runs last.
 */
package com.syrino.android.features.onboarding.external

import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonPrimaryStyle
import com.syrino.android.app.component.button.style.ButtonTertiaryStyle
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.models.BaseExternalAlertFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalCallToActionModel
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/**
 * An alert screen of onboarding: the title, the buttons of the view model, and the section that
 * explains the alert, shown while the model says so. Screens add their own footer components in
 * [onSetupFooterComponents].
 */
abstract class BaseExternalAlertFragment : BaseExternalOnboardingComponentFragment<BaseExternalAlertFragmentModel>() {

    private val sectionModel = ContainerModel()

    override fun onSetupComponents() {
        // The base adds the view model's header and footer components before the body is built.
        super.onSetupComponents()
        val model = viewModel

        addBodyComponent(TextComponent(TextModel().apply {
            setText(model.title)
            setStyleResourceId(R.style.textStyle_20_24_bold)
        }).withBottomMarginRes(R.dimen.spacing_nine))

        // A missing call-to-action adds no button; the primary one is drawn in the primary style
        // and the secondary one in the tertiary style.
        model.primaryCallToActionModel?.let {
            addBodyComponent(ButtonComponent(createButtonModel(it, true)).withBottomMarginRes(R.dimen.spacing_femto))
        }
        model.secondaryCallToActionModel?.let {
            addBodyComponent(ButtonComponent(createButtonModel(it, false)).withBottomMarginRes(R.dimen.spacing_nine))
        }

        val section = ContainerComponent(sectionModel)
        section.addChild(TextComponent(TextModel().apply {
            setText(model.sectionTitle)
            setStyleResourceId(R.style.Body1)
        }).withBottomMarginRes(R.dimen.spacing_nano))
        section.addChild(TextComponent(TextModel().apply {
            setText(model.sectionDescription)
            setStyleResourceId(R.style.Body2)
        }))
        addBodyComponent(section)
        // The handler only fires on later toggles, so the explicit call after it gives the section
        // its first visibility.
        model.onSectionToggledHandler = { updateSection() }
        updateSection()

        onSetupFooterComponents()
    }

    /**
     * Adds the screen's footer components.
     */
    open fun onSetupFooterComponents() {
    }

    private fun updateSection() {
        // gone() hides the section without keeping its space; markDirty flags the model so the
        // change gets drawn.
        if (viewModel.isSectionCollapsed) sectionModel.gone() else sectionModel.show()
        sectionModel.markDirty()
    }

    private fun createButtonModel(callToAction: ExternalCallToActionModel, primary: Boolean) = ButtonModel().apply {
        setButtonText(callToAction.labelProvider)
        setComponentStyle(if (primary) ButtonPrimaryStyle(ButtonSize.LARGE) else ButtonTertiaryStyle(ButtonSize.LARGE, false))
        setOnClickHandler { callToAction.onClickHandler() }
    }
}
