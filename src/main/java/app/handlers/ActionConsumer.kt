/*
 * Routes one consumer callback to one of many unrelated UI actions, chosen by the caseId fixed at
 * construction, with the captured target as the object acted on. Each acceptThrows call casts
 * target, and in many branches the incoming parameter, to the types that branch expects, so a
 * caseId paired with the wrong object fails with a ClassCastException instead of being skipped.
 * Branches cover AI prompt requests launched in a fragment's coroutine scope, error dialogs,
 * loading-flag resets, dialog dismissal, list row creation and onboarding footer changes. The
 * class holds no state beyond its two constructor values, and any caseId outside 0..28, negatives
 * included, falls to the final branch.
 */
package app.handlers

import app.callbacks.onboarding.ComponentCallback
import app.consumers.DispatchBiConsumer
import app.people.PersonHandler
import app.ui.callbacks.DefaultActionRunner

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.extensions.visible
import com.syrino.android.features.ai.screens.AiChatCompletionFragment
import com.syrino.android.features.ai.screens.AiChatCompletionItemsFragment
import com.syrino.android.features.ai.screens.AiChatCompletionYesNoFragment
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselComposite
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.mfa.viewmodels.MFASetupKeyFragmentModel
import com.syrino.android.features.mfa.viewmodels.MFATokenPromptFragmentModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.screens.ExternalAlertNetworkListSentFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragment
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.HtmlModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.components.ListCreatorContainerModel
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.TruncatableHtmlModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Consumer that runs one of several handlers, chosen by [caseId], against the captured [target].
 */
