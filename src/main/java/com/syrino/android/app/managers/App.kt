/*
 * Keeps one process-wide application state and drives boot, refresh, error screens and session
 * recovery around it. The boot path runs initialize (PRE_BOOT), then beginBoot, which hands off to
 * external onboarding; continueBoot fetches the app config, finishBoot moves to ADVANCED_BOOT and
 * dispatches on the session code, and launchAppCore finally switches to NORMAL and shows the main
 * fragment. Most entry points read appState first: the error-screen and resolution methods return
 * early in ERROR or FAILED, while refresh and initialFetch accept only listed states and turn
 * ERROR (and, for refresh, FAILED) back into NORMAL. The resolution methods refresh the network or
 * a space and then chain into refresh, so their outcome depends on the state rules there.
 */
package com.syrino.android.app.managers

import androidx.appcompat.app.AppCompatDelegate

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.app.time.DateTimeFormat
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.app.utils.FirebaseUtils
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AppState
import com.syrino.android.data.constants.FragmentAnimation
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import app.onboarding.OnboardingCallbackRouter
import app.boot.callbacks.ErrorResolutionConsumer
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.reviews.AppReviewHelper
import com.syrino.android.legacy.AppModel
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.ChainedExecutor
import com.syrino.android.presenters.utils.ChainedExecutor.ChainedTask
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.HtmlComponent
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.dialogs.SignedOutDialog
import com.syrino.android.ui.screens.ErrorFragment

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * ApplicationManager
 *
 * This component is responsible for handling common application / authentication flows and
 * maintaining the general state of the application.
 */
object App
{
    // Shared by every flow in this object and written only through changeState. It starts
    // UNINITIALIZED and becomes PRE_BOOT in initialize. In this file FAILED is set only by
    // beginUpgradeRequired and beginCrash.
    private var appState : AppState = AppState.UNINITIALIZED

