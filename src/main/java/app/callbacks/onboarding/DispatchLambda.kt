/*
 * Runs one of thirty fixed actions chosen by the integer type, casting the untyped callback to the
 * class that action expects. Many branches bind a generated view binding to a component's root
 * view. Others build view-model factories from fragment arguments or read fragment arguments
 * directly. Three branches apply realtime video or reaction events to cached feed post cards. The
 * return value is a binding, factory, lookup result or Unit, so callers must cast it to what their
 * type number yields. Negative types and types above 28 all fall through to the camera preview
 * binding.
 */
package app.callbacks.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DefaultActionRunner
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.databinding.ComponentCameraBinding
import com.syrino.android.databinding.ComponentCameraControlBinding
import com.syrino.android.databinding.ComponentCameraPreviewBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.databinding.ComponentFrameBinding
import com.syrino.android.databinding.ComponentQuizAnswerBinding
import com.syrino.android.databinding.ComponentSpaceHeaderBinding
import com.syrino.android.databinding.ComponentSplitContainerBinding
import com.syrino.android.databinding.ComponentSplitContainerVerticalBinding
import com.syrino.android.databinding.ComponentTooltipBinding
import com.syrino.android.databinding.ComponentUnimplementedBinding
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isNull
import com.syrino.android.extensions.updateDimensionsRes
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.camera.components.CameraControlComponent
import com.syrino.android.features.camera.components.CameraPreviewComponent
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.compose.actionbar.ActionBarComponentWrapper
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.fragments.MFASetupIntroductionFragment
import com.syrino.android.features.mfa.fragments.MFASetupRequiredFragment
import com.syrino.android.features.mfa.viewmodels.MFASetupIntroductionFragmentModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.features.reactions.events.PostReactionsChangedEvent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.FrameComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.VerticalSplitContainerComponent
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.AvatarHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.views.IconView
import messages.ActivationStatusMessage
import timber.log.Timber

/**
 * Shared lambda body for many components and screens; [type] selects which action runs on [callback].
 */
