/*
 * Holds one incoming launch intent that carries a deep link and later resolves it over the network
 * once the app can act on it. tryHandlingIntent drops intents with no link or the excluded host,
 * logs push-notification click analytics from the "link" extra, and stores the intent as pending
 * (after starting a Branch session when the URL has a link_click_id query).
 * handleDeferredIntentOrDeepLink consumes that pending intent, or hands off to DeepLinkManager
 * when none is stored. The launchState field gates both entry points: while PARSING, new intents
 * are dropped and deferred handling reports busy.
 */
package com.syrino.android.app.navigation.deeplink

import app.callbacks.onboarding.DeepLinkCallback

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.managers.App
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AppState
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.extensions.isNull
import com.syrino.android.extensions.IntentUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.LoadingDialog

import handlers.DeepLinkResponseHandler

import io.branch.referral.Branch

import timber.log.Timber

/**
 * Responsible for coordinating the means by which an intent can be deferred.
 * It also manages passing off a deferred intent / deep link to the deep link manager.
 */
object LaunchManager
{
    // At most one intent is kept; a newer accepted intent overwrites an unresolved one. It is
    // cleared only by the fetch callback in fetchDeepLink.
    private var pendingIntent: Intent? = null
    // Starts UNINITIALIZED but the init block moves it to READY on first access to the object.
    private var launchState = State.UNINITIALIZED

    private fun setLaunchState(state: State)
    {
        Timber.d("Launch Manager State Change: [${launchState.name}] --> [${state.name}]")
        launchState = state
    }

    enum class State
    {
        UNINITIALIZED,
        READY,
        PARSING
    }

    init
    {
        Timber.d("Initializing Launch Manager")
        // Referencing the object forces its initialization before this manager reports READY.
        DeepLinkManager // Make sure the deep link manager is initialized.
        setLaunchState(State.READY)
    }

    /**
     * Requests the deep link for the intent's data URL and reports the outcome to [callback].
     */
    private fun fetchDeepLink(intent: Intent, callback: (DeepLinkResult) -> Unit)
    {
        // The URL comes from the intent data first, then the "link" extra, and otherwise is an
        // empty string.
        val url = intent.data?.toString() ?: intent.getStringExtra("link").orEmpty()
        val appsFlyerDeepLink = IntentUtil.isFromMNSource(intent).not()
        setLaunchState(State.PARSING)
        Timber.d("Attempting to get deep link for $url")
        // The manager takes intents again once the link has been followed or has failed.
        val onParsed: (DeepLinkResult) -> Unit = { pendingIntent = null; setLaunchState(State.READY); callback(it) }
        // Both handlers share onParsed, so whichever one the presenter invokes clears the pending
        // intent and resets the state.
        val handler = DeepLinkResponseHandler(onParsed, appsFlyerDeepLink, url)
        val eHandler = DeepLinkResponseHandler(appsFlyerDeepLink, onParsed, url)
        NetworkPresenter.getDeepLink(MBApplication.getMainActivity(), UrlUtil.ensureUrlEncoded(url), handler, eHandler)
    }

    private fun shouldDefer(): Boolean
    {
        // The when is exhaustive over AppState with no else branch, so adding an AppState entry
        // requires deciding here whether it defers.
        return when(App.currentState)
        {
            AppState.UNINITIALIZED, AppState.PRE_BOOT ->
            {
                Timber.d("Deferring: Application not ready yet.")
                true
            }
            AppState.ERROR, AppState.FAILED ->
            {
                Timber.w("Deferring: Application is in an error state (implementation error).")
                true
            }
            AppState.BOOT, AppState.ADVANCED_BOOT, AppState.ONBOARDING, AppState.PRE_NORMAL, AppState.NORMAL -> false
        }
    }

