/*
 * Runs one of many small UI callbacks, picking the step by actionIndex and casting the stored
 * receiver and argument to the types that step expects. Each caller must build the action with the
 * index and the pair of objects that match. A wrong type, or a null cast to a non-null type,
 * throws only when the action runs, not when it is built. Many steps run the argument as a
 * follow-up MNAction either before or after their own work, so the order inside a branch decides
 * what state the follow-up sees.
 */
package app.ui.actions2

import app.adapters.CompletionCallback
import course.TableOfContentsSeenCallback
import app.dispatch9.CallbackDispatcher
import events.EventDeleteAction
import feed.FeedUpdateAction
import app.location.prompt.LoadMoreSuggestedMembers
import app.promo.card.PromoCardCallback
import app.promo.card.ProfileItemModel
import app.ui.common.ResultHandler
import app.ui.spaces.TableOfContentsPostRefreshAction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.ScreenCallbackConsumer
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serializable action holding a [receiver] and an [argument]; [actionIndex] selects which step is run.
 */
class UiCallbackAction : MNAction, Serializable {
    @JvmField val actionIndex: Int
    @JvmField val argument: Any?
    @JvmField val receiver: Any?

    constructor(actionIndex: Int, argument: MNAction?, receiver: Any?) {
        // This constructor takes the index first and narrows the argument to MNAction?. The other
        // constructor takes the receiver first and the index last, and both fill the same three
        // fields.
        this.actionIndex = actionIndex
        this.argument = argument
        this.receiver = receiver
    }

    constructor(receiver: Any?, argument: Any?, actionIndex: Int) {
        this.actionIndex = actionIndex
        this.receiver = receiver
        this.argument = argument
    }

