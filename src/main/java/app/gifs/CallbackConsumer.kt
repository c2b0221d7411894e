/*
 * Carries three values captured when the consumer is created and, chosen by kind, casts them to
 * the types one callback needs. Branches cover picking a GIF for a draft upload, a debounced
 * confirmed button action and restoring request-access answers. They also cover a failed plan
 * purchase and adding fetched child or root comments to a post. Each field is typed Any, so the
 * creator must pair every kind with matching owner, payload and callback types, or the casts
 * throw. Most branches finish by running an MNAction callback after their state changes, so that
 * callback sees the updated state.
 */
package app.gifs

import app.adapters.CompletionCallback
import app.dispatch2.ConfirmedAction
import app.dispatch2.SwitchConsumer

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.extensions.empty
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.GifPickerItemModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.ScreenCallbackConsumer

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable consumer carrying three captured values; [kind] selects how they are used.
 */
class CallbackConsumer(
    val owner: Any,
    val payload: Any,
    val kind: Int,
    val callback: Any
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(obj: Any?) {
        when (kind) {
            0 -> {
                val popup = owner as GifPickerPopup
                // While a request is in flight, further taps are ignored. isRequesting stays true
                // until the draft branch below or the upload's error handler clears it.
                if (!popup.isRequesting) {
                    val item = payload as GifPickerItemModel
                    item.markBusy(true)
                    popup.isRequesting = true
                    // The draft key comes from the popup's arguments, with an empty string as the
                    // default. If that key matches no draft, the else branch runs.
                    val key: String = popup.getArgumentSafe("draft_repo_key", String.empty())
                    val draft: BaseDraft? = DraftRepository.get(key)
                    if (draft != null) {
                        val fileData = ExternalFileInfo.create(
                                "image/gif",
                                item.imageUrl,
                                "gif_picker"
                        )
                        // The pending asset is set before the upload starts, using the gif MIME
                        // type, the item's image URL and a gif_picker source tag.
                        draft.setPendingAsset(fileData)

                        val component = callback as GifPickerItemComponent
                        val onSuccess = CompletionCallback(5, draft, popup, component, item)
                        // GifPickerConsumer with kind 2 falls to its default branch. That branch
                        // clears popup.isRequesting and shows the error message, so a failed
                        // upload lets the user pick again.
                        val onError = GifPickerConsumer(popup, 2)
                        draft.uploadAsset(popup, onSuccess, onError)
                    } else {
                        Timber.e("selected gif with no associated draft to attach it to")
                        // Undoing the busy mark and the request flag keeps the item and popup
                        // usable when nothing was uploaded.
                        item.markBusy(false)
                        popup.isRequesting = false
                    }
                }
            }
            1 -> {
                val model = payload as ButtonModel
                val handler = callback as SubscriptionHandler
                val fragmentModel = owner as ExternalAccountManagementFragmentModel
                // A new debouncer wraps the confirmed action, which is run immediately instead of
                // being stored.
                val task = MNDebouncer().debouncedAction(ConfirmedAction(fragmentModel, model, 22, handler))
                task.run()
            }
            2 -> {
                obj as RequestAccessAnswerListData
                val statusData = owner as InternalMembershipStatusData
                // The questions from the status bundle are set before the saved answers are
                // restored. The status data is then stored and the callback runs last, after all
                // three updates.
                InternalOnboarding.requestAccess.questions = statusData.bundle.profileQuestions
                InternalOnboarding.requestAccess.restoreAnswers(obj.answers)
                (payload as InternalMembershipStatus).data = statusData
                (callback as MNAction).run()
            }
            3 -> {
                obj as CommandError
                val status = obj.status
                val fragment = owner as MBFragment
                val model = payload as InternalNonpaidPlanBuyFragmentModel
                val action = callback as MNAction
                // Status 410 means the selected plan is no longer valid. The current network is
                // fetched again, and the original error, fragment and action are passed on to the
                // SwitchConsumer error handler.
                if (status == 410) {
                    Timber.w("Selected Plan is no longer valid. Redirecting Onboarding...")
                    NetworkPresenter.getNetwork(
                            fragment,
                            Network.Companion.current().id,
                            false,
                            ScreenCallbackConsumer(model, 22),
                            SwitchConsumer(15, model, obj, fragment, action)
                    )
                } else {
                    Timber.w("Buy Bundle Failed with Error: %s", obj.message)
                    // For any other status, the model shows its generic error form, with the
                    // fragment and action passed along.
                    model.showGenericErrorFormError(obj, fragment, action)
                }
            }
            4 -> {
                obj as ListData<*>
                Timber.d("Fetched ${obj.size()} child comments")
                val comment = payload as CommentData
                val replyToId = comment.replyToId
                val post = owner as PostDetail
                @Suppress("UNCHECKED_CAST")
                post.addReplies(replyToId, obj as ListData<CommentData>)
                MNCallback.safeInvoke(callback as MNAction)
            }
            else -> {
                // Root comments are added after the loaded ones: the detail page pages them
                // forward only, oldest first. The callback runs only after they are added.
                obj as ListData<*>
                Timber.d("Fetched ${obj.size()} root comments")
                val post = owner as PostDetail
                payload as PaginationDirection
                @Suppress("UNCHECKED_CAST")
                post.addComments(obj as ListData<CommentData>)
                MNCallback.safeInvoke(callback as MNAction)
            }
        }
    }
}
