package app.userdata

import app.consumers.SwitchingBiConsumer

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.UserData

import java.io.Serializable

/**
 * Hands fetched user data on once it may be used (kind 12: after sign-in, or after MFA passed):
 * the two-argument callback receives the data and its new user token.
 */
class UserDataHandler(val target: SwitchingBiConsumer, val data: UserData, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> target.accept(data, data.newUserToken)
        }
    }
}