class ActionConsumer(
    val target: Any?,
    val caseId: Int
) : MNConsumer<Any?>, Serializable {
    /**
     * Nothing is returned, so every branch works only through side effects on target or on static
     * helpers; the casts are unchecked until they run.
     */
    override fun acceptThrows(parameter: Any?) {
        when (caseId) {
            // The parameter text is shown as an error, and an ActionCallback with case 4, built
            // over the VideoDialog, is passed along with it.
            0 -> DialogUtil.showError(parameter as String, ActionCallback(target as VideoDialog, 4))
            1 ->
                (target as AiChatCompletionFragment).let { fragment ->
                    val systemPrompt = fragment.systemPromptModel.inputText.get(fragment)
                    val userInput = fragment.userInputModel.inputText.get(fragment)
                    // A blank or non-numeric token field gives null through toIntOrNull, and that
                    // null is passed on unchanged; for example "256" becomes 256 and "abc" becomes
                    // null.
                    val tokenCount = fragment.tokenCountInputModel.inputText.get(fragment).toIntOrNull()
                    // The fields are read before the launch, so the request uses the text present
                    // when the consumer ran, not text typed while it is in flight.
                    fragment.coroutineScope.launch {
                        fragment.requestChatCompletion(systemPrompt, userInput, tokenCount)
                    }
                }
            2 ->
                (target as AiChatCompletionItemsFragment).let { fragment ->
                    val systemPrompt = fragment.systemPromptModel.inputText.get(fragment)
                    val userInput = fragment.userInputModel.inputText.get(fragment)
                    // Unlike the token count, the item count falls back to 5 when the field is not
                    // a number, so an empty field requests 5 items.
                    val itemCount = fragment.itemCountInputModel.inputText.get(fragment).toIntOrNull() ?: 5
                    val tokenCount = fragment.tokenCountInputModel.inputText.get(fragment).toIntOrNull()
                    fragment.coroutineScope.launch {
                        fragment.requestChatCompletion(systemPrompt, userInput, itemCount, tokenCount)
                    }
                }
            3 ->
                (target as AiChatCompletionYesNoFragment).let { fragment ->
                    val systemPrompt = fragment.systemPromptModel.inputText.get(fragment)
                    val userInput = fragment.userInputModel.inputText.get(fragment)
                    fragment.coroutineScope.launch {
                        // The yes/no request takes only the two prompts, with no item or token
                        // count.
                        fragment.requestChatCompletion(systemPrompt, userInput)
                    }
                }
            4 -> ContentController.selectCard(target as PollCard).go()
            // The dialog is dismissed only on true; false leaves it open.
            5 -> if (parameter as Boolean) (target as LegacySmallDialog).dismiss()
            // This branch only logs, with no retry and no message to the user.
            6 -> Timber.e("Failed to unblock the member ${(target as PersonThinData).id}")
            // The parameter is unused; the invite screen opens for the members fragment's space.
            7 -> InviteFragment.createForSpace((target as SpaceMembersFragment).space.id).show()
            8 -> (target as ProfilePreviewDialogModel).supplementalDataState =
                SupplementalDataState.Error(parameter as CommandError, DefaultActionRunner(9))
            // Links are followed only while the model is enabled; a disabled model drops the
            // click.
            9 -> if ((target as HtmlModel).isEnabled) UrlUtil.handleUrl(parameter as String)
            // The shared flag is only ever cleared here, never set back to true, so one busy
            // component among many leaves it false.
            10 -> if ((parameter as BaseComponent<*, *>).model.isBusy) {
                (target as Ref.BooleanRef).element = false
            }
            // Idle components add nothing, and each busy one queues one task whose callback is a
            // ComponentCallback over that component with case 0.
            11 ->
                (parameter as BaseComponent<*, *>).let { component ->
                    if (component.model.isBusy) {
                        (target as ParallelExecutor).addTask(
                            ParallelExecutor.ParallelTask(
                                "Waiting for idle",
                                false,
                                ComponentCallback(component, 0)
                            )
                        )
                    }
                }
            12 -> {
                val component = target as ListCreatorContainerComponent<*>
                val model = component.model as ListCreatorContainerModel

                // Adding is refused once a max size is set and reached; with maxSize 5 and 5 items
                // the toast shows and no row is added.
                if (model.hasMaxSize() && component.itemCount() >= model.maxSize) {
                    ToastUtil.showNeutral(model.maxItemReachedText)
                } else {
                    // When the count is exactly minSize, each of the first minSize split rows gets
                    // toggleGone(false) on its right-hand component before the new row is added;
                    // with minSize 2 and 2 items, rows 0 and 1 are changed.
                    if (model.hasMinSize() && component.itemCount() == model.minSize) {
                        component.components
                            .take(model.minSize)
                            .mapNotNull { it as? HorizontalSplitContainerComponent }
                            .forEach {
                                it.rightComponent?.model?.toggleGone(false)
                            }
                    }

                    // addItem must run before the lookup below, which reads the list after it has
                    // grown.
                    component.addItem(false)

                    // The new row is taken as the second-to-last component, not the last; with
                    // size 4 the index is 2. The cast and the !! throw if that slot is not a split
                    // row with a left component.
                    val newComponent = component.components[component.size() - 2]
                    val row = newComponent as HorizontalSplitContainerComponent
                    val firstColumn = row.leftComponent!!

                    firstColumn.requestFocus()
                }

                // This runs after both branches, so the signal fires even when the max-size toast
                // blocked the add.
                model.signalNewButtonClicked()
            }
            13 -> {
                // The expansion itself is left to the listener stored on the model.
                Timber.d("See More Clicked")
                ((target as TruncatableHtmlComposite).model as TruncatableHtmlModel).onMoreClickListener.invoke()
            }
            // The card's post is replaced by the event data received.
            14 -> (target as EventCard).feedData.post = parameter as EventData
            15 -> {
                // The error is shown before the loading flag is cleared; case 16 does the same two
                // steps in the reverse order.
                SmallDialog.showError(parameter as CommandError)
                (target as MFASetupKeyFragmentModel).isAuthenticatorAppButtonLoading = false
            }
            16 -> {
                (target as MFATokenPromptFragmentModel).isContinueButtonLoading = false
                SmallDialog.showError(parameter as CommandError)
            }

            // The parameter becomes the success text of the similarities state.
            17 -> {
                (target as ProfileFragmentModel).similaritiesState =
                    SimilaritiesState.Success(parameter as String)
            }
            18 -> (target as PersonHandler).invoke(parameter as CommandError)
            19 -> ViewImageDialog.createUsingUrl((target as ImageAttachment).imageUrl).show()
            // The feed's refresh indicator is turned off; case 21 does the same for the collection
            // fragment's recycler.
            20 -> (target as FeedComposite).recycler.toggleRecyclerRefreshing(false)
            21 -> (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
            22 ->
                (parameter as CheckboxGroup).let {
                    // The dispatcher receives the selected checkbox and its dataTag as text; the
                    // !! throws when no checkbox is selected.
                    MNCallback.safeInvoke(
                        target as DispatchBiConsumer,
                        it.selectedCheckbox,
                        it.selectedCheckbox!!.model.dataTag.toString()
                    )
                }
            // Like case 19, this opens the image viewer from a URL, here the course post's main
            // image.
            23 -> ViewImageDialog.createUsingUrl((target as CourseItemCard).post.mainImageUrl).show()
            24 ->
                (target as ExternalOnboardingFooterComponent).let { component ->
                    (parameter as Boolean).also { shouldShowTooltip ->
                        if (shouldShowTooltip) {
                            // The order is setup, then making the layout visible, then the fade-in
                            // animation.
                            AnimationHelper.fadeInSetup(component.binding.actionButtonLayout)
                            component.binding.actionButtonLayout.visible()
                            AnimationHelper.fadeIn(component.binding.actionButtonLayout)
                        } else {
                            // The hide path fades actionButtonLayout, matching the show path.
                            AnimationHelper.fadeOut(component.binding.actionButtonLayout)
                        }
                    }
                }
            // Touch interception is signalled as the inverse of the parameter, so true sends false
            // and false sends true.
            25 -> (target as DiscoveryCardCarouselComposite).model.signalOnInterceptTouch(
                !(parameter as Boolean)
            )
            // The parameter is ignored, and the strategy alone decides the next step.
            26 -> (target as ExternalAlertNetworkListSentFragmentModel).strategy.goForward()

            27 -> (target as ExternalNetworkCategoryFragment).let { fragment ->
                fragment.viewModel.footerModel?.apply {
                    // With at least one selected category the button becomes next, otherwise skip,
                    // and markDirty is called in both cases.
                    if (fragment.viewModel.categories.any { it.isSelected }) {
                        setNextButtonAsNext()
                    } else {
                        setNextButtonAsSkip()
                    }
                    markDirty()
                }
            }
            28 -> {
                Timber.d("Next Button Clicked")
                // The keyboard is hidden before the model moves forward.
                AppUtil.hideKeyboard()
                (target as ExternalNetworkCategoryFragmentModel).goForward()
            }
            else -> (target as ExternalNetworkListPromptFragment).let { fragment ->
                fragment.footerComponent.let { footerComponent ->
                    (parameter as Boolean).also { shouldHideFooter ->
                        if (shouldHideFooter) {
                            // On true the footer is removed; on false the same footer instance is
                            // added back at position 0.
                            fragment.removeFooterComponent(footerComponent)
                        } else {
                            fragment.addFooterComponent(0, footerComponent)
                        }
                    }
                }
            }
        }
    }
}
