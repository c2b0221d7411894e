/*
 * Implements many single-method callback interfaces in one class and picks each method's behaviour
 * from the constructor's mode. The same object can read device contacts into the shared
 * PhoneContactsHandler.contacts list and emit it, or start a Facebook login whose result goes to
 * the Rx emitter. Its other methods convert cursors, files, metrics and work records, supply file
 * permissions, match ID3 frames, read app and device facts, test rectangle inclusion, or record a
 * review prompt. Most methods branch on mode. filter, the corner-size apply, onComplete and a few
 * others ignore it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Base64
import androidx.arch.core.util.Function
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.work.impl.model.WorkSpec
import com.facebook.login.LoginManager
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.time.DateTimeFormat
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.PhoneContactsHandler
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.nio.file.FileSystems
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermissions
import java.util.Date
import login.EmitterLoginCallback
import mappers.ValueMapper
import org.apache.commons.io.FileUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import suppliers.ValueSupplier
import timber.log.Timber
import compat.callHidden

/**
 * mode never changes after construction. One instance gives meaningful results only from the
 * interface whose mode values it was built for.
 */
class OperationHandler(
    val mode: Int,
) :
        ObservableOnSubscribe<Any>, ValueSupplier, Transformer<Any?, Any?>, MNResponder<Any?, Any?>, SuccessContinuation<Any?, Any?>,
        Id3Decoder.FramePredicate, TextInclusionStrategy, ShapeAppearanceModel.CornerSizeUnaryOperator,
        VisualTransformation, ValueMapper, TabLayoutMediator.TabConfigurationStrategy, IOFunction<Any?, Any?>,
        IOSupplier<FileAttribute<*>>, OnCompleteListener<Any?>, Function<Any?, Any?>,
        LibraryVersionComponent.VersionExtractor<Context>
{
    @Throws(Throwable::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (mode) {
            0 -> {
                // The shared list is emptied before each read, so subscribing twice does not add
                // every contact a second time.
                PhoneContactsHandler.contacts.clear()
                val contactsUri = ContactsContract.Contacts.CONTENT_URI
                val contentResolver = MBApplication.getMainActivity().contentResolver

                // A null projection returns every column. If the query returns null, the loop is
                // skipped and the emptied list is emitted. use closes each cursor even if reading
                // throws.
                contentResolver.query(contactsUri, null, null, null, null)?.use { cursor ->

                    while (cursor.moveToNext()) {
                        val contactId =
                            cursor.getString(
                                cursor.getColumnIndex(
                                    ContactsContract.Contacts._ID
                                )
                            )
                        // A second query runs for each contact to fetch its email rows. A contact
                        // with two addresses therefore yields two ContactBody entries, and a
                        // contact with none yields nothing.
                        contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(contactId), null
                        )?.use { subCursor ->
                            while (subCursor.moveToNext()) {
                                val name =
                                    subCursor.getString(
                                        subCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME
                                        )
                                    )
                                Timber.d("Name: $name")

                                val email =
                                    subCursor.getString(
                                        subCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Email.DATA
                                        )
                                    )
                                Timber.d("Email: $email")

                                // Null or blank emails are skipped. With a non-blank email, a null
                                // display name throws at name!!.
                                if (email.isNotBlankOrNull()) {
                                    PhoneContactsHandler.contacts += ContactBody.create(name!!, email!!)
                                }
                            }
                        }
                    }
                }

                // The list is emitted as one item. This branch calls neither onComplete nor
                // onError.
                emitter.onNext(PhoneContactsHandler.contacts)
            }
            1 -> {
                PhoneContactsHandler.contacts.clear()
                // This mode makes a single query over the Data table with only these six columns,
                // so no query runs per contact.
                val projection = arrayOf(
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data.PHOTO_URI,
                    ContactsContract.Data.PHOTO_THUMBNAIL_URI,
                    ContactsContract.Data.DATA1,
                    ContactsContract.Data.MIMETYPE
                )

                MBApplication.getMainActivity().contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                        // The email is always empty here. Entries from this mode carry only a
                        // name, a number and a photo.
                        val email = String.empty()
                        val mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE))

                        // The Data table has one row per data item of every MIME type. Only phone
                        // rows are kept, so a contact with two numbers gives two entries and one
                        // with only an email gives none.
                        if (mimetype == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                            val displayNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1))
                            // A contact without a thumbnail gets an empty string instead of null.
                            val photoUri = cursor.getString(
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_THUMBNAIL_URI)
                            ) ?: String.empty()

                            // A null display name or number throws here and ends the subscription
                            // with that exception.
                            PhoneContactsHandler.contacts += ContactBody.create(name!!, email, displayNumber!!, photoUri)
                        }
                    }
                }

                emitter.onNext(PhoneContactsHandler.contacts)
            }
            else -> ({
                // The callback is registered before the login starts, so the result reaches this
                // emitter.
                LoginManager.getInstance().registerCallback(
                    MBApplication.getMainActivity().callbackManager,
                    EmitterLoginCallback(emitter)
                )
                LoginManager.getInstance().logInWithReadPermissions(
                    MBApplication.getMainActivity(),
                    listOf("public_profile", "email")
                )

            })()
        }
    }

    @Throws(Throwable::class)
    override fun then(input: Any?): Task<Any?> {
        // Returns an already completed task with a null result, whatever the input.
        return Tasks.forResult(null)
    }

    override fun apply(input: Any?): Any? {
        return when (mode) {
            // The test uses the row count only, so the cursor position is left unchanged.
            2 -> (input as Cursor).count > 0
            3 -> {
                val cursor = input as Cursor
                val arrayList: MutableList<TransportContext> = ArrayList()
                // The loop reads from the cursor's current position. Column 1 is the backend name,
                // column 2 the priority number, and column 3 optional Base64 extras decoded with
                // flags 0. A null extras value stays null, and column 0 is not read.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                        .setBackendName(cursor.getString(1))
                        .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    arrayList += builder.setExtras(extras?.let { Base64.decode(it, 0) }).build()
                }
                arrayList
            }
            // Serializes the metric message into its byte form.
            4 -> (input as PerfMetric).toByteArray()
            // Returns the file's last-modified time in milliseconds.
            20 -> FileUtils.lastModified(input as File)
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (input as List<WorkSpec.WorkInfoPojo>?)?.map {

                    it.toWorkInfo()

                }
            }
            else -> (input as Long?) ?: 0L
        }
    }

    @Throws(IOException::class)
    override fun get(): FileAttribute<*> {
        return when (mode) {
            // Owner read and write only, no access for group or others.
            16 -> PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"))
            // Same as mode 16, with owner execute added.
            17 -> PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"))
            else -> throw IOException("unrecognized FileSystem type " + FileSystems.getDefault())
        }
    }

    override fun supply(): Any {
        throw NullPointerException("input")
    }

    override fun apply(input: CornerSize): CornerSize {
        var curInput = input
        if (curInput is AbsoluteCornerSize)
            // Absolute sizes are wrapped so they are clamped. Every other CornerSize is returned
            // unchanged.
            curInput = ClampedCornerSize.createFromCornerSize(curInput)

        return ((curInput))
    }

    @Throws(Throwable::class)
    override fun accept(data: Any?): Any {
        return false
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (mode) {
            // Mode 9 rejects every frame.
            9 -> false
            // Matches COMM and MLLT frame ids (three-character ids in version 2)
            else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                    || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
        }
    }

    @Throws(Throwable::class)
    override fun extract(context: Context): String {
        return when (mode) {
            // A null applicationInfo gives an empty string instead of throwing.
            26 -> context.applicationInfo?.let { it.targetSdkVersion.toString() } ?: ""
            27 -> context.applicationInfo?.let { it.minSdkVersion.toString() } ?: ""
            28 -> {
                // The first matching feature wins in the order tv, watch, auto, embedded. A device
                // with none of them gives an empty string.
                when {
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
                    else -> ""
                }
            }
            else -> {
                // A null installer package gives an empty string. Otherwise the name is handed to
                // callHidden with the safeValue method name.
                context.packageManager.getInstallerPackageName(context.packageName)
                    ?.let { FirebaseCommonRegistrar::class.java.callHidden<String>(FirebaseCommonRegistrar::class.java, "safeValue", it) } ?: ""
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // The text is returned unchanged with an identity offset mapping, so every cursor position
        // maps to itself.
        return TransformedText(text, OffsetMapping.Identity)
    }

    override fun isIncluded(innerRect: Rect, outerRect: Rect): Boolean {
        return when (mode) {
            // Any shared area counts. For example, inner (0,0,10,10) and outer (5,5,20,20) give
            // true.
            10 -> innerRect.overlaps(outerRect)
            // Requires full containment, with edges allowed to coincide, and rejects an empty
            // outer rect. The example above gives false because the inner left edge, 0, is less
            // than 5.
            11 -> !outerRect.isEmpty && (innerRect.left >= outerRect.left && innerRect.right <= outerRect.right && innerRect.top >= outerRect.top && innerRect.bottom <= outerRect.bottom)
            else -> outerRect.contains(innerRect.center)
        }
    }

    @Throws(Throwable::class)
    override fun onComplete(task: Task<Any?>) {
        // On success, an ISO-8601 timestamp of now is stored under the review-prompt preference
        // key and an analytics event is logged. On failure, only the exception is logged. If
        // formatDate returns null, timeStamp!! throws.
        if (task.isSuccessful) {
            val timeStamp = TimeKeeper.formatDate(DateTimeFormat.Fixed.ISO_8601, Date())
            Timber.d("Review Prompt shown at '$timeStamp''")
            SharedPrefUtil.putString("pref_app_last_review_prompt_timestamp", timeStamp!!)
            // Log an event
            Analytics.logEvent(
                    EventLogBody(
                            "app_review_prompt_requested",
                            Action.VIEW.action,
                            ObjectType.MODAL.type,
                            "app_review_prompt"
                    )
            )
        } else {
            // Review info request failed.
            Timber.d("Start Review Flow failed, exception: ${task.exception}")
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
