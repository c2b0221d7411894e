/*
 * Adapts results and errors from callers into what the wrapped consumer expects, with the integer
 * kind choosing one of thirty branches. Most branches cast obj to the type that branch expects, so
 * a value of another type throws ClassCastException. Many branches convert that value first: they
 * unwrap list items, build feed cards, cache a space or swap an error for a fallback value.
 * Branches that dereference consumer with !! need a non-null consumer. Kinds 10 and 19 skip a null
 * consumer, and kinds 18, 23, 28 and the default hand it to MNCallback.safeInvoke.
 */
package app.callbacks.handlers

import com.google.android.gms.location.LocationServices
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.services.RegistrationIntentService
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.content.posts.screens.MembersNotMentionedPopup
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable consumer that forwards results to [consumer]; [kind] selects how the
 * incoming value is handled.
 */
class SwitchingConsumer(
    val kind: Int,
    val consumer: MNConsumer<Any?>?
) : MNConsumer<Any?>, Serializable {
    /**
     * Every kind from 0 to 28 has its own branch, and any other value, negative ones included,
     * falls to the final else.
     */
    override fun acceptThrows(obj: Any?) {
        when (kind) {
            // Only the message text of the maintenance data is forwarded, not the data object.
            0 -> consumer!!.accept((obj as MaintenanceMessageData).message)
            // The incoming value is ignored, and the consumer always receives an empty string.
            1 -> consumer!!.accept(String.empty())
            2 -> consumer!!.accept((obj as ListData<*>).items)
            3 -> consumer!!.accept((obj as ListData<*>).items)
            4 -> {
                // The current user's host, moderator and member flags for a flex space are synced
                // before the space is cached. The consumer therefore never sees a space that
                // disagrees with the user's roles.
                val searchResult = obj as SearchResultData
                if (searchResult.isFlexSpace) {
                    val flexSpace = searchResult.flexSpace
                    User.current().toggleFlexSpaceHost(flexSpace.id, flexSpace.isHost)
                    User.current().toggleFlexSpaceModerator(flexSpace.id, flexSpace.isModerator)
                    User.current().toggleFlexSpaceMember(flexSpace.id, flexSpace.isMember)
                }

                // The consumer receives whatever Spaces.cache returns for the converted space.
                consumer!!.accept(Spaces.cache(searchResult.toSpace()))
            }
            // Each list item must be FeedData or the map throws partway through, and then the
            // consumer receives nothing.
            5 -> consumer!!.accept((obj as ListData<*>).items.map { FeedCard.createFromFeedData(it as FeedData) })
            6 -> consumer!!.accept((obj as ListData<*>).items.map { FeedCard.createFromFeedData(it as FeedData) })
            7 -> consumer!!.accept((obj as ListData<*>).items.map { FeedCard.createFromSearchResultData(it as SearchResultData) })
            8 -> consumer!!.accept((obj as ListData<*>).items.map { FeedCard.createFromPostData(it as PostData) })
            // The error dialog is shown first, and then the same error object is still forwarded
            // to the consumer.
            9 -> DialogUtil.showError(obj as CommandError).also { consumer!!.accept(obj) }
            10 -> consumer?.accept(obj as CommandError)
            11 -> consumer!!.accept(obj as CommandError)
            12 -> consumer!!.accept(obj as CommandError)
            13 -> consumer!!.accept(obj as CommandError)
            14 -> consumer!!.accept(obj as CommandError)
            15 -> consumer!!.accept(obj as CommandError)
            16 -> consumer!!.accept((obj as ListData<*>).items)
            17 -> {
                val commandError = obj as CommandError
                Timber.w("Could not obtain bundle list: %s", commandError.message)
                // The failure is logged and replaced by an empty list, so the consumer gets a list
                // on both success and failure.
                consumer!!.accept(ArrayList<Any>())
            }
            // Kotlin's String.toBoolean is true only for "true" in any letter case. For example,
            // "TRUE" gives true, while "yes" or "1" gives false.
            18 -> MNCallback.safeInvoke(consumer, (obj as String).toBoolean())
            19 -> {
                // obj must be a Boolean. Tracking and the location lookup run only when it is
                // true, but the flag is forwarded in both cases.
                val hasEnabled = obj as Boolean
                if (hasEnabled) {
                    // Location is enabled only when the tracker reports it is off, so a second
                    // enable call is avoided.
                    if (!LocationTracker.isEnabled) {
                        LocationTracker.enableLocation(true)
                    }

                    // The last known location is stored only when the main activity has a Google
                    // API client. Without one, the stored location stays as it was.
                    MBApplication.getMainActivity()
                        .googleApiClient
                        ?.let { LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(it) }
                }

                consumer?.accept(hasEnabled)
            }
            20 -> consumer!!.accept(obj as CommandError)
            21 -> {
                val throwable = obj as Exception
                Timber.e(throwable)
                // The exception itself never reaches the consumer. Notification settings are
                // revalidated with an empty string, and the consumer receives a generic client
                // error code.
                RegistrationIntentService.validateNotificationSettings(String.empty())
                consumer!!.accept(CommandError.genericError(ErrorCode.GENERIC_CLIENT_ERROR))
            }
            22 -> {
                // The loading dialog is closed before the error is forwarded, so the consumer runs
                // with the dialog already gone.
                LoadingDialog.close()
                consumer!!.accept(obj as CommandError)
            }
            23 -> {
                val error = obj as CommandError
                Timber.e("Could not commit async changes: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            24 -> consumer!!.accept(obj as CommandError)
            25 -> consumer!!.accept(obj as CommandError)
            26 -> {
                val listData = obj as ListData<*>

                // An empty list makes the consumer receive an empty string instead of a dialog
                // result.
                if (listData.isEmpty) {
                    consumer!!.accept(String.empty())
                } else {
                    // The items are copied into a new ArrayList before they go to the popup
                    // helper, whose result is then forwarded.
                    val unmentionedMembers = ArrayList(listData.items)
                    consumer!!.accept(MembersNotMentionedPopup.showAppropriateDialog(unmentionedMembers))
                }
            }
            27 -> consumer!!.accept(obj as CommandError)
            28 -> {
                val error = obj as CommandError
                Timber.e("Default comment thread fetch failure ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            else -> {
                // This branch handles kind 29 and every kind not matched above, so any such value
                // must be a CommandError.
                val error = obj as CommandError
                Timber.e("Children comments fetch failure: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
        }
    }
}
