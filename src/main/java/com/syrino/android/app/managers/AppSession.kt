package com.syrino.android.app.managers

import com.syrino.android.ui.utils.DialogUtil
import app.signin.SignInSuccessCallback
import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatus
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.data.MFATotpSetup
import com.syrino.android.features.mfa.fragments.MFASetupIntroductionFragment
import com.syrino.android.features.mfa.fragments.MFASetupRequiredFragment
import com.syrino.android.features.mfa.fragments.MFATokenPromptFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber

/**
 * The member's session: the user token of each network (kept in the app's preferences), the
 * current network and user, the network a member signs in to before their session starts (the
 * intermediate network), and the session state the boot flow branches on.
 */
object AppSession
{
    /** No session: nobody has signed in. */
    const val STATE_NONE = 0
    /** A user token is kept for the network and can be restored. */
    const val STATE_RESTORABLE = 1
    /** The server refused the app itself. */
    const val STATE_APP_REJECTED = 2
    /** The network the app is built for is gone. */
    const val STATE_NETWORK_GONE = 10
    /** The kept token no longer opens a session. */
    const val STATE_EXPIRED = 11
    /** The session is restored and can be resumed. */
    const val STATE_ACTIVE = 100

    private const val PREFERENCES = "app_session"
    private const val PREF_TOKEN_PREFIX = "user_token_"

    @JvmStatic
    @get:JvmName("currentStateValue")
    var currentState: Int = STATE_NONE
        private set

    private var networkId: Long = -1L

    private var network: Network? = null

    private var user: User? = null

    private var intermediateNetwork: Network? = null

    /** The network and member of the session before the last switch (to return to them). */
    @JvmStatic
    @get:JvmName("previousNetworkValue")
    @set:JvmName("previousNetworkValue")
    var previousNetwork: Network? = null

    @JvmStatic
    var previousUser: User? = null

    /**
     * The member's standing in the session's network and what keeps them out of it, if anything.
     */
    @JvmStatic
    val membershipStatus: ExternalMembershipStatus = ExternalMembershipStatus()

    private fun preferences() = MBApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic
    fun getCurrentState(): Int = currentState

    @JvmStatic
    fun changeState(state: Int)
    {
        Timber.d("Session State Change: $currentState -> $state")
        currentState = state
    }

    @JvmStatic
    fun setSessionState(state: Int) = changeState(state)

    // region Network and User

    /**
     * The network of the session; [Network.EMPTY] while there is none.
     */
    @JvmStatic
    var currentNetwork: Network
        get() = network ?: Network.EMPTY
        set(value)
        {
            network = value
            networkId = value.id
        }

    /**
     * The member of the session; an empty member while there is none.
     */
    @JvmStatic
    var currentUser: User
        get() = user ?: User.current()
        set(value)
        {
            user = value
        }

    /** The network of the session, or null while there is none. */
    @JvmStatic
    fun getCurrentNetworkOrNull(): Network? = network

    /** The member of the session, or null while nobody is signed in. */
    @JvmStatic
    fun getCurrentUserOrNull(): User? = user

    @JvmStatic
    fun hasIntermediateNetwork(): Boolean = intermediateNetwork != null

    /**
     * The network a member is signing up or signing in to; [Network.EMPTY] when there is none.
     */
    @JvmStatic
    fun getIntermediateNetwork(): Network = intermediateNetwork ?: Network.EMPTY

    @JvmStatic
    fun setIntermediateNetwork(network: Network?)
    {
        intermediateNetwork = network
    }

    /**
     * Makes the network [networkId] the intermediate one, as far as it is loaded here; one that is
     * not loaded leaves no intermediate network, so relaunching loads it first.
     */
    @JvmStatic
    fun setIntermediateNetwork(networkId: Long)
    {
        setIntermediateNetwork(Spaces.get(networkId) as? Network)
    }

    @JvmStatic
    fun getPreviousNetwork(): Network? = previousNetwork

    // endregion

    // region Tokens

    @JvmStatic
    fun hasUserToken(): Boolean = hasUserToken(networkId)

