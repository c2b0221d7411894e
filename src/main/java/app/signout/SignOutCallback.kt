package app.signout

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

/**
 * Hears whether a sign-out went through; [kind] 9 returns the button that started it to idle, 21
 * closes the loading dialog and goes on to sign-in.
 */
class SignOutCallback(val target: Any?, val kind: Int) : MNConsumer<Boolean>, Serializable {

    constructor(kind: Int) : this(null, kind)

    override fun acceptThrows(signedOut: Boolean) {
        when (kind) {
            9 -> (target as ButtonModel).markIdle()
            else -> {
                LoadingDialog.close()
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
            }
        }
    }
}
