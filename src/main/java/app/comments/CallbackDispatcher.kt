/*
 * Routes one callback entry point to fifteen unrelated handlers: kinds 0 to 13, plus a fallback
 * for any other value. The integer kind is fixed at construction. Each call casts the stored
 * target and the delivered value to the types its branch expects. A dispatcher whose kind does not
 * match those types therefore fails with a cast exception when invoked. Kinds 5 and 13 launch
 * coroutines in a lifecycle scope and return before that work finishes; the other branches act
 * inline.
 */
package app.comments

import aboutme.AboutMeGenerationAction
import app.ui.actions2.UiCallbackAction
import app.consumers.SwitchingBiConsumer
import app.dispatch2.TaggedAction
import app.navigation.SpaceNavigationCallback
import app.prompts.LargeSegmentPromptCardUtil

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.HeaderVideoData
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.models.people.MemberPresence
import com.syrino.android.data.models.people.SelectedMemberPresence
import com.syrino.android.extensions.toDebugString
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.feed.cards.space.member.SpaceMemberCardComposite
import com.syrino.android.features.feed.cards.space.nonmember.NonSpaceMemberCardComposite
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.payments.screens.ProductListPopup
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.legacy.BroadcastObserver
import com.syrino.android.ui.components.ProgressButtonModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A single multiplexed [MNConsumer]: [kind] selects which callback runs against [target].
 */
class CallbackDispatcher<T>(
    private val target: Any?,
    private val kind: Int
) : MNConsumer<T>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(t: T) {
        // Any kind outside 0 to 13, including negative values, falls to the else branch and is
        // treated as a referral link update.
        when (kind) {
            0 -> (target as BaseDraft).command = t as Command
            // The delivered value is ignored here; only the wrapped action runs.
            1 -> (target as TaggedAction).run()
            // Kinds 2 and 3 pass the same presence payload to the update helper of two different
            // presence model types.
            2 -> MemberPresence.update(target as MemberPresence, t as PresenceData)
            3 -> SelectedMemberPresence.update(target as SelectedMemberPresence<*>, t as PresenceData)
            4 -> {
                val deepLinkResult = t as DeepLinkResult
                val model = target as ProgressButtonModel
                // The button returns to idle before the result is checked, so it stops showing
                // progress on both success and failure. Only a failure logs and shows an error
                // dialog.
                model.markIdle()
                if (!deepLinkResult.isSuccess) {
                    Timber.d("Navigation Failure: %s", deepLinkResult.originalError.message)
                    DialogUtil.showError(deepLinkResult.originalError)
                }
            }
            5 -> {
                // Launch in the subscription handler's lifecycle scope
                val handler = t as MNAction
                val promptCard = target as LargeSegmentPromptCard
                // The coroutine follows the subscription handler's lifecycle, not the card's, and
                // is cancelled when that lifecycle is destroyed.
                val handlerScope = FragmentNavigator.subscriptionHandler.lifecycleScope
                handlerScope.launch {
                    LargeSegmentPromptCardUtil.showLargeSegmentPrompt(promptCard, handler)
                }
            }
            6 -> {
                val contentFn = target as WelcomeChecklistCompleteFragment
                contentFn.onDismiss.run()
            }
            7 -> {
                val composite = target as SpaceMemberCardComposite
                // Kinds 7 and 11 do the same click marking, on member and non-member card
                // composites.
                composite.model.markClicked()
            }
            8 -> {
                val data = t as Intent
                val popup = target as ExpiredSubscriptionPopup
                // A missing extra reads as false, so navigation to the popup plan's space happens
                // only when the result explicitly reports success.
                val success = data.getBooleanExtra("Key::payment_success", false)
                if (success) {
                    sendNavigationCommand(
                        NavigateToSpace(popup.plan.id, onSuccess = SpaceNavigationCallback(0))
                    )
                }
            }
            9 -> {
                val model = t as ButtonGutterModel
                // The button is marked busy before either path runs, so it shows progress during
                // onboarding or plan navigation.
                model.markBusy()
                val popup = target as ProductListPopup
                // Nonpaid or free plans start onboarding in the popup's view lifecycle scope,
                // handing the button and popup on to the completion consumer. Any other plan
                // handles a back press and then opens the plan's about page.
                if (popup.plan.isNonpaid() || popup.plan.isFree()) {
                    val viewLifecycleOwner = popup.viewLifecycleOwner
                    val lifecycleScope = viewLifecycleOwner.lifecycleScope
                    InternalOnboarding.launchOnboarding(
                        popup,
                        lifecycleScope,
                        popup.bundle(),
                        popup.planLazy.value,
                        callback = SwitchingBiConsumer(model, popup, 22)
                    )
                } else {
                    FragmentNavigator.handleBackPressed()
                    PlanAboutLauncher.forBundle(popup.plan).go()
                }
            }
            10 -> {
                val bundle = t as Bundle
                val observer = target as BroadcastObserver
                // trimIndent strips the leading and trailing blank lines and the shared
                // indentation. The message reads as one line, for example Received event for
                // broadcast 'name' in tag: bundle.
                Timber.d(
                    (
                        "\n                Received event for broadcast '" +
                            observer.broadcastName +
                            "' in " +
                            observer.fragment.fragmentTag +
                            ": " +
                            bundle.toDebugString() +
                            "\n                "
                        ).trimIndent()
                )
                observer.consumer.accept(bundle)
            }
            11 -> {
                val composite = target as NonSpaceMemberCardComposite
                composite.model.markClicked()
            }
            12 -> {
                val url = (target as HeaderVideoData).url
                // The dialog is built from the header video data's url; the delivered value is not
                // used.
                ViewImageDialog.createUsingUrl(url).show()
            }
            13 -> {
                val model = t as ButtonModel
                val modelList = target as AboutMeSuggestionFragment
                // While isSubmitting is set, later calls return at once without touching the
                // answers or the button, which blocks double submission.
                if (modelList.isSubmitting) {
                    return
                } else {
                    modelList.isSubmitting = true
                    model.markBusy()
                    AppUtil.hideKeyboard(modelList.rootView)
                }
                val onComplete = UiCallbackAction(modelList, model, 27)
                // Answers are cleared and refilled before the coroutine launches, so generation
                // sees only the current form values.
                val answers = modelList.aboutMeQuestionsLazy
                // Clear prior answers
                answers.value.clearAllAnswers()

                // Register the entered answers
                for (component in modelList.components) {
                    // Every component must be an EditComponent whose dataTag is a String, or the
                    // casts throw. Each answer is stored under that tag.
                    val editComponent = component as EditComponent
                    answers.value.setAnswer(
                        editComponent.model.dataTag as String,
                        editComponent.model.inputText.get(modelList)
                    )
                }

                // Run suggestion generation
                val scope = modelList.lifecycleScope
                // The launch is bound to the fragment's lifecycleScope, so generation is cancelled
                // if the fragment is destroyed.
                scope.launch {
                    AboutMeGenerationAction(modelList, onComplete).generate()
                }
            }
            else -> {
                val data = t as ReferralLinkData
                val clipboardModel = (target as ClipboardFieldComponent).model
                // markDirty is called only after the referral link is stored as the field's
                // copyable content, so the flag is raised with the new value already in place.
                clipboardModel.copyableContent = data.referralLink
                clipboardModel.markDirty()
            }
        }
    }
}
