/*
 * Adapts one object to many callback interfaces: each override casts target to the class that
 * method needs and forwards to it, so the constructor must receive a target matching whichever
 * interface the caller invokes, or the cast throws ClassCastException. The type code only changes
 * behaviour in accept(data), onCompleted(GraphResponse), e, f and onComplete, where a when block
 * picks a case; every other override ignores it. Most methods are one-step forwards, while then
 * parses a messaging response bundle and e copies a connection result into the controller object
 * it receives. The class keeps no state beyond target and type.
 */
package search.sort

import media.ControllerTask
import media.PlayerWrapper
import media.SessionPositionInfo
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.Surface
import androidx.core.app.SharedElementCallback
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.q_2
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.session.CommandButton
import androidx.media3.session.I_2
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.Q_2
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.media3.session.a0_2
import androidx.media3.session.d0_2
import androidx.media3.session.e0
import androidx.media3.session.f0_2
import androidx.media3.session.z_2
import coil.EventListener
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.facebook.GraphResponse
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.t_2
import com.google.firebase.messaging.w
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.extensions.empty
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.recycler.PaginationResult
import java.io.IOException
import kotlin.text.Regex
import org.apache.commons.io.function.IOBaseStream
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOPredicate
import org.apache.commons.io.function.IORunnable

/**
 * Implements several callback interfaces in one class. [target] is the object each callback works on,
 * and [type] selects the case where one interface serves more than one callback.
 */
