// Stand-in for Facebook Login (LoginManager of facebook-login: the login dialog and the access
// token), which needs the Facebook app or Facebook's servers. It hands the app an access token for
// the Facebook account a test names in nextAccount.
package standin.signin

import android.content.Context
import android.os.Handler
import android.os.Looper

object FacebookLoginService
{
    /** The account the user logs in with next; null makes the user back out. */
    @JvmStatic
    @Volatile
    var nextAccount: SignInAccount? = null

    /**
     * The login dialog: [onSuccess] gets an access token granting [permissions] for the account,
     * [onCancel] runs when the user backs out, [onError] when "email" is not among the permissions
     * asked for (the app's server needs it). All run later on the main thread.
     */
    @JvmStatic
    fun logInWithReadPermissions(
        context: Context,
        permissions: Collection<String>,
        onSuccess: (String) -> Unit,
        onCancel: () -> Unit,
        onError: (String) -> Unit
    )
    {
        val account = nextAccount
        Handler(Looper.getMainLooper()).post {
            when
            {
                account == null -> onCancel()
                "email" !in permissions -> onError("The email permission was not granted")
                else -> onSuccess(SignInAccounts.issue("facebook", account))
            }
        }
    }
}
