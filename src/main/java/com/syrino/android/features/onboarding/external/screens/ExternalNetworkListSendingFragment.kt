/*
 * The screen that sends the member's network list. It shows a spinner and follows the view model's
 * sendingState. Collecting that state starts before the request goes out, so no state change is
 * missed. The request sends the list to the email in ExternalOnboarding.userCredentials; success
 * goes to a MultiActionRunnable over the view model. A failure shows an error dialog that carries
 * a FragmentErrorAction for this fragment.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import app.forgotpassword.FragmentErrorAction
import app.consumers.MultiActionRunnable
import app.ui.callbacks.DispatchingCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch

/**
 * Sending the list of the member's networks to their email: a spinner shows while it is sent,
 * turns into a check mark once it has gone, and the flow goes on a moment later.
 */
class ExternalNetworkListSendingFragment :
    BaseExternalOnboardingComponentFragment<ExternalNetworkListSendingFragmentModel>() {

    /**
     * Built with the fragment, before any view model exists.
     */
    val spinnerComponent: FancySpinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onSetupViewModel(): ExternalNetworkListSendingFragmentModel =
        ExternalNetworkListSendingFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        // The base adds its components first; the spinner then goes into the body.
        super.onSetupComponents()
        addBodyComponent(spinnerComponent)
    }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        // lifecycleScope ends the collection when the fragment's lifecycle is destroyed.
        // snapshotFlow emits the current sendingState first and then each later change. Each value
        // is handed to a DispatchingCallback for this fragment.
        lifecycleScope.launch {
            snapshotFlow { viewModel.sendingState.value }.collect { DispatchingCallback(this@ExternalNetworkListSendingFragment, 24).invoke(it) }
        }
        // The request is made once each time the components are created, after the collector is in
        // place.
        NetworkPresenter.sendNetworkList(this, ExternalOnboarding.userCredentials.email,
            MultiActionRunnable(viewModel, 23),
            MNConsumer<CommandError> { DialogUtil.showError(it, FragmentErrorAction(this, 1)) })
    }
}
