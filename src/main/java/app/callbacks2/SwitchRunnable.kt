/*
 * Runs one of 30 fixed jobs on `target`, picked by `caseId`: cases 0 to 28, plus a fallback that
 * focuses an `EditText` and shows the keyboard. Each case first casts `target` to the type it
 * needs, so a wrong pairing fails with `ClassCastException` before any work. Many cases read or
 * write non-public fields and call non-public methods through the `compat` helpers, naming the
 * declaring class each time. The file-level suppression lets the code reference members of other
 * modules that are not normally visible, such as `measureAndLayout` and `dispatchPauseIfNeeded`.
 * The only state is the immutable pair of `target` and `caseId`, so one instance can be posted
 * repeatedly.
 */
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
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.audio.AudioSink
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
import compat.callHidden
import compat.hiddenField
import compat.setHiddenField
import runnables.PendingRunnableHolder
import java.io.File

/**
 * Runnable that runs one of several tasks on [target], chosen by [caseId].
 */
class SwitchRunnable(private val target: Any, private val caseId: Int) : Runnable
{
    override fun run()
    {
        // Any `caseId` outside 0..28, including a negative one, falls to the `else` branch and
        // must then come with an `EditText` target.
        when (caseId)
        {
            0 -> (target as SettingsPlanFragment).scrollToTop()
            // Requires `previousMotionEvent` to be non-null and to hold a hover-exit event. Any other action throws
            // before `handleMotionEvent` is called.
            1 ->
            {
                val view = target as AndroidComposeView
                // The flag is cleared before the event check, so it stays cleared even when the
                // check throws.
                view.setHiddenField(AndroidComposeView::class.java, "hoverExitReceived", false)
                val lastEvent = view.hiddenField<MotionEvent?>(AndroidComposeView::class.java, "previousMotionEvent")!!
                if (lastEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT)
                {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                // The same event object that passed the hover-exit check is replayed into
                // `handleMotionEvent`.
                view.callHidden<Any?>(AndroidComposeView::class.java, "handleMotionEvent-8iAsVTc", lastEvent)
            }
            2 ->
            {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step gets its own trace section, so traces show measuring and the semantics
                // check apart. The `finally` blocks end a section even when the step throws, which
                // keeps `beginSection`/`endSection` calls paired on this thread.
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
                    delegate.callHidden<Unit>(AndroidComposeViewAccessibilityDelegateCompat::class.java, "checkForSemanticsChanges")
                }
                finally
                {
                    Trace.endSection()
                }
                // Reached only if both calls return normally. If either throws, `checkingForSemanticsChanges` keeps its
                // value.
                delegate.setHiddenField(AndroidComposeViewAccessibilityDelegateCompat::class.java, "checkingForSemanticsChanges", false)
            }
            3 ->
            {
                val carousel = target as Carousel
                val c = Carousel::class.java
                val motionLayout = carousel.hiddenField<MotionLayout>(c, "mMotionLayout")
                val delay = carousel.hiddenField<Int>(c, "mAnimateTargetDelay")
                // The duration is set first so that the chosen transition uses `mAnimateTargetDelay`.
                motionLayout.setTransitionDuration(delay)
                // Example: `mTargetIndex` 2 and `mIndex` 5 give 2 < 5, so the carousel goes to
                // `previousState`. Equal indices, or a target after the current index, go to
                // `nextState`.
                if (carousel.hiddenField<Int>(c, "mTargetIndex") < carousel.hiddenField<Int>(c, "mIndex"))
                {
                    motionLayout.transitionToState(carousel.hiddenField<Int>(c, "previousState"), delay)
                }
                else
                {
                    motionLayout.transitionToState(carousel.hiddenField<Int>(c, "nextState"), delay)
                }
            }
            4 ->
            {
                val owner = target as ProcessLifecycleOwner
                // The pause check runs before the stop check, matching the lifecycle order in
                // which ON_PAUSE comes before ON_STOP.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }
            5 ->
            {
                val sink = target as DefaultAudioSink
                val c = DefaultAudioSink::class.java
                // Acts only once `accumulatedSkippedSilenceDurationUs` reaches 300000. It then reports and resets the count to 0.
                if (sink.hiddenField<Long>(c, "accumulatedSkippedSilenceDurationUs") >= 300000L)
                {
                    // Example: 250000 does nothing, while 320000 reports once and resets the count
                    // to 0, dropping the extra 20000. A null `listener` throws here, before the
                    // reset, so the count is kept.
                    sink.hiddenField<AudioSink.Listener?>(c, "listener")!!.onSilenceSkipped()
                    sink.setHiddenField(c, "accumulatedSkippedSilenceDurationUs", 0L)
                }
            }
            6 ->
            {
                val callback = target as f
                val c = f::class.java
                // Nothing is done while `shutDown` is true. The counter is decremented under the lock on
                // `lock`.
                synchronized(callback.hiddenField<Any>(c, "lock"))
                {
                    if (!callback.hiddenField<Boolean>(c, "shutDown"))
                    {
                        // Reading, decrementing and writing back all happen under the lock, so two
                        // concurrent runs cannot lose a decrement. Example: 2 becomes 1 and
                        // nothing more happens; 1 becomes 0 and `flushInternal` runs; 0 becomes -1
                        // and an exception is stored.
                        callback.setHiddenField(c, "pendingFlushCount", callback.hiddenField<Long>(c, "pendingFlushCount") - 1L)
                        val pendingCount = callback.hiddenField<Long>(c, "pendingFlushCount")
                        if (pendingCount <= 0L)
                        {
                            // A negative count is stored in `internalException` as an exception instead of being
                            // thrown here. At exactly zero, `flushInternal()` runs.
                            if (pendingCount < 0L)
                            {
                                val e = IllegalStateException()
                                // Taking the same monitor again is allowed because JVM monitors
                                // are reentrant.
                                synchronized(callback.hiddenField<Any>(c, "lock"))
                                {
                                    callback.setHiddenField(c, "internalException", e)
                                }
                            }
                            else
                            {
                                callback.callHidden<Unit>(c, "flushInternal")
                            }
                        }
                    }
                }
            }
            7 ->
            {
                val provider = target as CompositingVideoSinkProvider
                val c = CompositingVideoSinkProvider::class.java
                // At zero, `videoFrameRenderControl.flush()` runs. Below zero, this throws with the negative count as its
                // message.
                val count = provider.hiddenField<Int>(c, "pendingFlushCount") - 1
                // The decremented value is stored before the sign check, so a negative count stays
                // stored after the throw. Example: 1 becomes 0 and triggers the flush; 0 becomes
                // -1 and throws with the message "-1".
                provider.setHiddenField(c, "pendingFlushCount", count)
                if (count <= 0)
                {
                    if (count < 0)
                    {
                        throw IllegalStateException(provider.hiddenField<Int>(c, "pendingFlushCount").toString())
                    }
                    // `flush` is looked up on the runtime class of the stored object, not on a
                    // declared type.
                    provider.hiddenField<Any>(c, "videoFrameRenderControl").let { it.callHidden<Unit>(it.javaClass, "flush") }
                }
            }
            8 -> (target as DefaultTimeBar).callHidden<Unit>(DefaultTimeBar::class.java, "stopScrubbing", false)
            9 -> (target as PlayerControlView).callHidden<Unit>(PlayerControlView::class.java, "updateProgress")
            10 -> (target as PlayerView).invalidate()
            11 ->
            {
                val tracker = target as InvalidationTracker
                val c = InvalidationTracker::class.java
                // All three resets happen under the lock on `trackerLock`.
                synchronized(tracker.hiddenField<Any>(c, "trackerLock"))
                {
                    tracker.setHiddenField(c, "initialized", false)
                    tracker.hiddenField<InvalidationTracker.ObservedTableTracker>(c, "observedTableTracker").resetTriggerState()
                    // `?.` skips `close` when no statement is held.
                    tracker.cleanupStatement?.close()
                }
            }
            12 ->
            {
                val composite = target as PermissionsRequestComposite
                // Takes the first key in the map's iteration order. An empty map throws
                // `NoSuchElementException` here, before `handlePermission` is called.
                val permission = composite.requestedPermissions.entries.iterator().next().key
                // The consumer is built with case 13 and the chosen permission.
                DevicePermissionHandler.handlePermission(false, DispatchingConsumer(composite, permission, 13), permission)
            }
            13 ->
            {
                val holder = target as PendingRunnableHolder
                val runnable = holder.runnable
                // A null runnable means nothing is pending, so later runs after the first are
                // no-ops.
                if (runnable != null)
                {
                    runnable.run()
                    // The reference is cleared only after `run` returns. If it throws, the
                    // runnable stays set and will run again the next time.
                    holder.runnable = null
                }
            }
            // The library's private back-press lambda is not reachable; cancel() does its work when the dialog is cancelable (Dialog's default back press).
            14 -> (target as ComponentDialog).let { if (it.hiddenField<Boolean>(android.app.Dialog::class.java, "mCancelable")) it.cancel() }
            15 ->
            {
                val reporter = target as FullyDrawnReporter
                val c = FullyDrawnReporter::class.java
                synchronized(reporter.hiddenField<Any>(c, "lock"))
                {
                    reporter.setHiddenField(c, "reportPosted", false)
                    // Reports only when `reporterCount` is 0 and `reportedFullyDrawn` is false.
                    // `reportPosted` is cleared either way.
                    if (reporter.hiddenField<Int>(c, "reporterCount") == 0 && !reporter.hiddenField<Boolean>(c, "reportedFullyDrawn"))
                    {
                        // Both the stored lambda and `fullyDrawnReported()` run while the lock is
                        // still held, lambda first.
                        reporter.hiddenField<() -> Unit>(c, "reportFullyDrawn").invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            // In cases 16 to 18, `target` is the argument to a static call rather than the object
            // acted on.
            16 -> AppEventQueue.flushAndWait((target as FlushReason))
            17 -> UserDataStore.setUserDataAndHash((target as android.os.Bundle))
            18 -> AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint((target as GraphRequest))
            19 -> (target as CodelessMatcher).callHidden<Unit>(CodelessMatcher::class.java, "matchViews")
            20 -> (target as CancellationTokenSource).run {
                // `scheduledCancellation` is cleared under the lock first, and `cancel()` then
                // runs outside it.
                synchronized(hiddenField<Any>(CancellationTokenSource::class.java, "lock")) { setHiddenField(CancellationTokenSource::class.java, "scheduledCancellation", null) }
                cancel()
            }
            // `trySetResult` returns false when the task has already finished; that result is
            // ignored, so a late run changes nothing.
            21 -> (target as TaskCompletionSource<*>).trySetResult(null)
            // The library's private close-wait lambda is not reachable; with the page marked unfinished, cancel() cancels at once and reports it.
            22 -> (target as FacebookWebFallbackDialog).run {
                setHiddenField(com.facebook.internal.WebDialog::class.java, "isPageFinished", false)
                cancel()
            }
            23 -> (target as FetchedAppGateKeepersManager.Callback).onCompleted()
            24 -> (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
            // The cast to `Array<File>` is not checked element by element, because of erasure.
            // `File.delete` signals failure only by returning false, which is ignored here, so a
            // file that cannot be removed, such as a non-empty directory, is left in place
            // silently.
            25 -> (target as Array<File>).forEach { it.delete() }
            26 -> (target as FileLruCache).callHidden<Unit>(FileLruCache::class.java, "trim")
            27 -> (target as DeviceAuthDialog).callHidden<Unit>(DeviceAuthDialog::class.java, "poll")
            28 -> (target as ToolTipPopup).dismiss()
            else -> ViewUtils.requestFocusAndShowKeyboard ((target as EditText),false)
        }
    }
}
