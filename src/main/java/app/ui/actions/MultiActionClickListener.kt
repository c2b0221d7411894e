/*
 * Routes each click to one of twenty-two handlers chosen by caseIndex, so a single
 * View.OnClickListener class serves polls, badges, tab menus, ads, emoji pickers, mentions,
 * snackbars, composers, wallet sessions, checklists, invites and people explorers. Each case casts
 * target and payload to the types it expects, so a caller that pairs them wrongly with caseIndex
 * gets a ClassCastException at click time. Cases 5 and 6 read, write and call emoji picker members
 * by name through the compat helpers, and case 8 calls a protected Snackbar method through
 * reflection. The file-level suppression lets Kotlin compile references to members its visibility
 * checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import app.adapters.ResultConsumer as AdClickCallback
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji2.emojipicker.BundledEmojiListLoader
import androidx.emoji2.emojipicker.EmojiPickerPopupBidirectionalDesign
import androidx.emoji2.emojipicker.EmojiView
import androidx.emoji2.emojipicker.EmojiViewHolder
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.emoji2.emojipicker.R as EmojiPickerR
import androidx.lifecycle.lifecycleScope
import checklist.ChecklistItemAction
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.MenuOptionData
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.MemberMention
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.extensions.isInstanceOf
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.carousel.adapters.AdvertisementCardAdapter
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuComponent
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComponent
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComponentModel
import com.syrino.android.features.peopleexplorer.components.PeopleGraphComponent
import com.syrino.android.features.profile.screens.AddIntroFragment
import com.syrino.android.features.profile.screens.FetchAboutMeQuestionsAction
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.BadgeListComponent
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterModel
import com.syrino.android.ui.dialogs.DialogLinkAction
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.views.AsyncShapeableImageView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomEditText
import dev.pinkroom.walletconnectkit.WalletConnectButton
import dev.pinkroom.walletconnectkit.WalletConnectKit
import kotlinx.coroutines.launch
import menus.TabMenuAction
import referral.ReferralLinkCallback
import timber.log.Timber
import compat.callHidden
import compat.hiddenField
import compat.setHiddenField
import androidx.emoji2.emojipicker.StickyVariantProvider
import androidx.emoji2.emojipicker.EmojiPickerPopupViewController

/**
 * target and payload are untyped and mean different things per caseIndex; for example caseIndex 4
 * expects an AdvertisementCardAdapter as target and a PromptData as payload, while caseIndex 10
 * reads only payload.
 */
