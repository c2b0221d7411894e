@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import android.os.Trace
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback as f
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.room.InvalidationTracker
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.internal.ViewUtils
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.presenters.permission.DevicePermissionHandler
import app.consumers3.DispatchingConsumer
import runnables.PendingRunnableHolder
import java.io.File

/**
 * Runnable that runs one of several tasks on [target], chosen by [caseId].
 */
class SwitchRunnable(private val target: Any, private val caseId: Int) : Runnable
{
    // A `target` that is not the type its case casts to throws ClassCastException.
    override fun run()
    {
        when (caseId)
        {
            0 -> (target as SettingsPlanFragment).scrollToTop()
            // Requires `previousMotionEvent` to be non-null and to hold a hover-exit event. Any other action throws
            // before `handleMotionEvent` is called.
            1 ->
            {
                val view = target as AndroidComposeView
                view.hoverExitReceived = false
                val lastEvent = view.previousMotionEvent!!
                if (lastEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT)
                {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.handleMotionEvent(lastEvent)
            }
            2 ->
            {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section is closed in `finally`, so begin/end stay paired on this
                // thread even when the traced call throws.
                Trace.beginSection("measureAndLayout")
                try
                {
                    delegate.view.measureAndLayout()
                }
                finally
                {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try
                {
                    delegate.checkForSemanticsChanges()
                }
                finally
                {
                    Trace.endSection()
                }
                // Reached only if both calls return normally. If either throws, `checkingForSemanticsChanges` keeps its
                // value.
                delegate.checkingForSemanticsChanges = false
            }
            3 ->
            {
                val carousel = target as Carousel
                // The duration is set first so that the chosen transition uses `mAnimateTargetDelay`.
                carousel.mMotionLayout.setTransitionDuration(carousel.mAnimateTargetDelay)
                if (carousel.mTargetIndex < carousel.mIndex)
                {
                    carousel.mMotionLayout.transitionToState(carousel.previousState, carousel.mAnimateTargetDelay)
                }
                else
                {
                    carousel.mMotionLayout.transitionToState(carousel.nextState, carousel.mAnimateTargetDelay)
                }
            }
            4 ->
            {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }
            5 ->
            {
                val sink = target as DefaultAudioSink
                // Acts only once `accumulatedSkippedSilenceDurationUs` reaches 300000. It then reports and resets the count to 0.
                if (sink.accumulatedSkippedSilenceDurationUs >= 300000L)
                {
                    sink.listener!!.onSilenceSkipped()
                    sink.accumulatedSkippedSilenceDurationUs = 0L
                }
            }
            6 ->
            {
                val callback = target as f
                // Nothing is done while `shutDown` is true. The counter is decremented under the lock on
                // `lock`.
                synchronized(callback.lock)
                {
                    if (!callback.shutDown)
                    {
                        callback.pendingFlushCount -= 1L
                        val pendingCount = callback.pendingFlushCount
                        if (pendingCount <= 0L)
                        {
                            // A negative count is stored in `internalException` as an exception instead of being
                            // thrown here. At exactly zero, `flushInternal()` runs.
                            if (pendingCount < 0L)
                            {
                                val e = IllegalStateException()
                                synchronized(callback.lock)
                                {
                                    callback.internalException = e
                                }
                            }
                            else
                            {
                                callback.flushInternal()
                            }
                        }
                    }
                }
            }
            7 ->
            {
                val provider = target as CompositingVideoSinkProvider
                // At zero, `videoFrameRenderControl.flush()` runs. Below zero, this throws with the negative count as its
                // message.
                val count = provider.pendingFlushCount - 1
                provider.pendingFlushCount = count
                if (count <= 0)
                {
                    if (count < 0)
                    {
                        throw IllegalStateException(provider.pendingFlushCount.toString())
                    }
                    provider.videoFrameRenderControl.flush()
                }
            }
            8 -> (target as DefaultTimeBar).stopScrubbing(false)
            9 -> (target as PlayerControlView).updateProgress()
            10 -> (target as PlayerView).invalidate()
            11 ->
            {
                val tracker = target as InvalidationTracker
                // All three resets happen under the lock on `trackerLock`.
                synchronized(tracker.trackerLock)
                {
                    tracker.initialized = false
                    tracker.observedTableTracker.resetTriggerState()
                    tracker.cleanupStatement?.close()
                }
            }
            12 ->
            {
                val composite = target as PermissionsRequestComposite
                // Uses the first requested permission. An empty map throws NoSuchElementException.
                val permission = composite.requestedPermissions.entries.iterator().next().key
                // The result is routed back through case 13 of the consumer.
                DevicePermissionHandler.handlePermission(false, DispatchingConsumer(composite, permission, 13), permission)
            }
            13 ->
            {
                val holder = target as PendingRunnableHolder
                val runnable = holder.runnable
                if (runnable != null)
                {
                    // The holder is cleared only after `run` returns. If it throws, the runnable
                    // stays in place.
                    runnable.run()
                    holder.runnable = null
                }
            }
            // The library's private back-press lambda is not reachable; cancel() does its work (Dialog's default back press).
            14 -> (target as ComponentDialog).cancel()
            15 ->
            {
                val reporter = target as FullyDrawnReporter
                synchronized(reporter.lock)
                {
                    reporter.reportPosted = false
                    // Reports only when `reporterCount` is 0 and `reportedFullyDrawn` is false.
                    // `reportPosted` is cleared either way.
                    if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn)
                    {
                        reporter.reportFullyDrawn.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            16 -> AppEventQueue.flushAndWait((target as FlushReason))
            17 -> UserDataStore.setUserDataAndHash((target as android.os.Bundle))
            18 -> AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint((target as GraphRequest))
            19 -> (target as CodelessMatcher).matchViews()
            20 -> (target as CancellationTokenSource).run {
                synchronized(lock) { scheduledCancellation = null }
                cancel()
            }
            21 -> (target as TaskCompletionSource<*>).trySetResult(null)
            // The library's private close-wait lambda is not reachable, and cancel() would post the wait again: dismiss() closes it.
            22 -> (target as FacebookWebFallbackDialog).dismiss()
            23 -> (target as FetchedAppGateKeepersManager.Callback).onCompleted()
            24 -> (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
            25 -> (target as Array<File>).forEach { it.delete() }
            26 -> (target as FileLruCache).trim()
            27 -> (target as DeviceAuthDialog).poll()
            28 -> (target as ToolTipPopup).dismiss()
            else -> ViewUtils.requestFocusAndShowKeyboard ((target as EditText),false)
        }
    }
}