class MultiCaseCallback(val target: Any, val type: Int) : MNResponder<Any?, Any?>,
    AnimatableView.Listener,
    EventListener.Factory, IOPredicate<Any?>, AccessibilityManagerCompat.TouchExplorationStateChangeListener, IOFunction<Any?, Any?>,
    ControllerTask, Consumer<Any>, d0_2, a0_2, SharedElementCallback.OnSharedElementsReadyListener,
    ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>, q_2, ProgressiveMediaExtractor.Factory,
    DefaultTrackSelector.TrackInfo.Factory<androidx.media3.exoplayer.trackselection.c_2>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, DaemonRequest.Callback,
    LoginClient.OnCompletedListener, ImageRequest.Callback, Continuation<Any?, Any?>, OnCompleteListener<Any?> {

    @Throws(Throwable::class)
    override fun accept(data: Any?): Any? {
        // Types 0 and 13 are explicit; any other code, for example 5, treats data as a MediaDevice
        // and returns its cleaned label.
        when (type) {
            0 -> {
                data as PaginationResult
                val frag = target as SearchFragment
                frag.viewModel.onHighlightedHashtagFetch()
                return true
            }
            13 -> {
                val checkBoxModel = data as CheckBoxModel
                // The action button's enabled state is the inverse of the checkbox: checked gives
                // markEnabled(false), unchecked gives markEnabled(true).
                val frag = target as MigrationAuthorizationPopup
                (frag.actionButton.getModel() as ButtonModel).markEnabled(
                    !checkBoxModel.isChecked
                )
                return true
            }
            else -> {
                val device = data as MediaDevice
                var label = device.label
                // Keep only letters and spaces of the device label
                label =
                    Regex("[^A-Za-z ]").replace(label, String.empty)
                // Digits, punctuation and letters outside A to Z and a to z, including accented
                // ones, are all replaced with String.empty, while spaces pass through unchanged.
                return label
            }
        }
    }

    /**
     * The request is not inspected, so every image request gets the same listener instance, the
     * target itself.
     */
    override fun create(request: coil.request.ImageRequest): EventListener {
        return target as EventListener
    }

    /**
     * Delegates to the target predicate's a method with the same argument.
     */
    override fun test(t: Any?): Boolean {
        return (target as IOPredicate<Any?>).a(t)
    }

    /**
     * Enabling touch exploration makes the search bar focusable in touch mode, and disabling it
     * clears that flag.
     */
    override fun onTouchExplorationStateChanged(z: Boolean) {
        val frag = target as SearchBar
        frag.isFocusableInTouchMode = z
    }

    /**
     * Reads the registration token from the messaging response bundle.
     */
    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException::class.java rethrows a task failure that is an IOException as
        // is, so callers see the same exception type as the checks below; a null bundle is mapped
        // to SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are tried in order: registration_id first, then unregistered, and only when both
        // are missing is the error key consulted.
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                // The error value RST is renamed to INSTANCE_ID_RESET; any other error text
                // becomes the exception message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with none of the three keys is logged with a fresh Throwable to capture
                // the stack, then reported like a missing bundle.
                android.util.Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        // Returns either the registration_id value or, when that is absent, the unregistered
        // value.
        return string
    }

    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupport: IntArray
    ): List<androidx.media3.exoplayer.trackselection.c_2> {
        // Builds one entry per track, in index order, each sharing rendererIndex, the group and
        // the target Parameters; a group of length 3 yields entries for indices 0, 1 and 2, and
        // formatSupport must have at least trackGroup.length elements.
        val builder = ImmutableList.builder<androidx.media3.exoplayer.trackselection.c_2>()
        var trackIndex = 0
        while (trackIndex < trackGroup.length) {
            val support = formatSupport[trackIndex]
            // The target is cast inside the loop, so an empty group returns an empty list without
            // ever checking the target's class.
            val para = target as DefaultTrackSelector.Parameters
            builder.add(
                androidx.media3.exoplayer.trackselection.c_2(rendererIndex, trackGroup, trackIndex, para, support)
            )
            trackIndex++
        }
        return builder.build()
    }

    override fun invoke(eventListener: Any, flags: FlagSet) {
        val frag = target as SimpleBasePlayer
        val tracks = eventListener as Player.Listener
        // Wraps the raw flags in Player.Events and reports them with the target player as the
        // event source.
        tracks.onEvents(frag, Player.Events(flags))
    }

    /**
     * Each instance always delivers the Tracks value it was built with as its target.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onTracksChanged(target as Tracks)
    }

    /**
     * The playerId is ignored; each call wraps the same target extractors factory in a new
     * BundledExtractorsAdapter.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        val extractorsFactory = target as ExtractorsFactory
        return BundledExtractorsAdapter(extractorsFactory)
    }

    override fun onCompleted(response: ImageResponse) {
        val frag = target as ProfilePictureView
        ProfilePictureView.a(frag, response)
    }

    override fun onCompleted(result: LoginClient.Result?) {
        val frag = target as LoginFragment
        LoginFragment.h(frag, result)
    }

    /**
     * The target is the Surface to attach, applied to whichever PlayerWrapper this consumer
     * receives.
     */
    override fun accept(player: Any) {
        val wrapper = player as PlayerWrapper
        wrapper.setVideoSurface(target as Surface)
    }

    override fun onCompleted(response: GraphResponse) {
        // Type 22 routes the response to a ContextChooseDialog, 23 to a ContextCreateDialog, and
        // any other code to a ContextSwitchDialog.
        when (type) {
            22 -> {
                val frag = target as ContextChooseDialog
                ContextChooseDialog.a(frag, response)
            }
            23 -> {
                val frag = target as ContextCreateDialog
                ContextCreateDialog.b(frag, response)
            }
            else -> {
                val frag = target as ContextSwitchDialog
                ContextSwitchDialog.a(frag, response)
            }
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        val frag = target as RandomTrackSelection.Factory
        // The definition supplies group, tracks and type, and the last argument comes from the
        // target factory's a field.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, frag.a)
    }

    override fun e(pbi: z_2) {
       // Type 6 applies a connection result held by the target; any other code applies a position
       // update from the target.
       when (type) {
            6 -> {
                // A second connection result finds A already set, so it logs, releases through x()
                // and returns before any field is overwritten.
                if (pbi.A != null) {
                Log.e(
                    "MCImplBase",
                    "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                )
                pbi.x().release()
                return
                }
                // Plain fields are copied before derived ones are computed: v depends on t and u,
                // and r depends on q, s and v, so reordering these assignments would compute from
                // stale values.
                val connectionResult = target as androidx.media3.session.b
                pbi.A = connectionResult.c
                pbi.p = connectionResult.d
                pbi.s = connectionResult.e
                pbi.t = connectionResult.f
                pbi.u = connectionResult.g
                pbi.v = z_2.q(pbi.t, pbi.u)
                pbi.q = connectionResult.k
                pbi.r =
                    CommandButton.a(
                        pbi.q,
                        pbi.s,
                        pbi.v
                    )
                pbi.o = connectionResult.j
                try {
                    // linkToDeath throws RemoteException when the remote binder is already dead;
                    // in that case pbi is released and neither the new session token nor F is set.
                    connectionResult.c.asBinder().linkToDeath(pbi.g, 0)
                } catch (e: RemoteException) {
                    pbi.x().release()
                    return
                }
                val sessionToken: androidx.media3.session.SessionToken
                sessionToken = pbi.e
                // The new token keeps uid and package name from the existing token e and takes the
                // remaining values from the connection result.
                pbi.l =
                   SessionToken(
                        sessionToken.uid, connectionResult.a, connectionResult.b, sessionToken.packageName,
                        connectionResult.c, connectionResult.h
                    )
                pbi.F = connectionResult.i
                // x().b() runs only after every field above is assigned.
                pbi.x().b()
            }
            else -> {
                // Position updates apply only while connected and while k is empty.
                if (pbi.isConnected() && pbi.k.isEmpty()) {
                val playbackStateCompat =
                    pbi.o.c
                val options = target as SessionPositionInfo
                // The target replaces the stored state only when its time is strictly newer and
                // f0_2.a agrees: with current time 1000 and target 1200 it may apply, with target
                // 900 or 1000 it is ignored.
                if (playbackStateCompat.eventTimeMs < options.eventTimeMs &&
                    f0_2.a(options, playbackStateCompat)
                ) {
                    pbi.o = pbi.o.f(options)
                }
            } }
        }
    }

    override fun d(session: PlayerWrapper, controller: MediaSession.ControllerInfo) {
        // The controller argument is ignored; the session player is handed to the target consumer.
        val consumer = target as Consumer<PlayerWrapper>
        consumer.accept(session)
    }

    override fun i(format: Any): Int {
        val mediaCodecInfo = format as MediaCodecInfo
        // Returns 1 when the codec can functionally handle the target Format and 0 otherwise.
        return if (mediaCodecInfo.isFormatFunctionallySupported(target as Format)) {
        1
    } else {
        0
    }
    }
 override fun f(session: Q_2, controller: MediaSession.ControllerInfo, seq: Int): ListenableFuture<*>? {
        var result: ListenableFuture<*>
        // Type 9 delegates to the library session with the target LibraryParams, 10 runs the
        // target a0_2 step, and any other code forwards a rating change.
        when (type) {
            9 -> {
              val token = session as I_2
                result = token.I(controller, target as MediaLibraryService.LibraryParams?)
            }10 -> {
                // When m() is true, no further call is made and an already-completed void future
                // is returned.
                result = if (session.m()) {
                    Futures.immediateVoidFuture()
                } else {
                    val result2 = session.s
                    val switchPlaylistManagerTransitionListener = target as a0_2
                    switchPlaylistManagerTransitionListener.d(result2, controller)
                   // After the target a0_2 runs, e0.y is given a success SessionResult for this
                   // controller and sequence number.
                   e0.y(
                        controller, seq, SessionResult(SessionResult.RESULT_SUCCESS)
                    )
                    Futures.immediateVoidFuture()
                }
            }
            else -> {
                val sessionPlayerInstance = session.k
                val controller2 = session.x(controller)
                // checkNotNull throws NullPointerException with the given message if onSetRating
                // returns null, so a null future never reaches the caller.
                result = Assertions.checkNotNull(
                    session.e.onSetRating(
                        sessionPlayerInstance, controller2, target as Rating
                    ), "Callback.onSetRating must return non-null future"
                )
            }
        }
        return result
    }

    override fun apply(t: Any?): Any? {
       // The when has only an else branch, so every type code registers t as the target stream's
       // close action and returns what onClose returns.
       val blah =  when (type) {
            else -> { (target as IOBaseStream<*, *, *>).onClose(t as IORunnable)
            }
        }
        return blah
    }

    override fun onComplete(task: Task<Any?>) {
        // Type 28 passes the target Intent to t_2.a; any other code completes the target's b with
        // null.
        when (type) {
            28 -> {
                val frag = target as Intent
                t_2.a(frag)
            }
            else -> {
                val frag = target as w
                // trySetResult does not throw when a result is already set, so repeated
                // completions are tolerated.
                frag.b.trySetResult(null)
            }
        }
    }

    override fun onAnimationEnd() {
        // When the watched animation ends, the target AnimatorSet is started.
        val frag = target as AnimatorSet
        frag.start()
    }

    override fun onSharedElementsReady() {
        val frag = target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        androidx.core.app.c_2.a(frag)
    }
}
