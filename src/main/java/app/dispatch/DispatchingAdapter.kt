/*
 * Implements many single-method callback interfaces in one class and routes each callback by
 * casting target to the type it expects. The interface the caller uses picks the method. Inside
 * several methods a when on kind picks the branch, and the else branch takes every unlisted kind,
 * so a kind that does not match target fails with a ClassCastException instead of doing nothing.
 * target and kind are set once in the constructor, so each instance serves one fixed purpose, and
 * some methods ignore kind altogether.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.consumers.NavigationActionRunner
import app.consumers.MultiActionRunnable

import attributes.FileAttributeProvider
import attributes.FileAttributeValue

import decoding.BufferedDecoder
import decoding.DecodedOutputBuffer

import persistence.DatabaseFunction
import persistence.StringPair

import subtitles.SubtitleSample

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.Consumer
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.callbacks.MNTriResponder
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.FeatureTabLayoutBinding
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.feed.components.polls.PollHotColdComponent
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.members.screens.SpaceMembersListFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSSOFinishAccountCreationFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.views.ChartView

import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.URL
import java.nio.file.attribute.FileAttribute

import kotlin.text.Charsets

import okhttp3.Call
import okhttp3.EventListener

import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriFunction
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

/**
 * Single callback object whose behaviour is chosen by [kind]; [target] is the object
 * the selected callback works on.
 */