class DispatchLambda(private val callback: Any?, private val type: Int) : Function0<Any?> {
    /**
     * Each branch casts callback to one fixed class, so the caller must pair type with an object
     * of that class; a wrong pair fails with ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (type) {

        // Types 0, 2, 4, 8 to 12, 19, 21, 22, 24, 27, 28 and the fallback all bind a generated
        // binding to the cast component's rootView and return it.
        0 -> ComponentTooltipBinding.bind((callback as TooltipComponent).rootView)

        1 -> {
            val truncatableHtmlComposite = callback as TruncatableHtmlComposite
            // Truncation runs only when the model sets truncationHeightRes; otherwise the html
            // keeps its natural height and the image and button stay as they are.
            if (!truncatableHtmlComposite.model.truncationHeightRes.isNull()) {
                val h = truncatableHtmlComposite.html
                // An AT_MOST screen-width spec lets the text wrap as it would on screen, while the
                // UNSPECIFIED height spec lets measuredHeight report the full content height
                // without a cap.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(Config.getScreenWidthDeprecated(), View.MeasureSpec.AT_MOST)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                h.rootView.measure(widthSpec, heightSpec)
                val contentHeight = h.rootView.measuredHeight
                // For example, a measured height of 900 px against a resolved limit of 600 px
                // clamps the view to 600 and shows the image and button, while 500 px leaves
                // everything unchanged. The non-null assertion relies on the check above.
                if (contentHeight > truncatableHtmlComposite.resolveDimen(truncatableHtmlComposite.model.truncationHeightRes!!)) {
                    Timber.d("Content height exceeded maximum. Truncating...")
                    h.rootView.updateDimensionsRes(truncatableHtmlComposite.model.truncationHeightRes)
                    (truncatableHtmlComposite.image.model as ImageModel).show()
                    (truncatableHtmlComposite.button.model as ButtonModel).show()
                }
            }
            // The branch yields Unit whether or not truncation happened.
            Unit
        }

        2 -> ComponentUnimplementedBinding.bind((callback as UnimplementedComponent).rootView)

        // Reads triggerData from the dialog arguments and wraps it in the view-model factory,
        // falling back to an empty AutomationDialogTriggeredData when the argument is absent.
        3 -> AutomationOnScreenViewModel.Factory((callback as AutomationOnScreenDialog).getArgumentSafe("triggerData", AutomationDialogTriggeredData()) as AutomationDialogTriggeredData)

        4 -> ComponentSpaceHeaderBinding.bind((callback as SpaceHeaderComponent).rootView)

        // When mfa_setup_payload is absent, the factory gets a payload of three empty strings.
        5 -> MFASetupIntroductionFragmentModel.Factory((callback as MFASetupIntroductionFragment).getArgumentSafe("mfa_setup_payload", MFASetupPayload(String.empty(), String.empty(), String.empty())))

        // Delegates sign-out to the view model, passing the fragment's lifecycleScope and a
        // DefaultActionRunner built with 14.
        6 -> (callback as MFASetupRequiredFragment).let { f -> f.viewModel.onSignOutClicked(f.lifecycleScope, DefaultActionRunner(14)); Unit }

        7 -> {
            val profilePreviewDialog = callback as ProfilePreviewDialog
            // The caller-supplied onDismiss runs before the dialog itself is dismissed.
            profilePreviewDialog.onDismiss.invoke()
            profilePreviewDialog.dismiss()
        }

        8 -> ComponentFrameBinding.bind((callback as FrameComponent).rootView)

        9 -> ComponentSplitContainerBinding.bind((callback as HorizontalSplitContainerComponent).rootView)

        10 -> ComponentSplitContainerVerticalBinding.bind((callback as VerticalSplitContainerComponent).rootView)

        11 -> ComposeViewLayoutBinding.bind((callback as ActionBarComponentWrapper).rootView)

        12 -> ComponentContainerBinding.bind((callback as PhasedContainerComponent).rootView)

        13 -> {
            // Every cached PostCard whose main video asset id equals the event's externalAssetId
            // is updated. No match leaves the feed untouched, and several matches are each
            // updated.
            val data = callback as VideoThumbnailCapturedData
            val thumbnailExternalAssetId = data.externalAssetId
            Feed.cardsById.values
                .filterIsInstance<PostCard>()
                .filter { it.mainVideoExternalAssetId == thumbnailExternalAssetId }
                .forEach { postCard ->
                    postCard.updateFromRealtime(data)
                }
            Unit
        }

        14 -> {
            // Looks up the post card by postId; a missing card drops the event without any log.
            val data = callback as VideoTranscodingFinishedData
            val postId = data.postId
            val card = Feed.findPostCard(postId)
            if (card != null) {
                card.updateFromRealtime(data)
                // The success toast shows only to the post's creator and only for the exact status
                // string complete; other statuses still update the card above.
                if (data.creatorId == User.current().id) {
                    if (data.assetStatus == "complete") {
                        ToastUtil.showSuccess(R.string.video_transcoding_finished)
                    }
                }
            }
            Unit
        }

        // Reactions are replaced only when they differ by equality from the cached ones, so
        // repeated identical events cause no refresh and no event.
        15 -> {
            val data = callback as UpdatedReactionsData
            val postId = data.targetableId

            val card = Feed.findPostCard(postId)

            if (card != null) {
                val currentReactions = card.post.reactions

                if (currentReactions != data.reactions) {
                    card.post.reactions = data.reactions
                    Timber.d("Updated reactions for PostCard ${card.id} (Post ID: ${data.targetableId}) from realtime event.")
                    // The card is refreshed only after its reactions are replaced, so the refresh
                    // sees the new data; PostReactionsChangedEvent is then sent on the application
                    // scope.
                    Feed.refreshCard(card)

                    MBApplication.eventBus.send(
                        PostReactionsChangedEvent(data.targetableId),
                        MBApplication.scope
                    )
                    Timber.d(ActivationStatusMessage.buildMessage(data.targetableId, "Sent PostReactionsChangedEvent for PostId "))
                } else {
                    Timber.d("Reactions for PostCard ${card.id} (Post ID: ${data.targetableId}) are already up-to-date.")
                }
            } else {
                // A missing card only logs a warning, and the event is neither stored nor retried
                // here.
                Timber.w(ActivationStatusMessage.buildMessage(data.targetableId, "PostCard not found for reaction update. Targetable ID: "))
            }
            Unit
        }

        // Returns whatever FeedInstance.refresh returns for the cast instance.
        16 -> FeedInstance.refresh(callback as FeedInstance)

        17 -> {
            val fragment = callback as ProfileEditFragmentModel
            // Opens LocationDrilldownFragment for a result and keeps the returned request id in
            // the model's locationRequestId.
            fragment.locationRequestId = FragmentNavigator.showFragmentForResult(LocationDrilldownFragment())
            Unit
        }

        // Returns the parent fragment only when it is an MBDialog; no parent, or a parent of
        // another type, yields null.
        18 -> (callback as BugReporterFragment).parentFragment as? MBDialog

        19 -> ComponentQuizAnswerBinding.bind((callback as QuizAnswerComponent).rootView)

        // Builds a new IconView on the results item's viewContext and wraps it in a ViewComponent.
        20 -> ViewComponent(IconView((callback as QuizResultsItemComponent).viewContext))

        21 -> ComponentAvatarHeaderBinding.bind((callback as AvatarHeaderComponent).rootView)

        22 -> ComponentDynamicTitleHeaderBinding.bind((callback as DynamicTitleHeaderComponent).rootView)

        23 -> {
            val fragment = callback as MNDelayed
            // Runs the callback stored on the MNDelayed object and returns Unit.
            fragment.callback.invoke()
            Unit
        }

        24 -> ComponentButtonBinding.bind((callback as ButtonComponent).rootView)

        25 -> (callback as QuizFragment).getArgumentSafe("quiz_questions", CourseItemCard.empty()) as CourseItemCard

        // Missing arguments give position 0.
        26 -> (callback as QuizQuestionFragment).arguments?.getInt("position") ?: 0

        27 -> {
            ComponentCameraBinding.bind((callback as CameraComponent).rootView)
        }

        28 -> {
            ComponentCameraControlBinding.bind((callback as CameraControlComponent).rootView)
        }

        else -> ComponentCameraPreviewBinding.bind((callback as CameraPreviewComponent).rootView)
    }
}
