package app.signin

import com.syrino.android.app.callbacks.MNAction

import java.io.Serializable

/** What runs once a sign-in made during onboarding has opened the member's session. */
class SignInSuccessCallback(private val onSignedIn: () -> Unit) : MNAction, Serializable {
    override fun runThrows() {
        onSignedIn()
    }
}
