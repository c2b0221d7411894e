/*
 * Drives two stages of app boot, and the private kind code decides which input it expects. Kind 0
 * takes the configuration result. On success it sets the BOOT state, starts FCM, resumes
 * impression tracking, initializes the session on the primary network, and then branches on the
 * session state; on failure it routes by error code. Kind 1 takes the session restore result and
 * finishes boot.
 */
package app.boot.callbacks

import app.onboarding.OnboardingCallbackRouter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrino.android.app.analytics.ImpressionsTracker
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppConfigResult
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AppState
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable
import timber.log.Timber

/**
 * Kind is set only through the two public constructors, which differ just in parameter order, so
 * swapping the arguments changes the input type acceptThrows expects.
 */
class BootSequenceConsumer private constructor(private val kind: Int, private val callback: MNConsumer<Any?>, private val handler: SubscriptionHandler) :
  MNConsumer<Any?>, Serializable {

  // Handles the result of a session restore.
  constructor(callback: MNConsumer<Any?>, handler: SubscriptionHandler) : this(1, callback, handler)

  // Handles the result of the configuration fetch.
  constructor(handler: SubscriptionHandler, callback: MNConsumer<Any?>) : this(0, callback, handler)

  override fun acceptThrows(o: Any?) {
    when (kind) {
      0 -> {
        val it = o as AppConfigResult
        if (it.isSuccess) {
          App.changeState(AppState.BOOT)
          Timber.d("Initializing FCM Token...")
          MBApplication.getMainActivity().initializeFCM()
          Timber.d("Initializing Impression Tracker...")
          ImpressionsTracker.getInstance().resume()
          Timber.d("Initializing App Session...")
          AppSession.initialize(AppConfig.getPrimaryNetwork())
          // State 1 defers the answer: the restore goes through OnboardingCallbackRouter with code
          // 12, which holds the callback. State 2 answers true and then starts terminal failure.
          // State 11 and every other state answer false at once.
          when (AppSession.getCurrentState()) {
            1 -> {
              Timber.d("Restoring Session...")
              AppSession.restore(handler, OnboardingCallbackRouter(12, callback))
            }
            2 -> {
              Timber.e("Session Refreshed Failed: Application Authorization Rejected!")
              callback.accept(true)
              App.beginTerminalFailure()
            }
            11 -> {
              callback.accept(false)
            }
            else -> {
              callback.accept(false)
            }
          }
        }
        else {
          Timber.e("Boot Sequence Failure. Configuration Error Code: " + it.errorCode)
          // Every configuration error answers true before the code-specific handling. Code 2 shows
          // connection lost, 10 shows the upgrade prompt with the boot message, and any other code
          // records originalError and fails terminally.
          callback.accept(true)
          when (it.errorCode) {
            2    -> {
              App.beginConnectionLost()
            }
            10   -> {
              App.beginUpgradeRequired(AppConfig.getBootMessage())
            }
            else -> {
              FirebaseCrashlytics.getInstance().recordException(it.originalError!!)
              App.beginTerminalFailure()
            }
          }
        }
        Unit
      }
      else -> {
        o as AppSessionResult
        Timber.d("Session Restore Complete. Concluding Reboot Sequence...")
        MNCallback.safeInvoke(callback, true)
        // RealtimeResultConsumer(1) only casts its input to Boolean.
        App.finishBoot(handler, RealtimeResultConsumer(1))
      }
    }
  }
}
