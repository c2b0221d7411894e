package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.CommandService
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The app's configuration from the server and the app's own credentials: the basic token it is
 * built with and the app token the server gives for it, both kept in the app's preferences.
 */
object AppConfig
{
    private const val PREFERENCES = "app_config"
    private const val PREF_APP_TOKEN = "app_token"

    private var data = AppConfigData()

    private val commandService = CommandService()

    private fun preferences() = MBApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // region Tokens

    @JvmStatic
    fun getBasicToken(): String = MBApplication.getContext().getString(R.string.network_app_basic_token)

    @JvmStatic
    fun hasAppToken(): Boolean = getAppToken().isNotEmpty()

    @JvmStatic
    fun getAppToken(): String = preferences().getString(PREF_APP_TOKEN, "").orEmpty()

    @JvmStatic
    fun setupToken(token: String)
    {
        preferences().edit().putString(PREF_APP_TOKEN, token).apply()
    }

    // endregion

    // region Fetch

    /**
     * Fetches a new app token and the configuration, then sets up the session of the primary
     * network; [onComplete] gets whether all of it worked. A failure shows its screen (connection
     * lost, upgrade required or terminal failure) before [onComplete] gets false.
     */
    @JvmStatic
    fun fetch(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        commandService.getAppToken()
            .flatMap { token ->
                setupToken(token.tokenString)
                commandService.getConfiguration(NetworkPresenter.configurationParams())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ config -> onConfigFetched(MNConsumer { success -> if (success) restoreSession(handler, onComplete) else onComplete.accept(false) }, config) },
                       { error -> onConfigFetchFailed(onComplete, error as? CommandError ?: CommandError(error as Exception)) })
    }

    @JvmStatic
    fun onConfigFetched(callback: MNConsumer<Boolean>, config: AppConfigData)
    {
        Timber.d("App Config Fetched: primary network %d", config.primaryNetworkId)
        data = config
        MNCallback.safeInvoke(callback, true)
    }

    @JvmStatic
    fun onConfigFetchFailed(callback: MNConsumer<Boolean>, error: CommandError)
    {
        Timber.e("App Config Fetch Failed: %s", error)
        val result = AppConfigResult.failure(error)
        when (result.errorCode)
        {
            AppConfigResult.CONNECTION_LOST  -> App.beginConnectionLost()
            AppConfigResult.UPGRADE_REQUIRED -> App.beginUpgradeRequired(error.message)
            else                             -> App.beginTerminalFailure()
        }
        MNCallback.safeInvoke(callback, false)
    }

    /**
     * Sets the session up for the primary network and, when a member's token is kept, restores it.
     */
    private fun restoreSession(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        AppSession.initialize(getPrimaryNetwork())
        if (AppSession.getCurrentState() == AppSession.STATE_RESTORABLE)
        {
            AppSession.restore(handler, MNConsumer { onComplete.accept(true) })
        }
        else
        {
            onComplete.accept(true)
        }
    }

    // endregion

    // region Values

    @JvmStatic
    fun getPrimaryNetwork(): Long = data.primaryNetworkId

    @JvmStatic
    val hasMaintenanceMessageUrl: Boolean
        get() = data.maintenanceMessageUrl.isNotBlank()

    @JvmStatic
    val maintenanceMessageUrl: String
        get() = data.maintenanceMessageUrl

    @JvmStatic
    fun getBootMessage(): String = data.bootMessage

    @JvmStatic
    fun getConversationPageSize(): Int = data.conversationPageSize

    @JvmStatic
    fun getNewActivityThrottleSeconds(): Long = data.newActivityThrottleSeconds

    // endregion
}
