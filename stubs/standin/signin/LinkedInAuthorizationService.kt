// Stand-in for LinkedIn's OAuth 2.0 authorization page (www.linkedin.com/oauth/v2/authorization),
// which the app shows in a web view and which is not reachable here. It redirects back with an
// authorization code for the LinkedIn account a test names in nextAccount.
package standin.signin

import android.content.Context
import android.os.Handler
import android.os.Looper

object LinkedInAuthorizationService
{
    /** The account the user authorizes the app with next; null makes the user back out. */
    @JvmStatic
    @Volatile
    var nextAccount: SignInAccount? = null

    /**
     * The authorization page for the app [clientId]: [onCode] gets the authorization code the page
     * redirects to [redirectUri] with, [onCancelled] runs when the user backs out. Both run later
     * on the main thread.
     */
    @JvmStatic
    fun authorize(
        context: Context,
        clientId: String,
        redirectUri: String,
        scope: String,
        onCode: (String) -> Unit,
        onCancelled: () -> Unit
    )
    {
        val account = nextAccount
        Handler(Looper.getMainLooper()).post {
            if (account == null) onCancelled() else onCode(SignInAccounts.issue("linkedin-code", account))
        }
    }
}