    @JvmStatic
    fun hasUserToken(networkId: Long): Boolean = getUserToken(networkId).isNotBlank()

    @JvmStatic
    fun getUserToken(networkId: Long): String = preferences().getString(PREF_TOKEN_PREFIX + networkId, "").orEmpty()

    @JvmStatic
    val userToken: String
        get() = getUserToken(networkId)

    /**
     * Keeps [token] as the member's token for the session's network.
     */
    @JvmStatic
    fun storeUserToken(token: String)
    {
        preferences().edit().putString(PREF_TOKEN_PREFIX + networkId, token).apply()
    }

    /**
     * Keeps [token] as the member's token for the session's network (a new member's first token).
     */
    @JvmStatic
    fun setToken(token: String) = storeUserToken(token)

    /**
     * Keeps [token], unless it is blank, as the member's token for the session's network.
     */
    @JvmStatic
    fun applyUserToken(token: String?)
    {
        if (!token.isNullOrBlank()) storeUserToken(token)
    }

    /**
     * How many networks a member's token is kept for.
     */
    @JvmStatic
    fun getSavedSessionCount(): Int = preferences().all.count { (key, value) -> key.startsWith(PREF_TOKEN_PREFIX) && (value as? String).orEmpty().isNotBlank() }

    // endregion

    // region Session