    // The checks run in a fixed order: no pending intent goes to DeepLinkManager, a busy state
    // reports busy, and a state that must defer reports deferred. Only after these checks can a
    // spinner show and the fetch start, so it starts only when all of them pass.
    fun handleDeferredIntentOrDeepLink(onResult: (DeepLinkResult) -> Unit, showSpinner: Boolean = false, showError: Boolean = true, skipDeferCheck: Boolean = false)
    {
        val pending = pendingIntent

        if (pending == null)
        {
            Timber.w("There is no pending deferred intent to execute, trying to handle deferred deep link.")
            DeepLinkManager.handleDeferredLink(onComplete = { onResult(it) }, showSpinner, showError, skipDeferCheck)
            return
        }

        Timber.d("Handling Deferred Deep Link: $pending")

        // Prevent actions from being executed if the launch manager is processing another intent / extracting a deep link.
        if (launchState.isEqualAny(State.UNINITIALIZED, State.PARSING))
        {
            Timber.w("Deep Link Manager blocked from processing deferred links.")
            onResult(DeepLinkResult.busy())
            return
        }

        // Cancel deep link execution if deferring is necessary
        if (skipDeferCheck.not() && shouldDefer()) { onResult(DeepLinkResult.deferred()); return }

        // The spinner is shown only after every early return, so busy or deferred results never
        // show it.
        if (showSpinner) { LoadingDialog.showDark() }

        // Resolve the pending intent's deep link
        fetchDeepLink(pending, DeepLinkCallback(showError, onResult, 4))
    }

    fun tryHandlingIntent(activity: Activity, intent: Intent)
    {
        Timber.d("Attempting to handle intent.")

        // Ignore AppsFlyer intents
        if (intent.data?.host == "community.onelink.example")
        {
            Timber.d("AppsFlyer intent detected, ignoring.")
            return
        }

        // An intent needs either data or a "link" extra to go further; for example, a plain
        // launcher intent stops here.
        if (intent.data.isNull() && intent.hasExtra("link").not())
        {
            Timber.d("Intent Data/Extras Empty. There was no Deep Link to handle.")
            return
        }

        // Analytics are read only from the "link" extra, not from data. They run before the busy
        // check, so a push click is logged even when the intent itself is then dropped.
        intent.getStringExtra("link")?.let { Uri.parse(it) }?.let { uri ->
            val originMethod = uri.getQueryParameter("origin_method")
            val messageId = uri.getQueryParameter(MESSAGE_ID_QUERY_PARAM)
            val analyticObjectId = uri.getQueryParameter(ANALYTIC_OBJECT_ID_QUERY_PARAM)
            if (originMethod == "mobile_push") {
                if (messageId.isNotBlankOrNull()) {
                    LegacyAnalytics.sendEvent(
                        "new space chat message push notification",
                        "click",
                        "chat",
                        messageId
                    )
                }
                if (analyticObjectId.isNotBlankOrNull()) {
                    ClickAnalyticsEventModel(
                        clickEvent = ClickEvent.PUSH_NOTIFICATION,
                        objectType = ObjectType.PUSH_NOTIFICATION,
                        objectId = analyticObjectId,
                    ).logEvent()
                }
            }
        }

        // An intent arriving while busy is discarded, not queued; the pending intent stays as it
        // was.
        if (launchState.isEqualAny(State.UNINITIALIZED, State.PARSING))
        {
            Timber.d("Launch Manager is currently processing another intent.")
            return
        }

        // Try handling the intent as a branch link first.
        Timber.d("Trying to handle Intent as Branch IO Link (First).")

        val deepLinkIntent = intent
        // Storing the intent does not resolve it; that waits for a later
        // handleDeferredIntentOrDeepLink call.
        val handleIntent = { pendingIntent = deepLinkIntent }

        // For example, data with ?link_click_id=abc goes through Branch, while data without that
        // query is stored at once.
        if (intent.data != null && UrlUtil.hasUrlQuery(intent.data!!.toString(), "link_click_id", true))
        {
            // PARSING is set before the session starts, so a second intent arriving during Branch
            // initialization is dropped by the busy check above.
            setLaunchState(State.PARSING)
            val instance = Branch.getInstance()
            if (instance != null)
            {
                instance.initSession(
                    Branch.BranchReferralInitListener { _, _ -> handleIntent() },
                    intent.data, activity
                )
            } else {
                Timber.w("Could not get Branch instance")
                handleIntent()
            }
        } else { handleIntent() }
    }

    // The query parameter read above as the message id for the push analytics event.
    const val MESSAGE_ID_QUERY_PARAM = "chat_id"

    const val ANALYTIC_OBJECT_ID_QUERY_PARAM = "analytic_object_id"
}
