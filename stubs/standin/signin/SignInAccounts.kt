// Stand-in for the account stores of the sign-in services (Google, LinkedIn, Facebook), which are
// not reachable here: the accounts a test names, and the one-time codes and tokens the services'
// stand-ins issue for them, which the server stand-in redeems.
package standin.signin

import java.util.UUID

/**
 * An account at a sign-in service: what the service tells the app's server about the user.
 */
data class SignInAccount(
    val email: String,
    val firstName: String,
    val lastName: String
)

/**
 * The codes and tokens issued by the sign-in service stand-ins, each for one account of one
 * service.
 */
object SignInAccounts
{
    private val issued = HashMap<String, Pair<String, SignInAccount>>()

    /**
     * A new code or token of [service] (google, linkedin, facebook) standing for [account].
     */
    @JvmStatic
    @Synchronized
    fun issue(service: String, account: SignInAccount): String
    {
        val token = "$service-" + UUID.randomUUID()
        issued[token] = service to account
        return token
    }

    /**
     * The account [token] was issued for by [service], or null when that service issued no such
     * token. A code can be redeemed once.
     */
    @JvmStatic
    @Synchronized
    fun redeem(service: String, token: String, once: Boolean): SignInAccount?
    {
        val entry = issued[token]?.takeIf { it.first == service } ?: return null
        if (once) issued.remove(token)
        return entry.second
    }
}
