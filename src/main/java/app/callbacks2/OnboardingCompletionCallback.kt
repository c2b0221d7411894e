package app.callbacks2

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingResultStatus
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * End of an internal onboarding launched from a purchased bundle's plan screen (kind 1, [target]
 * the screen): a completed purchase or plan change closes the screen, which shows the old plan; an
 * error is shown; backing out leaves the screen as it is.
 */
class OnboardingCompletionCallback(val target: Any?, val kind: Int) : MNBiConsumer<Any?, Any?>, Serializable {
    override fun accept(t1: Any?, t2: Any?) {
        val status = t1 as InternalOnboardingResultStatus
        when (kind) {
            else -> when (status) {
                InternalOnboardingResultStatus.COMPLETED,
                InternalOnboardingResultStatus.PLAN_PURCHASED -> {
                    Timber.d("Plan changed from the plan screen: %s", status)
                    FragmentNavigator.handleBackPressed()
                }
                InternalOnboardingResultStatus.ERROR -> (t2 as CommandError?)?.let { DialogUtil.showError(it) }
                InternalOnboardingResultStatus.CANCELED,
                InternalOnboardingResultStatus.DISMISSED -> Unit
            }
        }
    }
}
