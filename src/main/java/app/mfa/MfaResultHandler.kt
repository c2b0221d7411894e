package app.mfa

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer

import java.io.Serializable

/**
 * Result of an MFA challenge (kind 10): a passed challenge runs [onPassed]; anything else (the
 * error or cancel result) goes to [onFailed].
 */
class MfaResultHandler(val onPassed: MNAction, val onFailed: MNConsumer<Any?>, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            else -> if (value == true) onPassed.run() else onFailed.accept(value)
        }
    }
}