    // =================================================================================================================
    // Terminal Support
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Boot the application into a terminal failure state giving it an optional [message]
     * to be displayed to the user.
     */
    @JvmStatic
    @JvmOverloads
    fun beginTerminalFailure(message: String = "")
    {
        Timber.d("Launching Terminal Failure Message...")
        // Returns early so a second failure, for example a lost connection reported while the
        // error screen is up, does not stack another error screen or change the state.
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Already in an error or failed state!")
            return
        }
        // The state is set before the screen is shown, so any error flow that starts meanwhile
        // returns at its own guard.
        changeState(AppState.ERROR)
        AppUtil.closeGlobalLoadingDialogs()
        // isNotBlank treats a whitespace-only message like an empty one, so "  " shows the generic
        // try-again string resource. The screen offers a relaunch as its resolution.
        FragmentNavigator.showFragment(ErrorFragment.create(if (message.isNotBlank())
        {
            MNString.fromString(message)
        }
        else
        {
            MNString.fromStringRes(R.string.error_try_again)
        }, ErrorFragment.ResolutionAction.RELAUNCH), true)
    }

    /**
     * Boot the application into a connection lost state where the user is informed their connection
     * has been lost.
     */
    @JvmStatic
    fun beginConnectionLost()
    {
        Timber.d("Launching Connection Lost Message...")
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Already in an error or failed state!")
            return
        }
        changeState(AppState.ERROR)
        AppUtil.closeGlobalLoadingDialogs()
        FragmentNavigator.showFragment(ErrorFragment.create(MNString.fromStringRes(R.string.err_generic_lost_server_connection),
                                                            ErrorFragment.ResolutionAction.RELAUNCH), true)
    }

    /**
     * Launches the upgrade required UI that forces a user to update their app.
     */
    @JvmStatic
    fun beginUpgradeRequired(message: String)
    {
        Timber.d("Launching Upgrade Required Message...")
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Already in an error or failed state!")
            return
        }
        // Unlike the other error screens this sets FAILED, which initialFetch rejects. A forced
        // upgrade therefore cannot be cleared by a reboot, only by refresh, which accepts FAILED.
        changeState(AppState.FAILED)
        AppUtil.closeGlobalLoadingDialogs()
        FragmentNavigator.showFragment(ErrorFragment.create(MNString.fromString(message),
                                                            ErrorFragment.ResolutionAction.FORCE_UPGRADE), true)
    }

    /**
     * Launches the maintenance mode UI and loads up the maintenance message page.
     */
    @JvmStatic
    fun beginMaintenance(handler: SubscriptionHandler)
    {
        Timber.d("Launching Maintenance Message...")
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Already in an error or failed state!")
            return
        }
        // ERROR is set before the maintenance message is requested, so other error flows are
        // blocked while the network call is still pending.
        changeState(AppState.ERROR)
        // Both branches below use this one consumer, so the loading dialogs are closed and the
        // screen is shown only once a message string is available.
        val callback = MNConsumer<String> { message ->
            AppUtil.closeGlobalLoadingDialogs()
            FragmentNavigator.showFragment(ErrorFragment.create(MNString.fromString(message),
                                                                ErrorFragment.ResolutionAction.RELAUNCH), true)
        }
        if (AppConfig.hasMaintenanceMessageUrl)
        {
            NetworkPresenter.getMaintenanceMessage(handler, AppConfig.maintenanceMessageUrl, callback)
        }
        else
        {
            // With no maintenance URL configured, no network call is made and the consumer runs at
            // once with an empty message.
            callback.accept("")
        }
    }

    /**
     * Crashes the application, logging the given [exception].
     */
    @JvmStatic
    fun beginCrash(exception: Throwable)
    {
        Timber.e("============================")
        Timber.e(" APPLICATION CRASH DETECTED ")
        Timber.e("============================")
        Timber.e(exception)
        // Unlike the other failure methods, this does not check the current state first; a crash
        // always records FAILED before the process ends.
        changeState(AppState.FAILED)
        AppUtil.closeGlobalLoadingDialogs()
        MBApplication.getMainActivity().finish()
        // exitProcess ends the JVM with status 1, so nothing queued after the finish call above
        // gets to run.
        kotlin.system.exitProcess(1)
    }

    /**
     * Attempts to resolve the given [error] by refreshing the current network. When a secondary activity
     * is active, the error is deferred and the main activity is finished instead.
     */
    @JvmStatic
    fun beginErrorResolution(handler: SubscriptionHandler,
                             error: CommandError,
                             onSuccess: MNConsumer<Boolean>,
                             onError: MNConsumer<CommandError>)
    {
        // While a secondary activity is in front, the error is stored on the application and the
        // main activity is finished; neither onSuccess nor onError is called on this path, nor on
        // the early return for ERROR or FAILED below.
        if (MBApplication.isSecondaryActivityActive())
        {
            MBApplication.setDeferredCommandErrorForResolution(error)
            MBApplication.getMainActivity().finish()
            return
        }
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Error Resolution Failed: Already in an error or failed state!")
            return
        }
        DeepLinkManager.clearAndReset()
        // On a successful network refresh, a default general refresh (content only) follows, and
        // its Boolean picks the callback. Because refresh rejects states other than NORMAL, ERROR
        // and FAILED, calling this during boot ends in onError with the original error.
        Network.current().refresh(handler, {
            refresh(handler, MNConsumer<Boolean> { success ->
                if (success) onSuccess.accept(true) else onError.accept(error)
            })
        }, ErrorResolutionConsumer(onError as MNConsumer<Any?>, error, 2) as MNConsumer<CommandError>)
    }

    /**
     * Attempts to resolve an HTTP 402 [error] for the space that originated it, either by refreshing
     * the current network or space, or by showing the space's about popup when it must be purchased.
     */
    @JvmStatic
    fun beginPaymentResolution(handler: SubscriptionHandler,
                               error: CommandError,
                               onSuccess: MNAction,
                               onError: MNConsumer<CommandError>)
    {
        Timber.d("Beginning Payment Resolution...")
        if (MBApplication.isSecondaryActivityActive())
        {
            MBApplication.setDeferredCommandErrorForResolution(error)
            MBApplication.getMainActivity().finish()
            return
        }
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Payment Resolution Failed: Already in an error or failed state!")
            return
        }
        // The checks run in order: status, originating space id, current network. The first one
        // that fails passes the error to onError through safeInvoke and stops.
        if (!error.isStatus(402))
        {
            Timber.w("Payment Resolution Failed: The error isn't an HTTP 402: " + error.status + " (" +
                     error.message + ")")
            MNCallback.safeInvoke(onError, error)
            return
        }
        if (!error.hasOriginatingSpaceId())
        {
            Timber.w("Payment Resolution Failed: Space ID missing from the provided error: " + error.message)
            MNCallback.safeInvoke(onError, error)
            return
        }
        if (!Network.hasCurrent())
        {
            Timber.w("Payment Resolution Failed: Current network required: " + error.message)
            MNCallback.safeInvoke(onError, error)
            return
        }
        DeepLinkManager.clearAndReset()
        // Picks one of three paths. If the error came from the current network, that network is
        // refreshed; if it came from a FlexSpace the user is a member of, that space is refreshed;
        // otherwise the space must be bought. For example, an error from a space the user has not
        // joined skips both refreshes and opens the space's about popup.
        if (error.isOriginatingSpaceCurrentNetwork)
        {
            Timber.d("Starting Payment Resolution for Network: ${error.originatingSpaceId}")
            Network.current().refresh(handler, {
                refresh(handler, MNConsumer<Boolean> { success ->
                    if (success) onSuccess.run() else onError.accept(error)
                })
            }, ErrorResolutionConsumer(onError as MNConsumer<Any?>, error, 0) as MNConsumer<CommandError>)
        }
        else if (User.current().isFlexSpaceMember(error.originatingSpaceId))
        {
            Timber.d("Starting Payment Resolution for Space " + error.originatingSpaceId)
            // Same chain as the network branch: a space refresh followed by a default general
            // refresh whose Boolean picks onSuccess or onError.
            FlexSpace.refresh(handler, error.originatingSpaceId, {
                refresh(handler, MNConsumer<Boolean> { success ->
                    if (success) onSuccess.run() else onError.accept(error)
                })
            }, ErrorResolutionConsumer(onError as MNConsumer<Any?>, error, 1) as MNConsumer<CommandError>)
        }
        else
        {
            Timber.d("Space " + error.originatingSpaceId + " needs to be purchased, showing Space About popup!")
            // Both handlers are passed through to the content controller, so in this branch the
            // popup flow alone decides which one runs.
            ContentController.selectSpaceIdForAboutPopup(error.originatingSpaceId)
                .withSuccessHandler(onSuccess)
                .withErrorHandler(onError)
                .go()
        }
    }

    /**
     * Handles an expired session by showing the signed out dialog, or passes the [error] on when
     * there is no user token.
     */
    @JvmStatic
    fun beginSessionExpired(handler: SubscriptionHandler,
                            error: CommandError,
                            onSuccess: MNAction,
                            onError: MNConsumer<CommandError>)
    {
        Timber.d("Beginning Expired Session Resolution...")
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Already in an error or failed state!")
            return
        }
        // Captured before switching to ERROR so the dismiss handler below can restore it.
        // beginTerminalFailure returns early while the state is ERROR, so without the restore no
        // failure screen would appear.
        val previousState = appState
        changeState(AppState.ERROR)
        // Without a stored user token there is nothing to sign back into, so the error goes
        // straight to onError and no dialog is shown.
        if (!AppSession.hasUserToken())
        {
            Timber.d("Missing User Token. Bubbling Error Up.")
            MNCallback.safeInvoke(onError, error)
            return
        }
        val dialog : MBDialog = SignedOutDialog()
        // Any dismissal of the signed out dialog triggers the reboot. onSuccess runs only if the
        // reboot reports success, and a failed config fetch shows the terminal failure screen.
        dialog.addOnDismissListener {
            // showError is false so reboot does not open the failure screen itself; this handler
            // decides. A successful reboot passes through initialFetch, which turns ERROR back
            // into NORMAL before onSuccess runs.
            reboot(handler, MNConsumer<Boolean> { success ->
                if (success)
                {
                    onSuccess.run()
                }
                else if (appState == AppState.ERROR)
                {
                    changeState(previousState)
                    beginTerminalFailure()
                }
            }, false)
        }
        FragmentNavigator.showDialog(dialog)
    }

    // Read-only views of appState; every write goes through changeState so that each transition is
    // logged.
    @JvmStatic
    val currentState : AppState
        get() = appState

    @JvmStatic
    val isFailedState : Boolean
        get() = appState == AppState.FAILED

    @JvmStatic
    val isErrorState : Boolean
        get() = appState == AppState.ERROR

    @JvmStatic
    val isNormalState : Boolean
        get() = appState == AppState.NORMAL

    @JvmStatic
    val isPreNormalState : Boolean
        get() = appState == AppState.PRE_NORMAL

    // =================================================================================================================
    // Primary Logic
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Starts the boot workflow by launching the external onboarding navigator.
     * <br></br>
     * This is intended to be utilized after [App.initialize] has been executed.
     */
    @JvmStatic
    fun beginBoot()
    {
        // Does not change the state. The onboarding navigator is expected to come back through
        // continueBoot.
        Timber.d("Starting Boot Initialization...")
        ExternalOnboarding.navigator.beginLaunch()
    }

    /**
     * Continues application initialization by fetching the app config and then finishing the boot.
     */
    fun continueBoot(handler: SubscriptionHandler?, onRerouted: MNConsumer<Boolean>)
    {
        // A call from any other screen is only logged; the boot still continues.
        if (FragmentNavigator.getCurrentFragmentNonDialog() !is ExternalOnboardingContainerFragment)
        {
            Timber.w("Continue Boot invoked from unexpected UI: " +
                     FragmentNavigator.getCurrentFragmentNonDialog())
        }
        Timber.d("Continuing Boot Initialization...")
        // If the config fetch fails, the caller is told it was rerouted and finishBoot is skipped,
        // so the state stays whatever it was before this call.
        AppConfig.fetch(handler, MNConsumer<Boolean> { success ->
            if (success)
            {
                finishBoot(handler, onRerouted)
            }
            else
            {
                onRerouted.accept(true)
            }
        })
    }

    /**
     * Completes the boot process based on the current session state.
     */
    fun finishBoot(handler: SubscriptionHandler?, onRerouted: MNConsumer<Boolean>)
    {
        // ADVANCED_BOOT is set before the session code is checked. It is one of the states
        // initialFetch accepts, which lets the resumed-session path fetch data.
        changeState(AppState.ADVANCED_BOOT)
        // Dispatches on an integer session code. Only the three codes handled below continue; any
        // other value shows the terminal failure screen.
        when (AppSession.currentState)
        {
            // Target network is gone
            10 ->
            {
                Timber.d("Single-Tenant Target Network is Gone!")
                onRerouted.accept(true)
                beginTerminalFailure()
                // The three branches that do not resume a session cancel the launch-time monitor.
                // On a successful resume, launchAppCore stops it instead.
                FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
            }
            // Resumable session
            100 ->
            {
                Timber.d("Resuming Last Session...")
                // A passing validation launches the app core. The caller is always told it was
                // rerouted, whether diagnosis succeeded or failed.
                beginMembershipValidation(handler, OnboardingCallbackRouter(7, MNConsumer<Any?> {
                    onRerouted.accept(true)
                }))
            }
            // Expired session
            11 ->
            {
                Timber.d("User Session Expired...")
                // The current network is demoted before onboarding is relaunched, so the relaunch
                // starts without that network as the active one.
                AppSession.demoteCurrentNetwork()
                ExternalOnboarding.navigator.beginRelaunch()
                onRerouted.accept(true)
                FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
            }
            else ->
            {
                Timber.e("Unexpected Session State on Boot! Session Error Code: ${AppSession.currentState}")
                beginTerminalFailure()
                onRerouted.accept(true)
                FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
            }
        }
    }

    /**
     * Diagnoses the user's membership status for the current network and reports the result to
     * [onValidation].
     */
    fun beginMembershipValidation(handler: SubscriptionHandler?, onValidation: MNConsumer<Boolean>)
    {
        Timber.d("Beginning User Membership Validation...")
        // The two lambdas map diagnosis success and failure to true and false; nothing else is
        // passed to onValidation.
        AppSession.membershipStatus.diagnose(handler, {
            onValidation.accept(true)
        }, {
            onValidation.accept(false)
        })
    }

    /**
     * Switching networks is not supported on single tenant builds, so this always reports failure.
     */
    @JvmStatic
    fun switchToNetwork(handler: SubscriptionHandler,
                        networkId: Long,
                        onComplete: MNConsumer<Boolean>)
    {
        Timber.d("Switching to Network $networkId")
        Timber.e("Switch To Network was invoked on a Single Tenant Application Build!")
        // Only logs, then reports false through safeInvoke; the handler and networkId are used
        // only in the log line above.
        MNCallback.safeInvoke(onComplete, false)
    }

    /**
     * Removes the current user from the current network.
     */
    @JvmStatic
    @JvmOverloads
    fun leaveNetwork(handler: SubscriptionHandler, onComplete: MNConsumer<Boolean> = MNConsumer<Boolean> { })
    {
        // Closes the account through AppSession, whereas signOut only ends the session; both
        // forward the logout result unchanged and default to a no-op callback.
        Timber.d("Removing User ${User.current().email} (${User.current().id}) from Network ${Network.current().id}")
        AppSession.terminateAccount(handler, MNConsumer<Boolean> { logoutSuccess ->
            onComplete.accept(logoutSuccess)
        })
    }

    /**
     * Signs the current user out of the current network.
     */
    @JvmStatic
    @JvmOverloads
    fun signOut(handler: SubscriptionHandler, onComplete: MNConsumer<Boolean> = MNConsumer<Boolean> { })
    {
        Timber.d("Sign Out User ${User.current().email} (${User.current().id}) from Network ${Network.current().id}")
        // The true argument is passed to terminateSession as given; onComplete receives whatever
        // Boolean the session layer reports.
        AppSession.terminateSession(handler, true, MNConsumer<Boolean> { logoutSuccess ->
            onComplete.accept(logoutSuccess)
        })
    }

    /**
     * Reboots the application session by fetching the app config again.
     */
    @JvmStatic
    @JvmOverloads
    fun reboot(handler: SubscriptionHandler,
               onResult: MNConsumer<Boolean>,
               showError: Boolean = true)
    {
        // Chains a config fetch into initialFetch, whose result goes to onResult. For example, a
        // failed fetch with the default showError=true shows the terminal failure screen and then
        // reports false; with showError=false it only reports false.
        val fetchResult = MNConsumer<Boolean> { success ->
            if (success)
            {
                initialFetch(handler, onResult)
            }
            else if (showError)
            {
                beginTerminalFailure()
                onResult.accept(false)
            }
            else
            {
                onResult.accept(false)
            }
        }
        AppConfig.fetch(handler, fetchResult)
    }

    /**
     * Performs a general status refresh and allows for configuration of the data that is included
     * in the refresh to be specified.
     */
    @JvmStatic
    @JvmOverloads
    fun refresh(handler: SubscriptionHandler,
                onComplete: MNConsumer<Boolean>,
                refreshContent: Boolean = true,
                refreshUser: Boolean = false,
                refreshNetwork: Boolean = false,
                refreshConfig: Boolean = false)
    {
        Timber.d("Performing General Refresh...")
        // Only NORMAL, ERROR and FAILED may refresh. For example, a call during ADVANCED_BOOT
        // reports false at once and starts no tasks.
        if (!appState.isEqualAny(AppState.NORMAL, AppState.ERROR, AppState.FAILED))
        {
            Timber.w("Refresh Halted: Invalid Application Manager State: " + appState)
            MNCallback.safeInvoke(onComplete, false)
            return
        }
        // A refresh is used as a recovery path, so an error or failed state is reset to NORMAL
        // before any task runs, even if the refresh later fails.
        if (appState.isEqualAny(AppState.ERROR, AppState.FAILED))
        {
            Timber.d("Clearing Error State for Refresh...")
            changeState(AppState.NORMAL)
        }
        // The date-time lookup is reset before refreshing, as initialFetch does too.
        DateTimeFormat.resetLookup()

        // Tasks are added in a fixed order: config, network, user, then content. With the defaults
        // only the content tasks are added: conversations, notifications and, when the events flag
        // is on, live events.
        val chainedExecutor = ChainedExecutor().apply {
            if (refreshConfig)
            {
                // The fetch result is ignored and the task always completes, so a failed config
                // fetch never stops the chain.
                addTask(ChainedTask("Refresh App Config",
                                    true,
                                    { onTaskComplete, _ ->
                                        AppConfig.fetch(handler, MNConsumer<Boolean> { onTaskComplete.run() })
                                    }))
            }
            if (refreshNetwork)
            {
                addTask(ChainedTask("Refreshing Network",
                                    true,
                                    { onTaskComplete, onTaskError ->
                                        Network.current().refresh(handler, { onTaskComplete.run() }, onTaskError)
                                    }))
            }
            if (refreshUser)
            {
                addTask(ChainedTask("Refreshing User",
                    true,
                    { onTaskComplete, onTaskError ->
                        User.current().refresh(handler, { onTaskComplete.run() }, onTaskError)
                    }))
            }
            if (refreshContent)
            {
                // This task completes at once and does no work.
                addTask(ChainedTask("Refresh Conversations",
                                    true,
                                    { onTaskComplete, _ -> onTaskComplete.run() }))
                // The notification refresh is started and the task completes straight away,
                // without waiting for its result.
                addTask(ChainedTask("Refresh Notifications",
                                    true,
                                    { onTaskComplete, _ ->
                                        NotificationManager.refresh()
                                        onTaskComplete.run()
                                    }))
                // The feature flag is read while the chain is built, so a flag change during the
                // refresh does not add or remove this task.
                if (Network.current().isFeatureFlagEnabled(FeatureFlag.EVENTS))
                {
                    addTask(ChainedTask("Checking for Live Events",
                                        false,
                                        { onTaskComplete, _ ->
                                            Network.current().eventFeature.checkForLiveEvents(true)
                                            onTaskComplete.run()
                                        }))
                }
            }
        }

        // The chain's overall success or failure becomes a true or false for onComplete.
        chainedExecutor.execute({
            onComplete.accept(true)
        }, { onComplete.accept(false) })
    }

    /**
     * Fetches the network, FlexSpace collections, user and content for the current session.
     */
    @JvmStatic
    fun initialFetch(handler: SubscriptionHandler, onComplete: MNConsumer<Boolean>)
    {
        Timber.d("Performing Initial Fetch...")
        // Accepts boot-time states as well as NORMAL and ERROR, but not FAILED, PRE_BOOT or
        // UNINITIALIZED. For example, after a forced upgrade (FAILED), a reboot's fetch reports
        // false here.
        if (!appState.isEqualAny(AppState.ADVANCED_BOOT, AppState.ONBOARDING,
                                 AppState.PRE_NORMAL, AppState.NORMAL, AppState.ERROR))
        {
            Timber.w("Fetch Halted: Invalid Application Manager State: " + appState)
            MNCallback.safeInvoke(onComplete, false)
            return
        }
        // Only ERROR is cleared here; the boot states stay as they are, so launchAppCore is what
        // moves them to NORMAL.
        if (appState == AppState.ERROR)
        {
            Timber.d("Clearing Error State for Fetch...")
            changeState(AppState.NORMAL)
        }
        DateTimeFormat.resetLookup()

        val chainedExecutor = ChainedExecutor().apply {
            addTask(ChainedTask("Fetch Network",
                true,
                { onTaskComplete, onTaskError ->
                    Network.current().refresh(handler, { onTaskComplete.run() }, onTaskError)
                }))
            // Both callbacks complete the task, so a failed FlexSpace collection fetch never stops
            // the user and content fetches that follow.
            addTask(ChainedTask("Fetch FlexSpace Collections (Optional)",
                true,
                { onTaskComplete, _ ->
                    Network.current().fetchFlexSpaceCollections(handler,
                                                                { onTaskComplete.run() },
                                                                { onTaskComplete.run() })
                }))
            addTask(ChainedTask("Fetch User",
                true,
                { onTaskComplete, onTaskError ->
                    User.current().refresh(handler, { onTaskComplete.run() }, onTaskError)
                }))
            // This task completes at once and does no work.
            addTask(ChainedTask("Fetch Content",
                                true,
                                { onTaskComplete, _ -> onTaskComplete.run() }))
        }

        chainedExecutor.execute({
            onComplete.accept(true)
        }, { onComplete.accept(false) })
    }

    /**
     * Launches the application core: switches to the normal state, starts the background fetches and
     * shows the main fragment.
     */
    @JvmStatic
    fun launchAppCore(initialLaunch: Boolean)
    {
        Timber.d("Launching Application Core... Initial launch = " + initialLaunch)
        // The core needs a logged-in session. Without one, it shows the terminal failure screen
        // and leaves the state as it was.
        if (!AppSession.isLoggedIn())
        {
            Timber.e("User Session Required to Launch Core!")
            beginTerminalFailure()
            return
        }
        changeState(AppState.NORMAL)
        if (initialLaunch)
        {
            // App starts are counted for review prompts only on the first launch, not on
            // relaunches.
            AppReviewHelper.trackAppStart()
        }
        // Onboarding data is cleared once the core takes over.
        ExternalOnboarding.clear()

        // Started without waiting: the main activity serves as the handler and both callbacks are
        // empty, so failures here do not affect the launch.
        Network.current().fetchFlexSpaceCollections(
            MBApplication.getMainActivity(),
            { },
            { }
        )

        Network.current().eventFeature.checkForLiveEvents(true)
        // Gift definitions are fetched only when gamification points are enabled, again without
        // waiting for the result.
        if (Network.current().isGamificationPointsEnabled)
        {
            Network.current().fetchGiftDefinitions(
                MBApplication.getMainActivity(),
                { },
                { }
            )
        }

        NotificationManager.refresh()
        MBApplication.scope.launch { }

        // The drawer is refreshed before the main fragment replaces the current screen.
        MBApplication.getMainActivity().refreshDrawer()

        // The first launch shows the main fragment with no animation; later launches slide it in
        // from the right.
        FragmentNavigator.showFragment(MainFragment(), true,
                                       if (initialLaunch) FragmentAnimation.NONE
                                       else               FragmentAnimation.SLIDE_RIGHT)

        // Stops the launch-time monitor that the failure branches of finishBoot cancel instead.
        FirebaseUtils.stopMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
    }

    /**
     * The app's contrast mode. Setting it stores the mode in the preferences and applies it as the
     * default night mode.
     */
    @JvmStatic
    var appContrastMode : AppContrastMode = AppContrastMode.FOLLOW_SYSTEM
        set(value)
        {
            // The setter first stores the mode's uiMode integer in preferences and applies it as
            // the default night mode, then updates the field. The FOLLOW_SYSTEM initializer does
            // not go through this setter, so it is neither stored nor applied.
            SharedPrefUtil.putInteger("pref_app_contrast_mode", value.uiMode)
            AppCompatDelegate.setDefaultNightMode(value.uiMode)
            field = value
        }

    /**
     * Performs startup housekeeping and initializes the global model.
     */
    @JvmStatic
    fun initialize()
    {
        Timber.d("Initializing Application...")

        Timber.d("Initial Housekeeping...")
        // Housekeeping runs before the global model is initialized: old preference fields, the
        // HTML component's cache and cookies, then the boot time delta.
        SharedPrefUtil.deprecateUnusedFields()
        HtmlComponent.clearCacheAndCookies()
        TimeKeeper.getInstance().markSystemBootDelta()

        Timber.d("Global Model Initialization...")
        AppModel.getInstance().initialize()

        Timber.d("Initialization Complete!")
        // PRE_BOOT is set only after the model is initialized, so this state means initialization
        // has finished.
        changeState(AppState.PRE_BOOT)
    }

    /**
     * Changes the application state, logging the transition.
     */
    fun changeState(newState : AppState)
    {
        // Transitions are not checked: any state may follow any other, including the same state
        // again.
        Timber.d("App State Change: $appState -> $newState")
        appState = newState
    }
}
