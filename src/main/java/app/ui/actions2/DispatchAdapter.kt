/*
 * Bundles many unrelated callback interfaces into one class so that each callback site can pass a
 * DispatchAdapter built from a target object and a kind number. Every override casts target to the
 * type that callback expects and either forwards to it or does the work inline. kind only matters
 * for the overloaded methods that branch on it: the IconGutterModel accept, get, onComplete and
 * run. A kind paired with the wrong target type fails at the cast with a ClassCastException, so
 * each construction site must keep the two consistent.
 */
package app.ui.actions2

import android.app.Application
import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.features.live.views.fragments.ReadyToGoInviteeFragment
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import handlers.PairHandler
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiConsumer
import io.sentry.EnvelopeSender
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.hints.Flushable
import io.sentry.util.HintUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CompletableDeferred
import listeners.ValueListener
import navigation.BackPressCallback
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.input.CharSequenceInputStream
import org.apache.commons.io.input.SequenceReader
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.lang3.Functions
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeVisitor
import transport.UploadClient
import transport.UploadRequest
import transport.UploadResult

// Shared callback adapter: [kind] selects which behaviour a callback runs, [target] is the object it acts on.
class DispatchAdapter(val target: Any, val kind: Int) :
    MNResponder<IconGutterModel, Boolean>,
    ActivityResultCallback<ActivityResult>,
    OnCompleteListener<Any?>,
    HintUtils.SentryConsumer<Flushable>,
    ScopeCallback,
    IOSupplier<Any?>,
    IOTriConsumer<ByteArray, Int, Int>,
    Functions.FailableSupplier<Any?, Throwable>,
    NodeVisitor,
    NodeFilter,
    OnSuccessListener<Any?>,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    Function<UploadRequest, UploadResult, IOException>,
    NestedScrollView.OnScrollChangeListener,
    BiConsumer<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener,
    ObservableOnSubscribe<Any>
{
    /**
     * Hands the byte range unchanged to the static helper on UncheckedFilterOutputStream, with
     * target as the stream.
     */
    override fun accept(bytes: ByteArray, offset: Int, length: Int) {
        UncheckedFilterOutputStream.c(target as UncheckedFilterOutputStream, bytes, offset, length)
    }

    /**
     * Stops the traversal at the first text node holding non-whitespace text. For "<p>
     * </p><b>x</b>" the blank text continues and "x" stops it. The flag is only ever set to true
     * here, so the caller must reset it before reusing the same AtomicBoolean.
     */
    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
        if (node is TextNode && !node.isBlank()) {
            (target as AtomicBoolean).set(true)
            return NodeFilter.FilterResult.STOP
        }
        return NodeFilter.FilterResult.CONTINUE
    }

    /**
     * Both values pass through unchanged, in the same order.
     */
    override fun accept(t: Any?, u: Any?) {
        (target as PairHandler).invoke(t, u)
    }

    /**
     * waitFlush returns false when the wait times out; that case is only logged and is neither
     * thrown nor retried.
     */
    override fun accept(flushable: Flushable) {
        val sender = target as EnvelopeSender
        if (!flushable.waitFlush()) {
            sender.logger.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    /**
     * Returns false only for kind 0. Any kind other than 0 or 6 falls to the WebFragment branch,
     * so an unexpected kind surfaces as a cast failure there.
     */
    override fun accept(model: IconGutterModel): Boolean = when (kind) {
        0 -> {
                (target as ReadyToGoInviteeFragment).lazyAction.value.run()
                false
            }
        6 -> {
                (target as InternalCancelProgressFragmentModel).goBack()
                true
            }
        else -> {
                val fragment = target as WebFragment
                // Back handling is delegated to the web controller with a fresh adapter-style
                // callback built from the same fragment.
                fragment.webController.handleBackButton(BackPressCallback(fragment, 2))
                true
            }
    }

    /**
     * Collects the raw contents of data, comment and CDATA nodes into the target builder. Every
     * other node type, including ordinary text nodes, adds nothing.
     */
    override fun head(node: Node, depth: Int) {
        val builder = target as StringBuilder
        if (node is DataNode) {
            builder.append(node.getWholeData())
        } else if (node is Comment) {
            builder.append(node.getData())
        } else if (node is CDataNode) {
            builder.append(node.getWholeText())
        }
    }

    /**
     * POSTs a gzip-compressed JSON body and maps the outcome to an UploadResult of status,
     * optional redirect URL and wait time.
     */
    override fun apply(request: UploadRequest): UploadResult {
        val client = target as UploadClient
        Logging.i("CctTransportBackend", "Making request to: %s", request.url)
        val connection = request.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = client.readTimeout
        connection.doOutput = true
        // Automatic redirects are off so that 301/302/307 reach the Location branch below and are
        // returned to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only writing the gzipped request body maps failures to 500/400 results
        try {
            // ConnectException and UnknownHostException are both IOExceptions, so their catches
            // must stay ahead of the IOException catch. Otherwise they would be reported as 400
            // instead of 500.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    client.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResult(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return UploadResult(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return UploadResult(400, null, 0L)
        }
        // Reading the status code waits for the server's reply to the body written above.
        val responseCode = connection.responseCode
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode)
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status other than the three redirects and 200 comes back with no URL and a zero
        // wait.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return UploadResult(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The wait hint parsed from the JSON reply is passed back with the 200 status.
                    val nextRequestWaitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it)))
                        .nextRequestWaitMillis
                    return UploadResult(responseCode, null, nextRequestWaitMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller
        val location = connection.getHeaderField("Location")
        // The redirect target is taken verbatim from the Location header, with a zero wait.
        return UploadResult(responseCode, URL(location), 0L)
    }

    /**
     * Kinds 7 to 11 each build a stream or reader from a builder's settings. Every other kind
     * calls target as a FailableCallable and returns its result.
     */
    override fun get(): Any? = when (kind) {
        7 -> {
                val builder = target as CharSequenceInputStream.Builder
                // The builder's charSequence, bufferSize and k are passed straight to the
                // constructor.
                CharSequenceInputStream(builder.charSequence, builder.bufferSize, builder.k)
            }
        8 -> (target as SequenceReader).a()
        9 -> {
                val builder = target as UncheckedBufferedReader.Builder
                // checkOrigin() is called before getReader, so the reader is opened from the
                // builder's origin with its charset and buffer size.
                UncheckedBufferedReader(builder.checkOrigin().getReader(builder.charset), builder.bufferSize)
            }
        10 -> UncheckedFilterInputStream((target as UncheckedFilterInputStream.Builder).inputStream)
        11 -> {
                val builder = target as UncheckedFilterReader.Builder
                UncheckedFilterReader(builder.checkOrigin().getReader(builder.charset))
            }
        else -> (target as Functions.FailableCallable<*, *>).call()
    }

    /**
     * The result goes unchanged to the activity's static helper.
     */
    override fun onActivityResult(result: ActivityResult) {
        IntercomSheetActivity.g(target as IntercomSheetActivity, result)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        // Flag 1: the IME grants read permission on the content URI
        if ((flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable
            // The extras are copied, never changed in place, so the caller's Bundle is left
            // untouched.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // Source 2 marks the content as coming from an input method; the link URI and extras ride
        // along with the clip.
        val payload = ContentInfoCompat.Builder(clip, 2).setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras).build()
        // performReceiveContent returns whatever the view did not consume, so null means the whole
        // payload was accepted.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 2 forwards to the service's static helper. Every other kind completes a
        // CompletableDeferred from the task.
        when (kind) {
            2 -> IntercomFcmMessengerService.c(target as Application, task)
            else -> {
                // The exception is checked before reading the result, so a failed task completes
                // the deferred exceptionally. A task without an exception then either cancels the
                // deferred or completes it with its result.
                val exception: Exception? = task.exception
                val deferred = target as CompletableDeferred<Any?>
                if (exception == null) {
                    if (task.isCanceled) {
                        deferred.cancel()
                    } else {
                        deferred.complete(task.result)
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
            }
        }
    }

    /**
     * Reports progress as a percentage, with -1 when the total length is unknown (-1) or zero,
     * which also avoids dividing by zero. For example, 250 bytes cached of 1000 gives 25.0.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val listener = (target as ProgressiveDownloader).progressListener
        // Without a listener on the downloader the update is dropped.
        if (listener != null) {
            listener.onProgress(
                requestLength,
                bytesCached,
                if (requestLength != -1L && requestLength != 0L) bytesCached * 100.0f / requestLength else -1.0f
            )
        }
    }

    /**
     * The watcher and the bitmask of unmet requirements pass through unchanged.
     */
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        (target as DownloadManager).onRequirementsStateChanged(requirementsWatcher, notMetRequirements)
    }

    /**
     * All four scroll offsets are ignored; the fragment is only told that its content scrolled.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (target as BaseAboutPlanFragment).onContentScrolled()
    }

    /**
     * The success value passes through unchanged, even when it is null.
     */
    override fun onSuccess(t: Any?) {
        (target as ValueListener).invoke(t)
    }

    /**
     * Kind 4 installs a propagation context on the scope; every other kind sets target as the
     * scope's transaction.
     */
    override fun run(scope: IScope) {
        when (kind) {
            4 -> scope.setPropagationContext(target as PropagationContext)
            else -> scope.setTransaction(target as ITransaction)
        }
    }

    /**
     * Runs the action on the subscribing thread, then emits a single new Any to signal that it
     * ran. If run() throws, nothing is emitted.
     */
    override fun subscribe(observableEmitter: ObservableEmitter<Any>) {
        (target as MNAction).run()
        observableEmitter.onNext(Any())
    }
}
