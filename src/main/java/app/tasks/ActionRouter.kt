/*
 * Runs one of thirty UI handlers from a single serializable action object: runThrows switches on
 * the integer kind, casts target to the type that branch expects and calls into it. Each creator
 * must pair a kind with a matching target, because the casts are unchecked and a wrong pair fails
 * with ClassCastException only when the action runs. Kinds 0 to 28 have their own branches, and
 * every other value falls through to the branch that sets up a tabbed parent fragment. Several
 * branches act on shared state outside the target: the current user, stored drafts, the fragment
 * navigator and the browser.
 */
package app.tasks

import app.adapters.CompletionCallback
import app.consumers.ButtonBusyAction
import app.dialogs.InfoDialogContent
import app.dispatch2.TaggedAction
import app.feed.ActionBarCallback
import app.tabs.TabPagerAdapter
import app.ui.actions.MultiActionClickListener
import app.ui.actions2.UiCallbackAction

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.data.models.User
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.SmallIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.LargeNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentModel
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.profile.screens.AddIntroFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable action that runs one of several UI handlers on [target], chosen by [kind].
 */
class ActionRouter (
    val target: Any,
    val kind: Int
) : MNAction, Serializable {

    /**
     * Nothing here catches exceptions. A failed cast, a `!!` on null or an error from a called
     * handler propagates to whoever invoked runThrows, and any steps after the failing line in
     * that branch do not run.
     */
    override fun runThrows() {
        // Dispatch depends only on kind; target is not inspected first. For example, kind 4 with a
        // CompletionCallback target throws, although kind 10 would accept the same object.
        when (kind) {
            0 -> InternalAlertPendingApprovalOnlyFragmentModel.handleAlertAction(target as InternalAlertPendingApprovalOnlyFragmentModel)
            1 -> (target as InternalOnboardingFooterModel).markNextButtonIdle()
            // Two separate things are updated: the component is hidden, and the current user's
            // welcome checklist detail flag is set to false. Hiding alone would leave the flag
            // true on the user object.
            2 -> {
                ((target as WelcomeDetailComponent).model as WelcomeDetailModel).toggleGone(true)
                User.current().shouldShowWelcomeChecklistDetail = false
            }
            // The completion signal goes out through the model while the composite is still
            // attached, and only then is it removed. The composite passes itself as the argument
            // to its own removeComponent.
            3 -> {
                val composite = target as WelcomeChecklistComposite
                composite.model.signalOnChecklistComplete()
                composite.removeComponent(composite)
            }
            4 -> (target as UiCallbackAction).run()
            // A fresh AddIntroFragment is built on every run, so repeated runs never reuse one
            // instance. Kind 6 differs only in casting to the small card type.
            5 -> {
                val fragment = AddIntroFragment()
                (target as LargeIntroPromptCard).launchPromptFragment(fragment)
            }
            6 -> {
                val fragment = AddIntroFragment()
                (target as SmallIntroPromptCard).launchPromptFragment(fragment)
            }
            // This is the pattern shared by kinds 7, 8, 14, 15, 19, 20, 22 and 23. If the model
            // has a click handler, only that handler is signalled, with no read event and no URL
            // handling. Otherwise the read event is sent first and the attachment's URL is handled
            // second. The eight branches differ only in the component and attachment types.
            7 -> {
                val model = (target as InternalLinkAttachmentDefaultComponent).model as InternalLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.internalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.internalLinkAttachment.url)
                }
            }
            8 -> {
                // This is the same as kind 7, reached through the small internal link component.
                val model = (target as InternalLinkAttachmentSmallComponent).model as InternalLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.internalLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.internalLinkAttachment.url)
                }
            }
            9 -> {
                // The item updates its own progress. It receives the component that was clicked
                // and the flag true, and the item is reached through the component's model.
                val component = target as ChecklistItemComponent
                (component.model as ChecklistItemModel).item.updateProgress(component, true)
            }
            10 -> (target as CompletionCallback).run()
            11 -> {
                Timber.d("Pending Asset Uploaded!")
                // `!!` throws NullPointerException when newAsset() returns null, and the preload
                // is then skipped. The log line above has already been written at that point.
                RemoteAsset.preloadImage((target as DraftComment).newAsset()!!.assetUrl)
            }
            12 -> {
                // The storage key depends on whether the post is a question. The same post can
                // therefore be written under a different key once its question tag is added or removed.
                val post = target as DraftQuickPost
                // The whole draft is serialized to JSON and stored as one string, so the stored
                // value reflects the post as it is when this branch runs.
                SharedPrefUtil.putString(
                    SharedPrefsConfig.getDraftPostKey(post.isQuestion),
                    JsonConverter.serializeDraftQuickPost(post)
                )
            }
            13 -> (target as TaggedAction).run()
            14 -> {
                val model = (target as PlanLinkAttachmentDefaultComponent).model as PlanLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.planLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.planLinkAttachment.url)
                }
            }
            15 -> {
                // This is the same as kind 14, reached through the small plan link component.
                val model = (target as PlanLinkAttachmentSmallComponent).model as PlanLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.planLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.planLinkAttachment.url)
                }
            }
            // The dialog content is handed over unchanged. What counts as buying or cancelling is
            // decided inside PaymentController.
            16 -> PaymentController.onBundleBuyOrCancel(target as InfoDialogContent)
            17 -> (target as LargeNotificationPromptCard).goToTransitionState()
            18 -> (target as SmallNotificationPromptCard).goToTransitionState()
            19 -> {
                val model = (target as PollLinkAttachmentDefaultComponent).model as PollLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.pollLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.pollLinkAttachment.url)
                }
            }
            20 -> {
                // This is the same as kind 19, reached through the small poll link component.
                val model = (target as PollLinkAttachmentSmallComponent).model as PollLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.pollLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.pollLinkAttachment.url)
                }
            }
            21 -> {
                (target as LargeSegmentPromptCard).completeSuggestedMembersModel.clear()
                ProfileEditFragment.create().show()
            }
            22 -> {
                val model = (target as SpaceLinkAttachmentDefaultComponent).model as SpaceLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.spaceLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.spaceLinkAttachment.url)
                }
            }
            23 -> {
                // This is the same as kind 22, reached through the small space link component.
                val model = (target as SpaceLinkAttachmentSmallComponent).model as SpaceLinkAttachmentModel
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.spaceLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.spaceLinkAttachment.url)
                }
            }
            24 -> {
                // When external onboarding is not active, kind 24 does nothing at all: no log
                // line, no cast and no navigation. A wrong target type therefore goes unnoticed
                // until onboarding is active.
                if (ExternalOnboarding.isActive) {
                    Timber.d("Plan Name Clicked")
                    FragmentNavigator.showFragment(
                        ExternalPlanAboutFragment.createLite((target as PriceBreakdownDriver).planDetails.bundleData)
                    )
                }
            }
            // The `?.` call makes a null onRemoveAttachment a silent no-op, but the cast to
            // VideoAttachmentModel still runs first.
            25 -> (target as VideoAttachmentModel).onRemoveAttachment?.run()
            26 -> {
                val fragment = target as ExternalPlanAboutFragment
                // The list title is resolved through the fragment from a string resource. The list
                // is scoped to the fragment's space id and filtered by the query option name
                // passed below.
                val title = fragment.resolveString(R.string.hosts_and_moderators)
                val id = fragment.space.id
                val options = MemberQueryOptions.create("hosts_moderators")
                FragmentNavigator.showFragment(
                    GeneralMembersListFragment.forBundleMembersFiltered(title, id, options)
                )
            }
            27 -> {
                // This is a three-way choice. If payment authorization is needed,
                // PaymentController gets the action. Otherwise, with an Apple past-due
                // subscription, the manage link opens in the browser and the action runs right
                // here. In every other case, billing info gets the action. Only the Apple path
                // calls action.run() itself, and it does so after launching the browser.
                val needsPaymentAuthorization = User.current().needsPaymentAuthorization()
                val action = target as ButtonBusyAction
                if (needsPaymentAuthorization) {
                    PaymentController.launchPurchases(action)
                } else if (User.current().isPastDueSubscriptionApple()) {
                    AppUtil.launchBrowser(AppConfig.getSubscriptionAppleManageLink())
                    action.run()
                } else {
                    PaymentController.launchBillingInfo(action)
                }
            }
            28 -> (target as ActionBarCallback).invoke()
            else -> {
                // This is reached for any kind outside 0 to 28. The setup assumes the fragment's
                // binding and childTabs are already available.
                val fragment = target as LegacyBaseTabbedParentFragment
                // The new adapter is stored on the fragment before it is given to the pager. This
                // way the fragment and the pager refer to the same instance, and any earlier
                // adapter is replaced.
                fragment.tabAdapter = TabPagerAdapter(fragment)
                val noSwipeTabPager = fragment.binding.noSwipeTabPager
                noSwipeTabPager.adapter = fragment.tabAdapter
                noSwipeTabPager.offscreenPageLimit = 0
                val basicFilterBadge = fragment.binding.basicFilterBadge
                // The badge title comes from the first child tab. An empty childTabs list throws
                // IndexOutOfBoundsException, and a null first entry throws NullPointerException at
                // `!!`, before the click listener or the populate step runs.
                basicFilterBadge.setBadgeModel(
                    BadgeModel.createBasicUnifiedFilter(MNString.fromString(fragment.childTabs[0]!!.title))
                )
                // The listener receives the fragment, the badge and the number 20, which is passed
                // through as given.
                basicFilterBadge.setOnClickListener(MultiActionClickListener(fragment, basicFilterBadge, 20))
                // isParentPopulated becomes true only after onPopulateParent returns. If that call
                // throws, the flag keeps its previous value.
                fragment.onPopulateParent()
                fragment.isParentPopulated = true
            }
        }
    }
}