class DispatchingAdapter(
    val target: Any,
    val kind: Int
) :
    SynchronizationGuard.CriticalSection<Any?>,
    DatabaseFunction<Any?, Any?>,
    ChartView.OnMarkerRenderEventListener,
    BinarySearchSeeker.SeekTimestampConverter,
    SwipeRefreshLayout.OnRefreshListener,
    EventListener.Factory,
    Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    MNResponder<Any?, Any?>,
    AccessibilityViewCommand<AccessibilityViewCommand.CommandArguments>,
    SuccessContinuation<Any?, Any?>,
    CanvasCompat.CanvasOperation,
    Transformer<Any?, Any?>,
    MNTriResponder,
    FileAttributeProvider,
    Consumer<Any?>,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>,
    IOSupplier<Any?>,
    IOFunction<Any?, Any?>,
    IOTriFunction<Any?, Any?, Any?, Any?>
{
    /**
     * Kind 0 returns the loaded metrics and kind 2 returns what cleanUp returns; kind 1 and the
     * fallback run only for their side effects and return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            0 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            1 -> {
                (target as Uploader).i.resetClientMetrics()
                null
            }
            2 -> (target as EventStore).cleanUp()
            else -> {
                // Every kind other than 0, 1 or 2 reaches this branch, so target must be a
                // WorkInitializer here; each active context is scheduled once, in the order
                // loadActiveContexts returns them.
                val it = target as WorkInitializer
                for (context in it.b.loadActiveContexts()) {
                    it.c.schedule(context, 1)
                }
                null
            }
        }
    }

    /**
     * This one override serves every interface that declares a single-argument apply, so kind
     * alone decides how o is read and what comes back.
     */
    override fun apply(o: Any?): Any? {
        val it = target
        return when (kind) {
            4 -> {
                val writableDatabase = o as SQLiteDatabase
                it as SQLiteEventStore
                // The dropped-event rows are cleared before the timestamp is written; both
                // statements run on the database the caller passes in, and the time value is put
                // straight into the SQL text.
                writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
                writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${it.b.time}").execute()
                null
            }
            5 -> {
                // Groups rows by the long in column 0, with the strings in columns 1 and 2 as a
                // pair; rows (7,"a","b") and (7,"c","d") leave map[7] holding both pairs, and the
                // caller reads the filled map, since null is returned.
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val long = cursor.getLong(0)
                    @Suppress("UNCHECKED_CAST")
                    val map = it as HashMap<Long, MutableSet<StringPair>>
                    // A set is created the first time a key appears; later rows with the same key
                    // add to that same set.
                    var set = map[long]
                    if (set == null) {
                        set = HashSet()
                        map[long] = set
                    }
                    set.add(StringPair(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
            18 -> {
                val sessionEvent = o as SessionEvent
                // The encoded text is logged at debug level and then returned as UTF-8 bytes.
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                val asUTF8 = encoded.toByteArray(Charsets.UTF_8)
                asUTF8
            }
            else -> {
                // The fallback ignores o and returns target itself, so target must be that output
                // stream type.
                it as UnsynchronizedByteArrayOutputStream
            }
        }
    }

    /**
     * o is the buffer, o2 the offset and o3 the maximum byte count; both read calls return the
     * number of bytes read, or -1 at end of input.
     */
    override fun apply(o: Any?, o2: Any?, o3: Any?): Any? {
        val it = target
        return when (kind) {
            27 -> (it as InputStream).read(o as ByteArray, o2 as Int, o3 as Int)
            else -> (it as RandomAccessFile).read(o as ByteArray, o2 as Int, o3 as Int)
        }
    }

    /**
     * The success value passed in is ignored; the returned task is already complete and holds the
     * fetch response kept in target.
     */
    override fun then(o: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * The task argument is ignored and the result is read from target; Task.getResult throws if
     * that task is not complete or has failed.
     */
    override fun then(task: Task<Any?>): Any? {
        val it = target as Task<*>
        return it.result as FirebaseRemoteConfigInfo
    }

    /**
     * Returns true only when o2 is 6, after onImeDone has been called; a null or any other value
     * returns false, and o and o3 are never read.
     */
    override fun accept(o: Any?, o2: Any?, o3: Any?): Any {
        val it2 = o2 as Int?
        var b2 = false
        if (it2 != null && it2.toInt() == 6) {
            (target as ExternalSSOFinishAccountCreationFragmentModel).onImeDone()
            b2 = true
        }
        return b2
    }

    /**
     * Kind 13 expects a QuizFragment and every other kind a CameraFragment; the camera branch
     * always returns true after closing the camera.
     */
    override fun acceptGutter(p0: Any?): Any {
        val rawANYVAL = target
        val ANYVAL = kind
        return when (ANYVAL) {
            13 -> {
                val fragment = rawANYVAL as QuizFragment
                // A confirmation dialog titled with the silo name is shown only when the view
                // model asks for an alert; then true is returned, otherwise false and nothing is
                // shown.
                if (fragment.viewModel().shouldShowAlertOnBackPress()) {
                    val args = arrayOf<Any?>(fragment.viewModel().siloName)
                    // The leave action is wrapped together with kind 16 in a MultiActionRunnable
                    // for the confirming button, while the other button gets its own runner with
                    // kind 14.
                    val leaveAction = NavigationActionRunner(13)
                    val builder = SmallDialogBuilder()
                    builder.withTitle(MNString.fromStringRes(R.string.discard_silo_title, *args))
                    builder.withSubtitle(R.string.discard_silo_subtitle)
                    builder.withGutters(
                        ActionWithTitle(R.string.never_mind, NavigationActionRunner(14)),
                        ActionWithTitle(R.string.yes_leave, MultiActionRunnable(leaveAction, 16))
                    )
                    builder.show()
                    true
                } else {
                    false
                }
            }
            else -> {
                (rawANYVAL as CameraFragment).closeCamera()
                true
            }
        }
    }

    /**
     * Kind 8 refreshes the members list, and any other kind signals the recycler component's model
     * instead.
     */
    override fun onRefresh() {
        val it = target
        val ANYVAL = kind
        when (ANYVAL) {
            8 -> {
                (it as SpaceMembersListFragment).membersList.refresh()
            }
            else -> {
                (it as RecyclerComponent).model.signalOnRefresh()
            }
        }
    }

    /**
     * i is used as the marker colour and i2 as one of ten slots; the bias (i2 + 0.5) / 10 centres
     * the marker in its slot, so i2 = 3 gives 0.35 and 0 to 9 spans 0.05 to 0.95.
     */
    override fun onRenderMarker(i: Int, i2: Int) {
        val it = target as PollHotColdComponent
        it.binding().markerLine.setBackgroundColor(i)
        it.constraintSet().setHorizontalBias(R.id.marker_line, (i2.toFloat() + 0.5f) / 10)
        // The changed constraints reach the layout only when applyTo runs, so this must follow
        // both edits.
        it.constraintSet().applyTo(it.binding().getRoot())
    }

    /**
     * Kind 17 delegates to the MaskableFrameLayout helper, and every other kind to the
     * NavigationView helper, each given the same canvas.
     */
    override fun run(canvas: Canvas) {
        val it = target
        val ANYVAL = kind
        when (ANYVAL) {
            17 -> MaskableFrameLayout.a(it as MaskableFrameLayout, canvas)
            else -> NavigationView.a(it as NavigationView, canvas)
        }
    }

    /**
     * The view and the command arguments are ignored; the result is whatever a() on the drag
     * handle returns.
     */
    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    /**
     * Kind 20 returns target as the attribute; every other kind throws, wrapping target as the
     * cause, so target must then be an IOException.
     */
    override fun get(): FileAttribute<*> {
        return when (kind) {
            20 -> target as FileAttributeValue
            else -> throw IOException("Could not find user", target as IOException)
        }
    }

    /**
     * Converts a time in microseconds to a sample number taken from the stream metadata, so the
     * seeker compares positions in samples.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Accepts only DecodedOutputBuffer instances; any other buffer type fails on the cast.
     */
    override fun releaseOutputBuffer(output: DecoderOutputBuffer) {
        (target as BufferedDecoder).releaseOutputBuffer(output as DecodedOutputBuffer)
    }

    /**
     * Every call opens a new connection stream from the URL, and the caller must close it.
     */
    override fun openStream(): Any? {
        return (target as URL).openStream()
    }

    /**
     * The same listener is returned for every call, so all calls share one instance and its state.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * position indexes the space's feature list directly, so a tab position beyond that list
     * throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val it = target as FlexSpaceFragment
        val it2 = it.primarySpaceContext.features[position] as Feature<*>
        // Binding is skipped when the inflated tab has no custom view.
        val customView = tab.setCustomView(R.layout.feature_tab_layout).customView
        if (customView != null) {
            val binding = FeatureTabLayoutBinding.bind(customView)
            it.bindFeatureTab(binding, false, it2)
        }
    }

    /**
     * Kind 22 turns each cue batch into an encoded sample; every other kind only collects the
     * batch into a list builder.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            22 -> {
                val it = p0 as CuesWithTiming
                val it2 = target as SubtitleExtractor
                val startTimeUs = it.startTimeUs
                val encode = it2.b.encode(it.cues, it.durationUs)
                val sample = SubtitleSample(startTimeUs, encode)
                // Every sample is added to it2.d, even one that is not passed on below.
                it2.d.add(sample)
                val seekTimeUs = it2.k
                // -9223372036854775807 marks an unset time
                if (seekTimeUs == -9223372036854775807L || it.startTimeUs >= seekTimeUs) {
                    // With a seek time of 5000, a sample starting at 4000 is only stored, while
                    // one starting at 5000 or later is also passed to it2.a.
                    it2.a(sample)
                }
            }
            else -> {
                // The builder keeps batches in arrival order.
                @Suppress("UNCHECKED_CAST")
                (target as ImmutableList.Builder<CuesWithTiming>).add(p0 as CuesWithTiming)
            }
        }
    }
}
