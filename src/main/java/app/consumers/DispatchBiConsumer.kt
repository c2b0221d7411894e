/*
 * Runs one of many two-argument handlers picked by an integer selector, casting both arguments and
 * the stored receiver to the types that handler needs. The receiver and selector are fixed when
 * the object is built, and there is no other state, so each call depends only on those two values
 * and the arguments. A selector paired with the wrong receiver or argument types fails with a
 * ClassCastException at the first cast. Branches mostly forward to the receiver's models,
 * analytics, navigation or NetworkPresenter, passing further selector-based callbacks for results.
 * Any selector outside 0 to 28, negatives included, takes the wallet-creation branch at the end.
 */
package app.consumers

import android.content.Intent
import app.adapters.SessionActionCallback
import app.callbacks2.UserDataConsumer
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.isNotNull
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselModel
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.content.shared.data.DraftPoll
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.feed.components.polls.PollHotColdComponent
import com.syrino.android.features.feed.components.polls.PollHotColdComposite
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComponent
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComposite
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.feed.components.polls.PollPercentageComposite
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.LinkedInAuthController
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.user.questions.components.ExternalScreeningQuestionsModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingResultStatus
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.ToastComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.fragments.BaseInfoFragment
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.utils.sendNavigationCommand
import app.dispatch10.ActionDispatcher
import app.callbacks.handlers.ActionAfterResultConsumer
import runnables.DispatchRunnable

import java.io.Serializable

import timber.log.Timber

/**
 * Two-argument callback that runs the handler selected by [dispatchId], using [target] as its receiver.
 */
