package app.callbacks

import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragment

/** The delayed steps of the network list sending screen: 0 turns the spinner into a check mark, 1 moves the flow on. */
class DelayedRunnable(
    @JvmField val fragment: ExternalNetworkListSendingFragment,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (fragment.spinnerComponent.model as FancySpinnerModel).transition()
            else -> fragment.viewModel.goForward()
        }
    }
}