    override fun runThrows() {
        when (actionIndex) {
            0 -> {
                val receiver = receiver as LiveBroadcastFragment
                // The body is cleared before the argument runs, so whatever that action adds goes
                // into an empty container.
                receiver.bodyContainer.clearChildren()
                (argument as MNAction).run()
            }

            1 -> {
                val receiver = receiver as LiveBroadcastFragment
                receiver.onSetupTitle()
                receiver.liveBroadcast().addOnPropertyChangedCallback(receiver.broadcastPropertyCallback)
                receiver.liveBroadcast().initializeCamera()
                receiver.showSpeakerLayout(true)
                // Mirrors the speaker join in LiveBroadcastAction but always uses the speaker
                // layout. It joins with the meeting data passed in as argument.
                receiver.joinMeeting(argument as ChimeMeetingData, true)
            }

            2 -> {
                val receiver = receiver as LiveSpaceParticipantsFragment
                // Copies the search bar's current term into the participant presence searchTerm.
                receiver.broadcast.liveSpace.participantPresence.searchTerm = (argument as SearchBarModel).searchTerm
            }

            3 -> {
                val receiver = receiver as UserActivityEvent
                // FeedUpdateAction is passed as the coroutine block, so it runs in the event's own
                // scope with null as its third value.
                receiver.scope.launch(block = FeedUpdateAction(receiver, argument as FeedUpdateData, null))
            }

            4 -> {
                // Steps 4, 5 and 8 share this order: hide the keyboard, run the argument, then
                // advance the screening model. Step 6 follows the same order without the keyboard
                // call.
                AppUtil.hideKeyboard()
                (argument as MNAction).run()
                (receiver as ExternalPaidScreeningQuestionsFragmentModel).goForward()
            }

            5 -> {
                AppUtil.hideKeyboard()
                (argument as MNAction).run()
                (receiver as ExternalPrivateScreeningQuestionsFragmentModel).goForward()
            }

            6 -> {
                (argument as MNAction).run()
                (receiver as ExternalWalletConfirmationModel).goForward()
            }

            7 -> {
                val receiver = receiver as SmallIndividualPromptCard
                // Transition state is cleared before the complete view is filled from the card.
                receiver.clearTransitionState()
                (argument as SmallCompletePromptView).populateFromPrompt(receiver)
            }

            8 -> {
                AppUtil.hideKeyboard()
                (argument as MNAction).run()
                (receiver as InternalScreeningQuestionsFragmentModel).goForward()
            }

            9 -> {
                val model = (receiver as ComposerBarComponent).attachmentComponent.model as MediaAttachmentModel
                model.attachment = (argument as BaseDraft).toAttachment()
                // The model is marked dirty after its attachment is replaced with one built from
                // the draft.
                model.markDirty()
            }

            10 -> {
                timber.log.Timber.d("Asset Uploaded!")
                // Two values share the name receiver here. this.receiver is the ComposerBarModel
                // whose draft is read, while the local receiver is the ComposerBarComponent taken
                // from argument.
                val draft = (receiver as ComposerBarModel).draft
                val receiver = argument as ComposerBarComponent
                // With a video and an uploaded image, the new asset becomes the video's thumbnail:
                // the uploaded video's if there is one, else the existing video's. For example, an
                // existing video plus an uploaded image takes the else path and sets
                // existingVideo's thumbnail fields.
                if (draft.hasAnyVideo && draft.hasUploadedImageAsset) {
                    if (draft.hasUploadedVideoAsset) {
                        // newAsset() and attachedVideoAsset are forced with !!, so a null from
                        // either throws here.
                        draft.attachedVideoAsset!!.thumbnailUrl = draft.newAsset()!!.assetUrl
                        draft.attachedVideoAsset!!.thumbnailId = draft.newAsset()!!.id
                    } else {
                        draft.existingVideo.thumbnailUrl = draft.newAsset()!!.assetUrl
                        draft.existingVideo.thumbnailId = draft.newAsset()!!.id
                    }
                    (this.receiver as ComposerBarModel).notifyAssetChange()
                } else if (draft.hasUploadedVideoAsset) {
                    // Only a video upload without an uploaded image gets here. The captions flag
                    // is copied from the uploaded asset and a toast reports it.
                    draft.captionsEnabled = draft.attachedVideoAsset!!.isCaptionsEnabled
                    ToastUtil.showDefault(receiver.resolveString(R.string.magic_caption_transcript_turned_on))
                    (this.receiver as ComposerBarModel).notifyAssetChange()
                }
                // These cleanup steps run whichever branch was taken, including when neither
                // branch matched.
                receiver.setUploading(false)
                // This check reads the draft through the component's own model rather than the
                // local draft.
                if (!receiver.model.draft.hasAnyVideo) {
                    receiver.setVideoOptionsVisible(false)
                }
                receiver.refreshComposer()
            }

            // Progress is set to 100 before the follow-up runs, so the follow-up sees a finished
            // upload.
            11 -> {
                (receiver as ComposerBarModel).uploadProgress = 100
                (argument as MNAction).run()
            }

            12 -> {
                val receiver = receiver as LegacyPromoCardComponent
                // Resets the card, runs the callback once, marks the model dirty and binds the
                // same callback to the component.
                receiver.resetState()
                val callback = argument as PromoCardCallback
                callback.run()
                receiver.model.markDirty()
                receiver.bindAction(callback)
            }

            // Turns off loading for the button of this profile item's kind.
            13 -> com.syrino.android.features.content.shared.setButtonLoading(
                receiver as MutableState<app.promo.card.CallToActionState>,
                (argument as ProfileItemModel).kind,
                false
            )

            // Joins the space with a fresh ProfileItemModel rather than one from the caller.
            14 -> com.syrino.android.features.content.shared.joinSpace(
                receiver as MNSpaceScope,
                argument as MutableState<app.promo.card.CallToActionState>,
                ProfileItemModel()
            )

            15 -> {
                // The dark loading dialog shows before the export request starts. The follow-ups
                // are built with the event and index 29, and with index 19.
                LoadingDialog.showDark()
                val event = argument as Event
                NetworkPresenter.getEventExportData(
                    receiver as SubscriptionHandler,
                    event.id,
                    ScreenCallbackConsumer(event, 29),
                    CallbackDispatcher(19)
                )
            }

            16 -> {
                // Counts down an AtomicInteger shared across several instances, and the argument
                // fires on the run that brings it to zero or below. For example, with the counter
                // at 3 and three actions sharing it, the third run decrements it to 0 and invokes
                // the argument; any later run would also fire.
                if ((receiver as AtomicInteger).decrementAndGet() <= 0) {
                    timber.log.Timber.d("All pending data fetched.")
                    MNCallback.safeInvoke(argument as MNAction)
                }
            }

            17 -> {
                val draft = receiver as DraftQuickPost
                if (draft.hasUploadedVideoAsset) {
                    // The captions flag is taken from the uploaded video before the follow-up
                    // runs. Without an uploaded video, the draft keeps its current flag.
                    draft.captionsEnabled = draft.attachedVideoAsset!!.isCaptionsEnabled
                }
                (argument as MNAction).run()
            }

            18 -> {
                timber.log.Timber.d("Pending Asset Uploaded!")
                (receiver as CompletionCallback).run()
                // The completion callback runs first, then the new asset's image is preloaded by
                // URL. A missing new asset throws at the !!.
                com.syrino.android.app.utils.RemoteAsset.preloadImage((argument as DraftQuickPost).newAsset()!!.assetUrl)
            }

            // The load runs in the lifecycleScope of the navigator's subscription handler, so it
            // is cancelled when that lifecycle is destroyed rather than with the card.
            19 -> FragmentNavigator.subscriptionHandler.lifecycleScope.launch(
                block = {
                    LoadMoreSuggestedMembers(
                        receiver as LargeLocationPromptCard,
                        argument as MNAction
                    ).loadMore()
                }
            )

            20 -> {
                val companion = GeneralMembersListFragment.Companion
                val argument = argument as InternalPlanAboutFragment
                // A one-element array is spread into MemberQueryOptions.create, so the query
                // carries only the plan's presenceFilterID. The receiver String becomes the first
                // argument of forBundleMembersFiltered.
                val strArr = arrayOfNulls<String>(1)
                strArr[0] = argument.presenceFilterID
                FragmentNavigator.showFragment(
                    companion.forBundleMembersFiltered(
                        receiver as String,
                        argument.space.id,
                        MemberQueryOptions.create(*strArr)
                    )
                )
            }

            21 -> {
                (argument as MNAction).run()
                // Unlike the else branch, this step marks the contents seen for the view model's
                // space using the currently shown fragment, and only for members.
                val receiver = receiver as TableOfContentsFragmentViewModel
                if (receiver.space.isMember) {
                    NetworkPresenter.updateSpaceTableOfContentsSeen(
                        FragmentNavigator.getCurrentFragment(),
                        receiver.space.id,
                        TableOfContentsSeenCallback(receiver, 0),
                        ResultHandler(5)
                    )
                }
            }

            22 -> {
                timber.log.Timber.d("Delete Single Event Selected")
                val receiver = receiver as EventCard
                // Events where only the creator can RSVP are deleted straight away. Other events
                // open EventMessageAllPopup in delete mode first.
                if (receiver.event.creatorOnlyRsvp) {
                    (argument as EventDeleteAction).run()
                } else {
                    EventMessageAllPopup.createForDelete(receiver, true).show()
                }
            }

            23 -> {
                // Progress is estimated from the post's createdAt toward predictedCompletionTime
                // and truncated by toInt, so 42.9 becomes 42.
                val argument = argument as PostCardComposite<*, *, *>
                (receiver as com.syrino.android.features.media.progress.ProgressBarModel).setCurrentProgress(
                    argument.card.post.createdAt.getEstimatedVideoProgressInPercent(
                        argument.card.post.predictedCompletionTime
                    )
                        .toInt()
                )
            }

            24 -> (receiver as ContainerComponent).removeChild(argument as ProgressBarComponent)
            25 -> (receiver as TagComponent).model.signalTagClick(argument as Tag)
            // The Ref.ObjectRef is read when the action runs, so the consumer gets the element's
            // current value, not its value at construction.
            26 -> (receiver as MNConsumer<Any?>).accept((argument as Ref.ObjectRef<*>).element)
            // Clears the submitting flag and returns the button to idle together.
            27 -> {
                (receiver as AboutMeSuggestionFragment).isSubmitting = false
                (argument as ButtonModel).markIdle()
            }

            28 -> {
                val receiver = receiver as TableOfContentsFragment
                // contentLoaded is set before the content component is added. The placeholder
                // argument may be null, and then nothing is removed.
                receiver.contentLoaded = true
                receiver.addBodyComponent(receiver.createContentComponent())
                val component = argument as PlaceholderComponent?
                if (component != null) {
                    receiver.removeBodyComponent(component)
                }
                receiver.setContentVisible(true)
            }

            else -> {
                (argument as MNAction).run()
                // Any index not listed above, including negative ones, lands here. The argument
                // runs first; then, for members, the contents are marked seen using this fragment,
                // with TableOfContentsPostRefreshAction as the follow-up.
                val receiver = receiver as TableOfContentsFragment
                val ownableSpace = receiver.space
                if (ownableSpace.isMember) {
                    NetworkPresenter.updateSpaceTableOfContentsSeen(
                        receiver,
                        ownableSpace.id,
                        TableOfContentsPostRefreshAction(receiver, 1),
                        ResultHandler(21)
                    )
                }
            }
        }
    }
}