class DispatchBiConsumer(
        @JvmField val target: Any,
        @JvmField val dispatchId: Int
) : MNBiConsumer<Any?, Any?>, Serializable {
    /**
     * The meaning of u and t differs per branch, so a caller must pass the pair its selector's
     * branch casts them to; the value of the when expression is dropped, so branches that build
     * Unit only end their path.
     */
    override fun accept(u: Any?, t: Any?) {
        when (dispatchId) {
            // The RSVP handler gets the composite itself, the chosen response and two follow-up
            // callbacks built with selectors 0 and 1.
            0 -> {
                val rsvpComponent = u as EventRSVPComponent
                val response = t as RsvpResponse
                // This local shadows the target property for the rest of the branch, as in several
                // branches below.
                val target = target as EventInfoComposite
                target.rsvpHandler.handleRsvpClick(
                        target, response, MultiActionRunnable(
                            target, 0
                        ), DispatchConsumer(1)
                )
            }
            // The submitted choice is handed straight to the composite.
            1 -> {
                val poll = u as PollHotColdComponent
                val choice = t as ChoiceBodyData
                (target as PollHotColdComposite).onVoteSubmitted(choice)
            }
            // A tap either votes, when the current user has not yet answered this post's poll, or
            // opens the public answerer list once they have.
            2 -> {
                val component = u as PollMultipleChoiceComponent
                val choiceData = t as ChoiceData
                val mnNode = target as PollMultipleChoiceComposite
                val card = mnNode.model.cardModel
                val result =
                    if (!User.current().hasAnsweredPoll(
                            card.postId
                        )
                    ) {
                        // While the model is busy a tap does nothing, so a second tap cannot send
                        // a second vote before the first settles.
                        if (!mnNode.model.isBusy) {
                            // The vote body is a new object holding just the tapped choice's id
                            // and value.
                            val data = ChoiceBodyData()
                            data.id = choiceData.id
                            data.value = choiceData.value
                            mnNode.onVoteSubmitted(data)
                            kotlin.Unit
                        } else {
                            kotlin.Unit
                        }
                    } else {
                        // With answers kept private, tapping an answered poll does nothing.
                        if (card.areAnswersPublic) {
                            val rawData = card.choices
                            // indexOf relies on equality and returns -1 when choiceData is not in
                            // the choices.
                            PublicAnswerersFragment.create(
                                card, rawData.indexOf(choiceData)
                            )
                                .show()
                        } else {
                            kotlin.Unit
                        }
                    }
                result
            }
            3 -> {
                val pollComponent = u as PollPercentageComponent
                val choice = t as ChoiceBodyData
                val uuid = target as PollPercentageComposite
                uuid.onVoteSubmitted(choice)
            }
            // The integer and component are passed on unchanged to a receiver that is itself a
            // bi-consumer, in the same order.
            4 -> {
                val i = u as Int?
                val baseComponent = t as BaseComponent<*, *>
                (target as MNBiConsumer<Any?, Any?>).accept(i, baseComponent)
            }
            5 -> {
                val textView = u as CustomTextView
                val info = t as LinkInfo
                // The URL is logged before the toast model is signalled.
                Timber.d("Link Clicked: " + info.url)
                (target as ToastComponent).model.signalLinkClicked(info.url)
            }
            // The scroll delta is forwarded as is to the feed model.
            6 -> {
                val recyclerViewModel = u as RecyclerModel
                val dy = t as Int
                val target = target as FeedComposite
                target.model.signalOnScrolledFromTop(dy)
            }
            // The flag and its negation are both used: true turns on touch interception in the
            // recycler and notifies the parent with false, and false does the reverse.
            7 -> {
                val model = u as DiscoveryCardCarouselModel
                val onScrollStateChanged = t as Boolean
                val target = target as FlexSpaceCollectionFragment
                target.recyclerComponent.toggleTouchIntercept(onScrollStateChanged)
                target.invokeNotifyParentOfChildScrollState(onScrollStateChanged.not())
            }
            // The answer is recorded only when a post card is present; without one the selection
            // is only logged.
            8 -> {
                val checkbox = u as CheckBoxComponent
                val choice = t as String
                val uuid: QuizQuestionFragment = target as QuizQuestionFragment
                Timber.d("Toggled " + uuid.selectedAnswerText())
                if (uuid.postCard.isNotNull()) {
                    val localAnswers = uuid.model.localAnswers
                    val card = uuid.postCard
                    // The answer is stored under the post id, with -1 as the key only if the card
                    // reads null despite the check above.
                    localAnswers.put(card?.postId ?: -1L, choice)
                    // The selection handler is optional and runs only when set, after the answer
                    // has been stored.
                    uuid.model.onAnswerSelectedHandler?.run()
                }
            }
            9 -> {
                val textView = u as CustomTextView
                val info = t as LinkInfo
                val target = target as CommentComponent
                // Link taps on a comment whose video is still processing are dropped entirely,
                // analytics included.
                if (!target.model.comment.isVideoProcessing) {
                    // Hashtag deep links send one analytics event tagged with the comment context
                    // before the URL is handled like any other link.
                    if (info.isHashtagDeeplink) {
                        LegacyAnalytics.sendEvent(
                                "click hashtag",
                                "click",
                                "hashtag",
                                "comment"
                        )
                    }
                    UrlUtil.handleUrl(info.url)
                }
            }
            10 -> {
                val textView = u as CustomTextView
                val info = t as LinkInfo
                val target = target as TextComponent
                // When HTML link clicks are disabled on the model, the tap is dropped.
                if (target.model.isHtmlLinkClickEnabled) {
                    target.model.onLinkClicked.invoke(info)
                }
            }
            11 -> {
                val editModel = u as EditModel
                val s = t as String
                val target = target as ExternalNetworkNameFragmentModel
                // With no footer model nothing changes; otherwise Next is enabled only for text
                // with a non-blank character, so "  " disables it and " a" enables it.
                target.footerModel?.apply {
                    setNextButtonEnabled(s.isNotBlank())
                    markDirty()
                }
            }
            12 -> {
                val textView = u as CustomTextView
                val info = t as LinkInfo
                val target = target as ChatTextComponent
                // Chat taps on hashtag links are counted with the chat context, but every link,
                // hashtag or not, is then passed to the model.
                if (info.isHashtagDeeplink) {
                    LegacyAnalytics.sendEvent(
                            "click hashtag",
                            "click",
                            "hashtag",
                            "chat"
                    )
                }
                target.model.signalLinkClicked(info.url)
            }
            // The LinkedIn token and its expiry, which may be null, are packed into a success
            // Intent for the auth dialog.
            13 -> {
                val token = u as String
                val expires = t as Long?
                val target = target as LinkedInAuthController
                Timber.i("Authorize: Authentication Successful!")
                // The loading dialog is closed before the auth dialog is touched.
                LoadingDialog.close()
                // The return Intent is assigned before dismiss() so it is already in place when
                // the dialog closes.
                target.dialog.returnIntent =
                        Intent().putExtra("result_success", true).putExtra(
                                "result_token",
                                token
                        )
                        .putExtra("result_expires", expires)
                target.dialog.dismiss()
            }
            // Any edit to the message field makes the popup show everything.
            14 -> {
                val legacyEditComponent = u as LegacyEditComponent
                val newText = t as String
                val target = target as EventMessageAllPopup
                target.showAll()
            }
            // The email is checked first; a valid one is written to the current user and then
            // committed, an invalid one shows an error and reports false.
            15 -> {
                val s = u as String
                val callback = t as MNConsumer<Boolean>
                val target = target as SettingsAccountFragment
                if (StringUtil.isValidEmailAddress(s)) {
                    val user = User.current()
                    // The address is set on the user object before commitChanges runs, and both
                    // result paths hand the same caller callback on.
                    user.email = s
                    user.commitChanges(
                        target,
                        SessionActionCallback(18, callback as MNConsumer<Any?>),
                        UserDataConsumer(user, callback as MNConsumer<Any?>, 0)
                    )
                } else {
                    // An invalid address never reaches commitChanges; the caller receives false
                    // right after the error toast.
                    ToastUtil.showError(R.string.invalid_email)
                    MNCallback.safeInvoke(callback, false)
                }
            }
            16 -> {
                val id = u as Int?
                val space = t as LiveSpace
                val target = target as GlobalLiveGalleryComponent
                // Work for the gallery is queued on the UI thread with the id and selector 3.
                AppUtil.runOnUiThread(DispatchRunnable(target, id, 3))
            }
            17 -> {
                val avatarBarModel = u as AvatarBarModel
                val avatar = t as Avatar?
                if (avatar != null) {
                    val personTiny = avatar.person
                    val target = target as ConversationMemberFragment
                    // The whole adapter is refreshed after binding the avatar's person.
                    target.bindPerson(personTiny)
                    target.adapter.notifyDataSetChanged()
                }
            }
            18 -> {
                val id1 = u as Int?
                val id2 = t as Int?
                val target = target as PostFragment
                // While editing is locked the toolbar is left as is.
                if (!target.isEditLocked) {
                    // The ids are compared as nullable values, so 5 and 7 show the button, while 5
                    // and 5, or null and null, count as the same post.
                    val isSamePost = id2 == id1
                    val composerToolbarComponent = target.composerToolbar
                    // A different id brings the make-it-better button back.
                    if (isSamePost.not()) {
                        composerToolbarComponent.toggleMakeItBetterButton(true)
                        kotlin.Unit
                    } else {
                        // The same id hides the button, its menu and its undo button, and clears
                        // the undo history so no earlier step can be undone.
                        composerToolbarComponent.toggleMakeItBetterButton(false)
                        composerToolbarComponent.toggleMakeItBetterMenu(false)
                        composerToolbarComponent.toggleMakeItBetterUndoButton(false)
                        target.undoHistory.clear()
                    }
                }
            }
            19 -> {
                val resultStatus = u as InternalOnboardingResultStatus
                val error = t as CommandError
                val target = target as BaseAboutFragment<*>
                // COMPLETED and PLAN_PURCHASED close the full-screen dialog and load the member and
                // the space again, so that both show the membership. Every other status only
                // returns the primary button to idle. The error is not read on either path.
                when (resultStatus) {
                    InternalOnboardingResultStatus.COMPLETED, InternalOnboardingResultStatus.PLAN_PURCHASED -> {
                        FullScreenContainerDialog.dismissIfShowing()
                        // The space refresh is wrapped in an action given to the payment
                        // controller, with no-op success and failure callbacks, so it runs when
                        // that controller invokes it.
                        PaymentController.onBundleBuyOrCancel(MNAction { target.space.refresh(null, MNAction { }, MNConsumer { }) })
                        kotlin.Unit
                    }
                    else -> {
                        // On other statuses the dialog stays open and the primary button is made
                        // usable again.
                        target.primaryButton.model.markIdle()
                        kotlin.Unit
                    }
                }
            }
            20 -> {
                val presenceBarComponent = u as LegacyPresenceBarComponent
                val item = t as LegacyAvatarBarModel.Item
                val target = target as BaseInfoFragment<*>
                // Profile navigation is skipped on lite versions and on plan about screens.
                if (!target.isLiteVersion && target !is BaseAboutPlanFragment) {
                    // The tapped item's tag must be a MemberData; any other tag throws here.
                    val memberData = (item.dataTag as MemberData)
                    Timber.d("Launching Member Profile %s", memberData.id)
                    sendNavigationCommand(NavigateToProfile(memberData.id))
                }
            }
            // The choice component is bound to the draft poll's choice at the given index, so
            // index 2 binds the third choice; an index outside the list throws.
            21 -> {
                val idx = u as Int
                val choice = t as PollChoiceComponent
                val target = target as DraftPoll<*>
                val pollChoiceModel = choice.model
                pollChoiceModel.choice = target.choicesList[idx]
            }
            // The invite token is requested with the main activity and both token values from the
            // deep-link context, and the success and fallback callbacks are wrapped with selectors
            // 7 and 8.
            22 -> {
                val callback = u as MNAction
                val callbackElse = t as MNConsumer<*>
                val inviteTokenParam = MBApplication.getMainActivity()
                val context = target as DeepLinkContext
                NetworkPresenter.getInviteToken(
                        inviteTokenParam,
                        context.inviteToken,
                        context.inviteTokenParam,
                        IndexedResultConsumer(context, callback, 7),
                        IndexedResultConsumer(context, callbackElse, 8)
                )
            }
            23 -> {
                val model = u as AvatarBarModel
                val item = t as Avatar?
                val avatar = item as? LiveAttendeeAvatar
                if (avatar != null) {
                    val id = avatar.id
                    val target = target as InviteSpeakerFragment
                    // The attendee is deselected by id, and the adapter, if present, is refreshed.
                    target.deselectAttendee(id)
                    target.attendeeAdapter?.notifyDataSetChanged()
                    kotlin.Unit
                } else {
                    kotlin.Unit
                }
            }
            24 -> {
                val editComponent = u as LegacyEditComponent
                val newText = t as String
                val target = target as ReadyToGoCreatorFragment
                // Every edit rewrites the broadcast title, so the title always matches the latest
                // text.
                target.broadcast().title = MNString.fromString(newText)
                // Submit is enabled only while the title has a non-blank character.
                target.submitButton.model.markEnabled(newText.isNotBlank())
            }
            25 -> {
                val questionModel = u as ExternalScreeningQuestionsModel
                val position = t as Int
                val target = target as ExternalScreeningQuestionsFragmentModel
                // The position is zero-based, so position 0 with five questions passes 1 and 5 to
                // the header's fraction format; with no header model nothing changes.
                target.headerModel?.apply {
                    formatSecondaryTitleAsFraction(
                            position + 1,
                            ExternalOnboarding.requestAccess.questionCount
                    )
                    markDirty()
                }
            }
            // Creates the wallet for the external selection screen, wrapping the callback with
            // selector 25 for success and 19 for the other path.
            26 -> {
                val walletInfo = u as CreateWalletBody
                val callback = t as MNAction
                val target = target as ExternalSelectWalletFragment
                NetworkPresenter.createWallet(
                    target,
                    walletInfo,
                    IndexedResultConsumer(
                        callback,
                        target,
                        25
                    ),
                    ActionAfterResultConsumer(
                        19,
                        callback
                    )
                )
            }
            // Creates the wallet for the legacy internal screen, with selectors 26 and 21.
            27 -> {
                val walletInfo = u as CreateWalletBody
                val callback = t as MNAction
                val target = target as LegacyInternalSelectWalletFragment
                NetworkPresenter.createWallet(
                    target,
                    walletInfo,
                    IndexedResultConsumer(
                        target,
                        callback,
                        26
                    ),
                    ActionAfterResultConsumer(
                        21,
                        callback
                    )
                )
            }
            // Unlinks the wallet, passing the callback itself for success and a wrapper with
            // selector 24 for the other path.
            28 -> {
                val wallet = u as Wallet
                val callback = t as MNAction
                val target = target as WalletManagementFragment
                NetworkPresenter.unlinkWallet(
                    target,
                    wallet,
                    callback,
                    ActionAfterResultConsumer(
                        24,
                        callback
                    )
                )
            }
            else -> {
                // Every selector not matched above ends here, creating the wallet for the internal
                // screen with an ActionDispatcher using selector 1 and a wrapper using selector
                // 25.
                val walletInfo = u as CreateWalletBody
                val callback = t as MNAction
                val target = target as InternalSelectWalletFragment
                NetworkPresenter.createWallet(
                    target,
                    walletInfo,
                    ActionDispatcher(
                        target,
                        callback,
                        1
                    ),
                    ActionAfterResultConsumer(
                        25,
                        callback
                    )
                )
            }
        }
    }
}
