/*
 * The model of the NETWORK_CATEGORY screen. categories reads through to
 * ExternalOnboarding.networkRegistration on every access, so the list outlives this model. The
 * fragment relies on this to skip reloading when the list is not empty. The footer's Back steps
 * back in the strategy, and Next starts out labelled as Skip.
 */
package com.syrino.android.features.onboarding.external.screens

import app.handlers.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Picking what the network the member creates is about, from the categories offered. Next reads
 * Skip while none is picked.
 */
class ExternalNetworkCategoryFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NETWORK_CATEGORY

    /** The categories offered, kept with the network being created. */
    val categories: List<SelectableCategory>
        get() = ExternalOnboarding.networkRegistration.categories

    /**
     * The footer is always built here, so the footerModel?. in init always finds it.
     */
    override val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        onBackClickHandler = { goBack() }
        setNextButtonAsSkip()
    }

    init {
        // Set in init, not in the apply block above, because inside apply `this` is the footer
        // model. Here `this` is the screen model that ActionConsumer is given.
        footerModel?.onNextClickHandler = { ActionConsumer(this, 28).accept(null) }
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        // The base sets up the header first; the subtitle set after it takes precedence.
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.g3_network_category_title)
    }
}