class MultiActionClickListener(val target: Any?, val payload: Any?, val caseIndex: Int) :
    View.OnClickListener {

    /**
     * The clicked view is used only by cases 6, 8 and 13; case 6 casts it to EmojiView, case 13 to
     * AsyncShapeableImageView, and case 8 passes it on unchanged.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val component = target as PollMultipleChoiceComponent
                val choice = payload as ChoiceData
                // Taps while the poll model is busy are dropped, so a second tap cannot send
                // another choice before the first has been handled.
                if (!component.model.isBusy) {
                    component.onChoiceClick?.accept(component, choice)
                }
            }

            1 -> {
                val fragment = target as SpaceMembersFragment
                val badgeView = payload as BadgeView
                val sdBuilder = SmallDialogBuilder()
                // One dialog entry per tab, in tab order; TabMenuAction gets the tab index and a
                // trailing 0, whereas case 20 builds the same action with a trailing 1.
                for (i in fragment.tabs.indices) {
                    val tb = fragment.tabs[i]
                    sdBuilder.addAction(ActionWithTitle(tb.title, TabMenuAction(fragment, i, badgeView, 0)))
                }
                sdBuilder.show()
            }

            2 -> {
                val component = target as BadgeListComponent
                val badge = payload as BadgeModel
                // A disabled badge list ignores taps, and a null onBadgeClickHandler makes the tap
                // do nothing.
                if (component.badgeListModel.isEnabled) {
                    component.badgeListModel.onBadgeClickHandler?.invoke(badge)
                }
            }

            3 -> {
                val component = target as BadgeGutterItem
                val badge = payload as BadgeModel
                // The gutter model is cast to BadgeGutterModel both here and for the signal call,
                // so a model of any other type throws.
                if ((component.model as BadgeGutterModel).isEnabled) {
                    (component.model as BadgeGutterModel).signalBadgeClick(badge)
                }
            }

            4 -> {
                val adapter = target as AdvertisementCardAdapter
                val promptData = payload as PromptData
                // Marking happens only for cards with several prompts; the ad click event and the
                // deep link below are sent either way.
                if (adapter.promptCard.hasMultiplePrompts()) {
                    adapter.promptCard.promptSet.markPromptAsHandling()
                }
                LegacyAnalytics.sendAdClickEvent(
                    promptData.advertisementId,
                    AdClickCallback(11)
                )
                DeepLinkManager.handleLink(promptData.link, true, true, true)
            }

            5 -> {
                val design = target as EmojiPickerPopupBidirectionalDesign
                val switchEmojiDirectionButton = payload as AppCompatImageView
                val c = EmojiPickerPopupBidirectionalDesign::class.java
                // Reads the emojiFacingLeft flag and writes back its negation, then updateTemplate
                // runs so the template follows the new direction before the rows are rebuilt.
                design.setHiddenField(c, "emojiFacingLeft", !design.hiddenField<Boolean>(c, "emojiFacingLeft"))
                design.callHidden<Unit>(c, "updateTemplate")
                // Keeps child 0 of the popup and removes the rest; with getNumberOfRows() equal to
                // 4, removeViews(1, 3) drops children 1 to 3, which addRowsToPopupView then
                // rebuilds.
                design.popupView.removeViews(1, design.getNumberOfRows() - 1)
                design.addRowsToPopupView()
                switchEmojiDirectionButton.announceForAccessibility(
                    design.context.getString(EmojiPickerR.string.emoji_bidirectional_switcher_clicked_desc)
                )
            }

            6 -> {
                val holder = target as EmojiViewHolder
                val emojiViewItem = payload as View
                val emojiView = view as EmojiView

                // The emoji picked is the text of the tapped popup view, not the holder's own
                // emoji.
                val emoji = emojiView.emoji.toString()
                val c = EmojiViewHolder::class.java
                // The popup listener gets the raw emoji first, then the main listener gets an
                // EmojiViewItem whose variants come from the loader's lookup; an emoji with no
                // entry gets an empty list, and a null lookup map throws on the !! operator.
                holder.hiddenField<EmojiViewHolder.(String) -> Unit>(c, "onEmojiPickedFromPopupListener").invoke(holder, emoji)
                holder.hiddenField<EmojiViewHolder.(EmojiViewItem) -> Unit>(c, "onEmojiPickedListener").invoke(
                    holder,
                    EmojiViewItem(
                        emoji,
                        BundledEmojiListLoader.hiddenField<Map<String, List<String>>?>(BundledEmojiListLoader::class.java, "emojiVariantsLookup")!![emoji] ?: emptyList()
                    )
                )
                // The first variant of the holder's own item is the key under which the picked
                // emoji is stored as the sticky choice.
                val hasVariant = holder.hiddenField<EmojiViewItem>(c, "emojiViewItem").variants[0]
                holder.hiddenField<StickyVariantProvider>(c, "stickyVariantProvider").update(hasVariant, emoji)
                // The popup is dismissed only after both listeners and the sticky update have run.
                holder.hiddenField<EmojiPickerPopupViewController>(c, "emojiPickerPopupViewController").dismiss()
                // The hover-enter event goes to the payload view, not to the tapped popup view.
                emojiViewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
            }

            7 -> {
                val adapter = target as MentionMemberAdapter
                val mention = payload as MemberMention
                Timber.d("Selected At-Mention: %s", mention.fullName)
                MNCallback.safeInvoke(adapter.onMemberSelected, mention)
            }

            8 -> {
                val snackbar = target as Snackbar
                val listener = payload as View.OnClickListener
                // The payload listener runs first with the same clicked view; the dismissal
                // follows with DISMISS_EVENT_ACTION, so snackbar callbacks see it as an action
                // dismissal.
                listener.onClick(view)
                // dispatchDismiss is protected in the library's BaseTransientBottomBar.
                BaseTransientBottomBar::class.java.getDeclaredMethod("dispatchDismiss", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(snackbar, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }

            9 -> {
                val addIntroFragment = target as AddIntroFragment
                val getAboutMeQuestionsImpl = payload as GetAboutMeQuestionsImpl
                val binding = addIntroFragment.binding
                val aiGeneratorButton = binding.aiGeneratorButton
                // The spinner is shown before the coroutine starts, so it appears even if the
                // fetch is suspended; lifecycleScope cancels the fetch when the fragment's
                // lifecycle is destroyed.
                aiGeneratorButton.showSpinner(true)
                addIntroFragment.lifecycleScope.launch {
                    // The action object is constructed and then invoked at once inside the
                    // coroutine.
                    FetchAboutMeQuestionsAction(addIntroFragment, getAboutMeQuestionsImpl, aiGeneratorButton)()
                }
            }

            10 -> {
                Timber.d("More Options Clicked")

                val smallDialogBuilder = SmallDialogBuilder()
                // Only payload is read here, as the link string; target is not used.
                val link = payload as String
                smallDialogBuilder.addAction(
                    ActionWithTitle(R.string.copy_link, DialogLinkAction(link, 0))
                )
                smallDialogBuilder.show()
            }

            11 -> {
                val editText = target as CustomEditText
                // Suggestions are refreshed when there is no valid query token or when the token
                // differs from the draft's suggestionsQuery; an unchanged token skips the refresh.
                val token = editText.queryTokenIfValid
                val component = payload as ComposerComponent
                if (token != null) {
                    val queryToken = component.model.draftPost.suggestionsQuery
                    if (token != queryToken) {
                        component.refreshSuggestions()
                    }
                } else {
                    component.refreshSuggestions()
                }
            }

            12 -> {
                val component = target as ComposerToolbarOptionMenuComponent
                val option = payload as MenuOptionData

                // The event callback runs before any menu reset, and a null callback is skipped.
                component.model.onEventOptionClick?.accept(option.eventName)
                if (component.model.resetMenuOnEventClick) {
                    // getChildAt returns null for an out-of-range defaultMenuIndex, and then the
                    // whole reset is skipped.
                    component.binding.menuViewAnimator.getChildAt(component.defaultMenuIndex)?.let { currentMenu ->
                        if (currentMenu.isInstanceOf(ScrollView::class)) {
                            // Only a ScrollView child is scrolled back to the top; other menu
                            // views keep their position.
                            currentMenu.scrollTo(0, 0)
                        }
                        // Both animations are cleared so switching to the default menu happens
                        // without a transition; they are not restored afterwards.
                        component.binding.menuViewAnimator.inAnimation = null
                        component.binding.menuViewAnimator.outAnimation = null
                        component.binding.menuViewAnimator.displayedChild = component.defaultMenuIndex
                    }
                }
            }

            13 -> {
                val component = target as PelnoRelComponent
                val memberData = payload as MemberData
                val faceImageView = view as AsyncShapeableImageView
                component.onFaceClick(memberData, faceImageView)
            }

            14 -> {
                val button = payload as WalletConnectButton
                val kit = target as WalletConnectKit
                // Drop any stored session before creating a new one
                if (kit.isSessionStored()) {
                    kit.removeSession()
                }
                // createSession is always reached, whether or not a stored session was removed
                // first.
                kit.createSession(button)
            }

            15 -> {
                val component = payload as ChecklistItemComponent
                val mnDebouncer = target as MNDebouncer
                // The checklist action runs through the debouncer's lockableAction wrapper and is
                // started at once with run().
                mnDebouncer.lockableAction(ChecklistItemAction(component, 1)).run()
            }

            16 -> {
                val binding = target as ComponentAvatarDetailBinding
                val component = payload as AvatarDetailComponent
                // The spinner starts before the referral link request; the two
                // ReferralLinkCallback instances differ only in the numbers 2 and 0 they carry.
                binding.inviteButton.showSpinner()

                NetworkPresenter.getReferralLink(
                    component,
                    component.model.owningSpace.id,
                    ReferralLinkCallback(binding, 2),
                    ReferralLinkCallback(binding, 0)
                )

                // The share analytics event is logged right after the request is sent, not when it
                // completes, and only if the model has one.
                component.model.inviteButtonShareAnalyticsEventModel?.logEvent()
            }

            17 -> {
                val component = payload as PeopleExplorerComponent
                // A blank MemberData flagged as an invite placeholder stands for the empty avatar
                // slot that was tapped.
                val emptyAvatar = MemberData().apply { isInvitePlaceholder = true }
                component.buildClickEvent(
                    ClickEvent.MEMBERS_EXPLORE_PLACEHOLDER,
                    ObjectType.BUTTON,
                    ClickEvent.MEMBERS_EXPLORE_PLACEHOLDER.clickEventName
                ).logEvent()

                (target as PeopleExplorerComponentModel).apply {
                    this.selectedMember = emptyAvatar
                    // markDirty follows the assignment so the model picks up the new selection.
                    this.markDirty()
                }
            }

            18 -> {
                val component = payload as PeopleGraphComponent
                val userAvatar = target as MemberData

                // Tapping the current user's own avatar neither changes the selection nor logs an
                // event.
                if (!userAvatar.isCurrentUser) {
                    component.model.selectedPerson = userAvatar
                    component.model.markDirty()
                    // The event uses selectedPerson's id, which was set to the tapped member two
                    // lines above.
                    component.buildClickEvent(
                        ClickEvent.PROFILE_PEOPLE_GRAPH_USER,
                        component.model.selectedPerson.id.toString()
                    ).logEvent()
                }
            }

            19 -> {
                val component = target as TagComponent
                val onClickCallback = payload as MNAction
                // A disabled tag ignores taps, so the callback runs only while the model is
                // enabled.
                if (component.model.isEnabled) {
                    MNCallback.safeInvoke(onClickCallback)
                }
            }

            20 -> {
                val fragment = target as LegacyBaseTabbedParentFragment
                val badgeView = payload as BadgeView
                val sdBuilder = SmallDialogBuilder()
                // Tabs in childTabs may be null; a null tab gets an empty title but still keeps
                // its index in the dialog.
                for (i in 0 until fragment.childTabs.size) {
                    val tb = fragment.childTabs[i]
                    sdBuilder.addAction(ActionWithTitle(tb?.title ?: "", TabMenuAction(fragment, i, badgeView, 1)))
                }
                sdBuilder.show()
            }

            else -> {
                // The else branch takes every caseIndex outside 0 to 20, negatives included; the
                // tip is dismissed before its action runs.
                val component = target as TipWithButton
                val action = payload as MNAction
                component.dismiss()
                MNCallback.safeInvoke(action)
            }
        }
    }
}
