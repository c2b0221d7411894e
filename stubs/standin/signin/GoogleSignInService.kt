// Stand-in for Google Sign-In (GoogleSignIn and GoogleSignInClient of play-services-auth: the
// account picker and the server auth code), which needs Google Play services and Google's servers.
// It hands the app a server auth code for the Google account a test names in nextAccount.
package standin.signin

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object GoogleSignInService
{
    /** The account the user picks at the next sign-in; null makes the user back out. */
    @JvmStatic
    @Volatile
    var nextAccount: SignInAccount? = null

    /** Google sign-in is offered on every device here. */
    @JvmStatic
    fun isAvailable(): Boolean = true

    /**
     * The account picker: [onSignedIn] gets a one-time server auth code for the picked account, or
     * [onCancelled] runs when none is picked. Both run later on the main thread, as the picker's
     * result would.
     */
    @JvmStatic
    fun signIn(context: Context, options: GoogleSignInOptions, onSignedIn: (String) -> Unit, onCancelled: () -> Unit)
    {
        val account = nextAccount
        Handler(Looper.getMainLooper()).post {
            if (account == null) onCancelled() else onSignedIn(SignInAccounts.issue("google", account))
        }
    }
}
