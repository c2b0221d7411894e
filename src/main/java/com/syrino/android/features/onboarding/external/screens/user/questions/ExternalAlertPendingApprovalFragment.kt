/*
 * Android fragment for the pending-approval alert screen. It gets its view model from strategy for
 * ALERT_PENDING_APPROVAL and casts it to ExternalAlertPendingApprovalFragmentModel, so strategy
 * must return that type or the cast throws. Invite request monitoring runs between onResume and
 * onStop: it starts after super.onResume and stops after super.onStop. The footer gets a
 * signed-in-as component bound to the model's signedInModel.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.R
import com.syrino.android.features.onboarding.external.BaseExternalAlertFragment
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

class ExternalAlertPendingApprovalFragment : BaseExternalAlertFragment() {

    override fun onSetupViewModel(): ExternalAlertPendingApprovalFragmentModel {
        return strategy.createViewModel(this, ExternalOnboardingScreen.ALERT_PENDING_APPROVAL) as ExternalAlertPendingApprovalFragmentModel
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ExternalAlertPendingApprovalFragmentModel).startInviteRequestUpdateMonitoring()
    }

    override fun onSetupFooterComponents() {
        super.onSetupFooterComponents()
        val component = ExternalSignedInAsComponent((viewModel as ExternalAlertPendingApprovalFragmentModel).signedInModel)
        addFooterComponent(component)
        component.withVerticalMarginRes(R.dimen.sixteen)
    }

    override fun onStop() {
        super.onStop()
        (viewModel as ExternalAlertPendingApprovalFragmentModel).stopInviteRequestUpdateMonitoring()
    }
}
