package app.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * The single sign-on did not go through (kind 2): the sign-in button is ready again, and the error
 * shows unless the member closed the provider's page.
 */
class SwitchedFailureCallback(val model: ExternalSSOAuthFragmentModel, val kind: Int) : MNConsumer<AppSessionResult>, Serializable {
    override fun acceptThrows(result: AppSessionResult) {
        when (kind) {
            else -> {
                Timber.w("SSO Sign In Failed: %s", result)
                model.signInButtonModel.markIdle()
                if (!result.isCancelled) DialogUtil.showError(result.originalError)
            }
        }
    }
}
