package auth

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.UserData
import java.io.Serializable

/**
 * Receives the token a sign-in handed out with the member's data: the token is kept for the
 * session and the data handed on to [onUser], when there is one.
 */
class UserTokenCallback(val onUser: Any?, val kind: Int) : MNBiConsumer<String, UserData>, Serializable {

    @Suppress("UNCHECKED_CAST")
    override fun accept(token: String, userData: UserData) {
        when (kind) {
            else -> {
                AppSession.storeUserToken(token)
                (onUser as MNConsumer<UserData>?)?.accept(userData)
            }
        }
    }
}