    /**
     * Starts the session of [primaryNetworkId]: restorable when a token is kept for it; without
     * one there is no session to resume, which the boot treats as expired (the member signs in).
     */
    @JvmStatic
    fun initialize(primaryNetworkId: Long)
    {
        networkId = primaryNetworkId
        changeState(if (hasUserToken()) STATE_RESTORABLE else STATE_EXPIRED)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = currentState == STATE_ACTIVE && hasUserToken() && network != null && user != null

    /**
     * Restores the kept session: loads the network and the member with the kept token. A refused
     * token expires the session and a missing network marks it gone.
     */
    @JvmStatic
    fun restore(handler: SubscriptionHandler?, onComplete: MNConsumer<AppSessionResult>)
    {
        openSession(handler, { MNCallback.safeInvoke(onComplete, AppSessionResult.success()) }, { error ->
            Timber.w("Session Restore Failed: %s", error)
            changeState(when
            {
                error.isStatus(401) -> STATE_EXPIRED
                error.isStatus(404) -> STATE_NETWORK_GONE
                else                -> currentState
            })
            MNCallback.safeInvoke(onComplete, AppSessionResult.failure(error))
        })
    }

    /**
     * Loads the session's network and member again from the server; [onComplete] hears true, or
     * the error that stopped it.
     */
    @JvmStatic
    fun synchronize(handler: SubscriptionHandler?, onComplete: MNConsumer<Any?>)
    {
        openSession(handler, { onComplete.accept(true) }, { error -> onComplete.accept(error) })
    }

    /**
     * Loads the session's network again (and the member with it) with the kept token; [onComplete]
     * gets the result.
     */
    @JvmStatic
    fun refreshNetwork(onComplete: MNConsumer<AppSessionResult>, handler: SubscriptionHandler?)
    {
        openSession(handler, { MNCallback.safeInvoke(onComplete, AppSessionResult.success()) },
                    { error -> MNCallback.safeInvoke(onComplete, AppSessionResult.failure(error)) })
    }

    /**
     * Loads the network and then the member with the session's token and makes the session
     * active.
     */
    private fun openSession(handler: SubscriptionHandler?, onSuccess: () -> Unit, onError: (CommandError) -> Unit)
    {
        NetworkPresenter.getNetwork(handler, networkId, true, { networkData ->
            // The member is fetched as a member of this network, so the network is the session's first.
            currentNetwork = Network.from(networkData)
            NetworkPresenter.getUser(handler, { userData ->
                user = User.from(userData)
                intermediateNetwork = null
                changeState(STATE_ACTIVE)
                onSuccess()
            }, { onError(it) })
        }, { onError(it) })
    }

    /**
     * Signs in to the primary network with the [credentials] (an email and password, or what a
     * sign-in service issued) and opens the session.
     */
    @JvmStatic
    fun signIn(handler: SubscriptionHandler?, credentials: ExternalUserCredentials, onComplete: MNConsumer<AppSessionResult>)
    {
        val onToken = MNConsumer<UserData> { userData -> startSession(handler, userData, onComplete) }
        val onError = MNConsumer<CommandError> { error -> MNCallback.safeInvoke(onComplete, AppSessionResult.failure(error)) }
        when
        {
            credentials.googleCredential.isNotBlank()   -> NetworkPresenter.signInWithService(handler, "google", credentials.googleCredential, onToken, onError)
            credentials.linkedInCredential.isNotBlank() -> NetworkPresenter.signInWithService(handler, "linkedin", credentials.linkedInCredential, onToken, onError)
            credentials.facebookCredential.isNotBlank() -> NetworkPresenter.signInWithService(handler, "facebook", credentials.facebookCredential, onToken, onError)
            else                                        -> NetworkPresenter.signIn(handler, credentials.email, credentials.password, onToken, onError)
        }
    }

    /**
     * Signs in with the [credentials] during onboarding, before the member is inside the network,
     * and opens the session; [onSignedIn] runs once it is open. A failure shows its error.
     */
    @JvmStatic
    fun intermediateSignIn(handler: SubscriptionHandler?, credentials: ExternalUserCredentials, onSignedIn: SignInSuccessCallback)
    {
        signIn(handler, credentials, MNConsumer { result ->
            if (result.isSuccess) onSignedIn.run() else DialogUtil.showError(result.originalError)
        })
    }

    /**
     * Makes an account with the [credentials] and opens its session.
     */
    @JvmStatic
    fun signUp(handler: SubscriptionHandler?, credentials: ExternalUserCredentials, onComplete: MNConsumer<AppSessionResult>)
    {
        NetworkPresenter.signUp(handler, credentials.email, credentials.password, credentials.firstName, credentials.lastName,
                                { userData -> startSession(handler, userData, onComplete) },
                                { error -> MNCallback.safeInvoke(onComplete, AppSessionResult.failure(error)) })
    }

    private fun startSession(handler: SubscriptionHandler?, userData: UserData, onComplete: MNConsumer<AppSessionResult>)
    {
        if (networkId == -1L) networkId = AppConfig.getPrimaryNetwork()
        storeUserToken(userData.newUserToken)
        openSession(handler, { MNCallback.safeInvoke(onComplete, AppSessionResult.success()) }, { error ->
            MNCallback.safeInvoke(onComplete, AppSessionResult.failure(error))
        })
    }

    /**
     * Forgets the member and network of the session (not the kept token), and the member's
     * spaces, conversations and notifications.
     */
    @JvmStatic
    fun clearSession()
    {
        network = null
        user = null
        Spaces.clear()
        Conversations.clear()
        NotificationManager.clear()
        changeState(STATE_NONE)
    }

    /**
     * Drops the current network's session after it expired or ended: its token is forgotten.
     */
    @JvmStatic
    fun demoteCurrentNetwork()
    {
        preferences().edit().remove(PREF_TOKEN_PREFIX + networkId).apply()
        clearSession()
    }

    /**
     * Signs the member out: the server ends the session (when [notifyServer]) and the token is
     * forgotten either way.
     */
    @JvmStatic
    fun terminateSession(handler: SubscriptionHandler?, notifyServer: Boolean, onComplete: MNConsumer<Boolean>)
    {
        if (!notifyServer)
        {
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, true)
            return
        }
        NetworkPresenter.signOut(handler, {
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, true)
        }, { error ->
            Timber.w("Sign Out Failed: %s", error)
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, false)
        })
    }

    /**
     * Ends the member's session on the saved network [networkId]: the current network's session
     * as [terminateSession] does; another saved network's session lives only in its kept token,
     * so forgetting the token ends it.
     */
    @JvmStatic
    fun terminateSession(handler: SubscriptionHandler?, networkId: Long, notifyServer: Boolean, onComplete: MNConsumer<AppSessionResult>)
    {
        if (networkId == this.networkId)
        {
            terminateSession(handler, notifyServer, MNConsumer { ended ->
                onComplete.accept(if (ended) AppSessionResult.success() else AppSessionResult.generalFailure(CommandError.genericError()))
            })
            return
        }
        preferences().edit().remove(PREF_TOKEN_PREFIX + networkId).apply()
        onComplete.accept(AppSessionResult.success())
    }

    /**
     * Removes the member from the network, then ends the session.
     */
    @JvmStatic
    fun terminateAccount(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        NetworkPresenter.leaveNetwork(handler, networkId, { terminateSession(handler, false, onComplete) },
                                      { MNCallback.safeInvoke(onComplete, false) })
    }

    /**
     * The member whose session is being ended: the signed-in member, else the one signed in before.
     */
    @JvmStatic
    val invalidSessionUserId: User
        get() = user ?: previousUser ?: User.current()

    /**
     * Forgets the stored session of the member with [userId] when it is the session held now.
     */
    @JvmStatic
    fun invalidateUserByUuid(userId: Long)
    {
        if (user?.id == userId) demoteCurrentNetwork()
    }

    // endregion

    /**
     * Signs the member in through the network's single sign-on: the provider's page at [url] opens
     * under [title]. When the provider hands back the member's token, it is kept (in [credentials]
     * and as the session's token) and [onSuccess] runs; closing the page first ends in a cancelled
     * result for [onFailure].
     */
    @JvmStatic
    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String,
                     onSuccess: MNAction, onFailure: MNConsumer<in AppSessionResult>)
    {
        val dialog = ExternalSSOAuthDialog.create(title, url)
        dialog.addOnDismissListener { returnIntent ->
            val token = returnIntent?.getStringExtra(ExternalSSOAuthDialog.RESULT_TOKEN).orEmpty()
            if (returnIntent?.getBooleanExtra(ExternalSSOAuthDialog.RESULT_SUCCESS, false) == true && token.isNotBlank())
            {
                credentials.mobileUserAccessToken = token
                if (networkId == -1L) networkId = AppConfig.getPrimaryNetwork()
                storeUserToken(token)
                onSuccess.run()
            }
            else
            {
                onFailure.accept(AppSessionResult.cancelled())
            }
        }
        dialog.show()
    }

    // The second step (MFA) of a sign-in

    /**
     * Has the member take the second step of a sign-in whose [token] allows only that step. When
     * [needsTotpSetup], the network asks for an authenticator the member has not set up yet, which
     * this app cannot do for them: the setup-required screen, whose only way on is signing out.
     * Otherwise the screen asking for the authenticator's code. [onResult] hears whether the step
     * passed.
     */
    @JvmStatic
    fun startMfaVerification(token: String, needsTotpSetup: Boolean, onResult: MNConsumer<Boolean>)
    {
        showMfaScreen(if (needsTotpSetup) MFASetupRequiredFragment() else MFATokenPromptFragment.create(token)) { passed ->
            onResult.accept(passed)
        }
    }

    /**
     * Goes on with the authenticator setup [setup] the server handed out for the sign-in whose
     * [token] allows only the second step: the setup screens, opened with its secret. [onResult]
     * hears whether the setup passed.
     */
    @JvmStatic
    fun continueWithTotpSetup(token: String, setup: MFATotpSetup, onResult: (Any?) -> Any?)
    {
        showMfaScreen(MFASetupIntroductionFragment.create(MFASetupPayload(token, setup.secret, setup.uri))) { passed ->
            onResult(passed)
        }
    }

    /**
     * Shows [screen] in the full screen dialog; once the dialog closes, [onResult] hears whether the
     * step passed, as the screen's return intent says.
     */
    private fun showMfaScreen(screen: MBFragment, onResult: (Boolean) -> Unit)
    {
        FullScreenContainerDialog.setInitialFragment(screen)
        FragmentNavigator.showDialog(FullScreenContainerDialog().apply {
            addOnDismissListener { intent -> onResult(intent?.getBooleanExtra("Key::mfa_success", false) == true) }
        })
    }
}
