/*
 * Turns a View click into one of many actions, chosen by an integer code fixed when the listener
 * is built alongside the object it acts on. Each branch of onClick casts target to the class that
 * code expects, then either signals that object's model, opens a deep link or URL, sends a
 * navigation command, or starts a ContentController selection. Because target is typed as Any, a
 * code paired with the wrong kind of object compiles but fails with ClassCastException on the
 * first click. Any code outside 0 to 28 falls to the else branch, which treats target as a
 * SearchResultSimplePostComponent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consumers

import app.ui.callbacks.DispatchingCallback
import android.view.View
import androidx.emoji2.emojipicker.EmojiViewHolder
import androidx.lifecycle.lifecycleScope
import app.callbacks.onboarding.ClickCallback
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.models.SearchResultCommentModel
import com.syrino.android.features.search.models.SearchResultEventModel
import com.syrino.android.features.search.models.SearchResultMemberModel
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.GifPickerItemModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.utils.sendNavigationCommand
import handlers.ErrorCallback
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.emoji2.emojipicker.EmojiViewItem
import compat.hiddenField

/**
 * Shared click listener: [type] selects which click action is run against [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Only branch 15 uses the clicked view v; branch 17 passes bottomView.view instead, and every
     * other branch acts on target alone.
     */
    override fun onClick(v: View) {
        when (type) {
            // The composite is passed both directly and wrapped in a CompositeRefCallback,
            // together with RsvpResponse.NONE and a ResponseHandler built with code 1.
            0 -> {
                val composite = target as EventInfoComposite
                composite.rsvpHandler.handleRsvpClick(
                    composite, RsvpResponse.NONE, CompositeRefCallback(composite, 0), ResponseHandler(1))
            }
            1 -> (target as VideoDialog).dismiss()
            2 -> AssetHandler.downloadFileInBackground(target as AssetData)
            3 -> (target as ClickCallback).component.model.signalSeeMoreClick()
            4 -> (target as CheckBoxComponent).model.signalTooltipClick()
            // Clicks on a GIF whose isGifLoaded is false are dropped without any signal.
            5 -> {
                val c = target as GifPickerItemComponent
                if ((c.model as GifPickerItemModel).isGifLoaded) {
                    (c.model as GifPickerItemModel).signalClick()
                }
            }
            6 -> (target as MenuItemComponent).model.signalRightItemClickListener()
            7 -> {
                val c = target as ProgressButtonComponent
                // A new MNDebouncer is built on every click, and the action it wraps runs a
                // DispatchingCallback with code 5 on the progress button.
                MNDebouncer().lockableAction { DispatchingCallback(c, 5)(it) }.run()
            }
            8 -> (target as SwitchComponent).model.signalTitleClick()
            // The model is hidden and marked dirty before signalDismissClick fires, so the dismiss
            // listener already sees that state.
            9 -> {
                Timber.d("Dismissing Component")
                val model = (target as UnimplementedComponent).model
                model.gone()
                model.markDirty()
                model.signalDismissClick()
            }
            10 -> (target as RecyclerComponent).model.signalOnFloatingBadgeClick()
            11 -> (target as ToggleableButtonComponent).buttonModel.signalToggle()
            12 -> (target as ToggleGutterItem).model.signalToggle()
            13 -> {
                // The link comes from the adapter's discoveryModule, not from the adapter itself,
                // and is routed through DeepLinkManager.
                val adapter = target as DiscoveryMembersAdapter
                DeepLinkManager.handleLink(adapter.discoveryModule.getMoreLink())
            }
            14 -> {
                val c = target as ActionCardComponent
                // A disabled action card swallows the click; signalClick runs only while isEnabled
                // is true.
                if ((c.model as ActionCardModel).isEnabled) {
                    (c.model as ActionCardModel).signalClick()
                }
            }
            15 -> {
                // The listener stored in the holder's onEmojiPickedListener member is called with
                // the holder as receiver and the holder's emojiViewItem member as argument, both
                // looked up by name through hiddenField.
                val holder = target as EmojiViewHolder
                v.sendAccessibilityEvent(16384)
                holder.hiddenField<EmojiViewHolder.(EmojiViewItem) -> Unit>(EmojiViewHolder::class.java, "onEmojiPickedListener")
                    .invoke(holder, holder.hiddenField<EmojiViewItem>(EmojiViewHolder::class.java, "emojiViewItem"))
            }
            16 -> {
                Timber.d("More Clicked")
                val discovery = target as BaseDiscovery
                DeepLinkManager.handleLink(discovery.getMoreLink())
            }
            17 -> {
                val bottomView = target as DiscoveryBottomView
                // The click is forwarded to the bottom view's own listener, with its view as the
                // argument; if clickListener is null the click does nothing.
                bottomView.clickListener?.onClick(bottomView.view)
            }
            18 -> {
                val c = target as ChatAttributionComponent
                // With no profile handler set the click is ignored; otherwise the handler gets the
                // attributed member's id.
                val h = (c.model as ChatAttributionModel).onUserProfileClickHandler
                if (h != null) h.accept((c.model as ChatAttributionModel).member.id)
            }
            19 -> {
                val c = target as HashtagListItemComponent
                val h = (c.model as HashtagListItemModel).onHashtagListItemClickedHandler
                // The handler gets the tag text with a leading "#", so hashtagText "kotlin"
                // arrives as "#kotlin".
                if (h != null) h.accept("#" + (c.model as HashtagListItemModel).hashtagText)
            }
            // The chat message's link goes to UrlUtil as a URL, while branches 13, 16 and 21 send
            // their links through DeepLinkManager.
            20 -> UrlUtil.handleUrl((target as ChatLinkComponent).model.message.link)
            21 -> {
                val c = target as SearchResultAppLinkComponent
                DeepLinkManager.handleLink(c.model.appLinkData.link)
            }
            // Articles, polls (28) and simple posts (else) all wrap their data in PostCard.create
            // and select it with a spinner; only the model field read differs.
            22 -> ContentController.selectCard(PostCard.create((target as SearchResultArticleComponent).model.postData)).withSpinner(true).go()
            23 -> {
                val c = target as SearchResultCommentComponent
                // A comment result opens its parent post by postId and asks to scroll to the
                // comment's own id; failures go to an ErrorCallback built with code 18.
                ContentController.selectPostId((c.model as SearchResultCommentModel).commentData.postId)
                    .withScrollToCommentId((c.model as SearchResultCommentModel).commentData.id)
                    .withSpinner(true)
                    .withErrorHandler(ErrorCallback(18))
                    .go()
            }
            24 -> {
                val c = target as SearchResultEventComponent
                // An event result opens the event's post by id and passes its instanceIndex, so
                // one instance of the event is selected.
                ContentController.selectPostId((c.model as SearchResultEventModel).event.id)
                    .withInstanceIndex((c.model as SearchResultEventModel).event.instanceIndex)
                    .withSpinner(true)
                    .go()
            }
            25 -> {
                val component = target as SearchResultEventPageComponent
                // loadEventPage runs as a coroutine in the component's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed before it finishes.
                component.lifecycleScope.launch { component.loadEventPage() }
            }
            // The space command goes straight onto the application navigation bus in the
            // application scope, whereas branch 27 uses the sendNavigationCommand helper.
            26 -> MBApplication.navigationBus.send(
                NavigateToSpace((target as SearchResultFlexSpaceComponent).model.flexSpace.id),
                MBApplication.scope)
            27 -> {
                val c = target as SearchResultMemberComponent
                // The member id is logged before the profile command is sent, so the log entry
                // appears even if navigation later fails.
                Timber.d("Launching Member Profile ${(c.model as SearchResultMemberModel).memberData.id}")
                sendNavigationCommand(NavigateToProfile((c.model as SearchResultMemberModel).memberData.id))
            }
            28 -> ContentController.selectCard(PostCard.create((target as SearchResultPollComponent).model.pollData)).withSpinner(true).go()
            else -> ContentController.selectCard(PostCard.create((target as SearchResultSimplePostComponent).model.postData)).withSpinner(true).go()
        }
    }
}
