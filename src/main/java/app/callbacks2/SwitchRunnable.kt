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
import androidx.media3.exoplayer.mediacodec.f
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
            // Requires `p0` to be non-null and to hold a hover-exit event. Any other action throws
            // before `m` is called.
            1 ->
            {
                val view = target as AndroidComposeView
                view.v0 = false
                val lastEvent = view.p0!!
                if (lastEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT)
                {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.m(lastEvent)
            }
            2 ->
            {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section is closed in `finally`, so begin/end stay paired on this
                // thread even when the traced call throws.
                Trace.beginSection("measureAndLayout")
                try
                {
                    delegate.a.measureAndLayout()
                }
                finally
                {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try
                {
                    delegate.c()
                }
                finally
                {
                    Trace.endSection()
                }
                // Reached only if both calls return normally. If either throws, `H` keeps its
                // value.
                delegate.H = false
            }
            3 ->
            {
                val carousel = target as Carousel
                // The duration is set first so that the chosen transition uses `v`.
                carousel.i.setTransitionDuration(carousel.v)
                if (carousel.u < carousel.h)
                {
                    carousel.i.transitionToState(carousel.n, carousel.v)
                }
                else
                {
                    carousel.i.transitionToState(carousel.o, carousel.v)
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
                // Acts only once `l0` reaches 300000. It then reports and resets the count to 0.
                if (sink.l0 >= 300000L)
                {
                    sink.t.onSilenceSkipped()
                    sink.l0 = 0L
                }
            }
            6 ->
            {
                val callback = target as f
                // Nothing is done while `m` is true. The counter is decremented under the lock on
                // `a`.
                synchronized(callback.a)
                {
                    if (!callback.m)
                    {
                        callback.l -= 1L
                        val pendingCount = callback.l
                        if (pendingCount <= 0L)
                        {
                            // A negative count is stored in `n` as an exception instead of being
                            // thrown here. At exactly zero, `a()` runs.
                            if (pendingCount < 0L)
                            {
                                val e = IllegalStateException()
                                synchronized(callback.a)
                                {
                                    callback.n = e
                                }
                            }
                            else
                            {
                                callback.a()
                            }
                        }
                    }
                }
            }
            7 ->
            {
                val provider = target as CompositingVideoSinkProvider
                // At zero, `d.a()` runs. Below zero, this throws with the negative count as its
                // message.
                val count = provider.m - 1
                provider.m = count
                if (count <= 0)
                {
                    if (count < 0)
                    {
                        throw IllegalStateException(provider.m.toString())
                    }
                    provider.d.a()
                }
            }
            8 -> (target as DefaultTimeBar).d(false)
            9 -> (target as PlayerControlView).k()
            10 -> (target as PlayerView).invalidate()
            11 ->
            {
                val tracker = target as InvalidationTracker
                // All three resets happen under the lock on `o`.
                synchronized(tracker.o)
                {
                    tracker.h = false
                    tracker.j.resetTriggerState()
                    tracker.i?.close()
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
            14 -> ComponentDialog.a((target as ComponentDialog))
            15 ->
            {
                val reporter = target as FullyDrawnReporter
                synchronized(reporter.c)
                {
                    reporter.e = false
                    // Reports only when `d` is 0 and `f` is false. `e` is cleared either way.
                    if (reporter.d == 0 && !reporter.f)
                    {
                        reporter.b.invoke()
                        reporter.fullyDrawnReported()
                    }
                }
            }
            16 -> AppEventQueue.c((target as FlushReason))
            17 -> UserDataStore.b((target as android.os.Bundle))
            18 -> AppEventsConversionsAPITransformerWebRequests.a((target as GraphRequest))
            19 -> CodelessMatcher.a((target as CodelessMatcher))
            20 -> CancellationTokenSource.a((target as CancellationTokenSource))
            21 -> Task.Companion.g((target as TaskCompletionSource<*>))
            22 -> FacebookWebFallbackDialog.d((target as FacebookWebFallbackDialog))
            23 -> FetchedAppGateKeepersManager.a((target as FetchedAppGateKeepersManager.Callback))
            24 -> FetchedAppSettingsManager.c((target as FetchedAppSettingsManager.FetchedAppSettingsCallback))
            25 -> FileLruCache.b((target as Array<File>))
            26 -> FileLruCache.a((target as FileLruCache))
            27 -> DeviceAuthDialog.h((target as DeviceAuthDialog))
            28 -> ToolTipPopup.b((target as ToolTipPopup))
            else -> ViewUtils.requestFocusAndShowKeyboard ((target as EditText),false)
        }
    }
}
