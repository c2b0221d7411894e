package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.CommandService
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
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
    private const val PREF_DEVICE_TOKEN = "device_token"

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

    /** The push token of this device, once the server has it. */
    @JvmStatic
    fun hasDeviceToken(): Boolean = preferences().getString(PREF_DEVICE_TOKEN, "").orEmpty().isNotBlank()

    /**
     * Registers the device's push [token] with the server for the member, and keeps it.
     */
    @JvmStatic
    fun updateDeviceToken(token: String, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.registerDeviceToken(null, token, {
            preferences().edit().putString(PREF_DEVICE_TOKEN, token).apply()
            onSuccess.run()
        }, onError)
    }

    /**
     * Stops push notifications to this device: the server forgets its token.
     */
    @JvmStatic
    fun unregisterInstallationChannel()
    {
        val token = preferences().getString(PREF_DEVICE_TOKEN, "").orEmpty()
        if (token.isBlank()) return
        preferences().edit().remove(PREF_DEVICE_TOKEN).apply()
        NetworkPresenter.unregisterDeviceToken(null, token, { }, { error -> Timber.w("Could not unregister the device: %s", error.message) })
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
        if (config.serverTime.isNotBlank())
        {
            TimeKeeper.getInstance().setServerTime(config.serverTime)
            TimeKeeper.getInstance().markSystemBootDelta()
        }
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
     * [onComplete] gets true either way: the session state says what came of it.
     */
    private fun restoreSession(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        AppSession.initialize(getPrimaryNetwork())
        if (AppSession.getCurrentState() == AppSession.STATE_RESTORABLE)
        {
            AppSession.restore(handler, MNConsumer {
                // A reboot after the session ended (the app in error) whose kept token is refused:
                // the member signs in again, as a boot with an expired session does.
                if (App.isErrorState && AppSession.getCurrentState() == AppSession.STATE_EXPIRED)
                {
                    AppSession.demoteCurrentNetwork()
                    ExternalOnboarding.navigator.beginRelaunch()
                }
                else onComplete.accept(true)
            })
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

    @JvmStatic
    fun getHelpPageLink(): String = data.helpPageLink

    @JvmStatic
    fun getReportProblemLink(): String = data.reportProblemLink

    @JvmStatic
    fun getTermsOfUseLink(): String = data.termsOfUseLink

    @JvmStatic
    fun getPrivacyPolicyLink(): String = data.privacyPolicyLink

    @JvmStatic
    fun getSubscriptionAppleManageLink(): String = data.subscriptionAppleManageLink

    @JvmStatic
    fun getPostDetailCss(): String = data.postDetailCss

    @JvmStatic
    fun getPostDetailCssOverride(): String = data.postDetailCssOverride

    @JvmStatic
    fun getMinimumImageCroppingAspectRatio(): Float = data.minimumImageCroppingAspectRatio

    @JvmStatic
    fun getMaximumImageCroppingAspectRatio(): Float = data.maximumImageCroppingAspectRatio

    @JvmStatic
    fun getMaximumQuestionPostLength(): Int = data.maximumQuestionPostLength

    /** How many of the feed's top post ids are sent as last seen. */
    @JvmStatic
    fun getLastSeenFeedIdsCap(): Int = data.lastSeenFeedIdsCap

    @JvmStatic
    val highlightedHashtagPageSize: Int
        get() = data.highlightedHashtagPageSize

    /** How long a space's event indicators are good for before they are loaded again. */
    @JvmStatic
    val eventIndicatorFetchTimeToLiveMinutes: Int
        get() = data.eventIndicatorFetchTimeToLiveMinutes

    @JvmStatic
    fun enableBugReporter(): Boolean = data.enableBugReporter

    /**
     * How many networks a member's session is kept for on this device.
     */
    @JvmStatic
    fun getSavedNetworksCount(): Int = AppSession.getSavedSessionCount()

    // endregion
}
