/*
 * Renders a post as a fixed stack of child components: story line, attribution, content,
 * attachment, reactions bar and action bar. Each component is driven by its own model, which
 * onPopulateView refills from the card. Subclasses extend onAddContentComponents to insert their
 * own content between the author and the attachment. While populated, the composite listens to the
 * card as an Observable and renders again on the UI thread on any property change. It drops that
 * listener when its view detaches. Taps lead to the post, the author's profile, links, the emoji
 * picker, comments, or a more menu whose actions report back by toast or error dialog.
 */
package com.syrino.android.features.feed.components

import android.app.AlertDialog
import android.view.View
import androidx.databinding.Observable
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.compose.actionbar.ActionBarComponentWrapper
import com.syrino.android.features.feed.compose.actionbar.ActionBarModel
import com.syrino.android.features.feed.compose.actionbar.ActionBarWrapperModel
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.reactions.components.ReactionsBarComponentWrapper
import com.syrino.android.features.reactions.components.ReactionsBarModel
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.features.reactions.helpers.react
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber

/**
 * The card of a post in a feed or at the top of its detail page: why it is in the feed, who wrote
 * it and when, its content (which each kind of post adds in [onAddContentComponents]), its
 * attachment, its reactions and the react and comment buttons. The card follows its post: when
 * the post changes, it is drawn again.
 */
abstract class PostCardComposite<C : PostCardComposite<C, M, T>, M : BasePostCardModel<M, T>, T : PostCard>(model: M) :
    BaseCompositeComponent<C, M>(model) {

    /**
     * Each child model is created once with the composite and refilled on every populate. The
     * component of the same name below is bound to it for the composite's whole life.
     */
    protected val storyModel = StoryComponent.Model()
    protected val attributionModel = AttributionModel()
    protected val textModel = TextModel()
    protected val attachmentModel = MediaAttachmentModel()
    protected val reactionsModel = ReactionsBarComponentWrapper.Model()
    protected val actionBarModel = ActionBarWrapperModel()

    protected val storyComponent = StoryComponent(storyModel)
    protected val attributionComponent = AttributionComponent(attributionModel)
    protected val textComponent = TextComponent(textModel)
    protected val attachmentComposite = MediaAttachmentComposite(attachmentModel)
    protected val reactionsComponent = ReactionsBarComponentWrapper(reactionsModel)
    protected val actionBarComponent = ActionBarComponentWrapper(actionBarModel)

    /**
     * The one card currently listened to, kept so the listener can be moved off it when the card
     * changes or the view detaches.
     */
    private var observedCard: PostCard? = null

    private val cardChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A property change may arrive on any thread, so rendering is posted to the UI thread.
            // It is skipped if the view is gone by the time it runs.
            AppUtil.runOnUiThread { if (isViewAvailable) renderAndPopulate() }
        }
    }

    /**
     * Read through the model each time, so after setCardModelAsPostCard the composite shows the
     * new card.
     */
    val card: T
        get() = model.cardModel

    /**
     * The order of these calls is the order on screen; subclasses change only the content part,
     * through the hook.
     */
    override fun onSetupComponents() {
        addComponent(storyComponent)
        addComponent(attributionComponent)
        onAddContentComponents()
        addComponent(attachmentComposite)
        addComponent(reactionsComponent)
        addComponent(actionBarComponent)
    }

    /**
     * Adds what the post says, between its author and its attachment.
     */
    open fun onAddContentComponents() {
        // The default content is the post text alone. Overrides that call super after adding their
        // own parts place those parts above the text.
        addComponent(textComponent)
    }

    override fun onInitializeLayout(view: View) {
        super.onInitializeLayout(view)
        // Tapping the whole card, or its text, opens the post; in detail mode openPost returns at
        // once.
        view.setOnClickListener { openPost() }
        textModel.setOnClickHandler { openPost() }
        textModel.setOnLinkClicked { link -> UrlUtil.handleUrl(link.url) }
        attributionModel.onProfileClick = com.syrino.android.app.callbacks.MNAction { openCreatorProfile() }
        attributionModel.onMoreMenuClick = com.syrino.android.app.callbacks.MNAction { showMoreMenu() }
        // An attachment action whose value is a String is handled as a URL; any other value opens
        // the post.
        attachmentModel.onClickHandler = { action ->
            when (val value = action.value) {
                is String -> UrlUtil.handleUrl(value)
                else -> openPost()
            }
        }
    }

    override fun onPopulateView() {
        // Moves the listener to the card now in the model. Repeated populates with the same card
        // leave the listener as it is.
        observe(card)
        val context = getViewContext()
        val detail = model.isDetailMode

        // The card's own story text comes first. Failing that, a warning naming the owning space
        // shows when the card says this feed context calls for one. Otherwise there is no story
        // line.
        storyModel.text = when {
            card.storyText.isNotBlank() -> MNString.fromString(card.storyText)
            card.shouldShowVisibilityContextWarning(model.feedContext) -> MNString.fromStringRes(R.string.post_visible_to_space_members, card.owningSpaceTag.name)
            else -> MNString.EMPTY
        }

        attributionModel.style = if (detail) AttributionModel.Style.DETAIL_DEFAULT else AttributionModel.Style.FEED_DEFAULT
        attributionModel.memberObject = card.creator
        attributionModel.titleText = MNString.fromString(card.creator.getFullName())
        // With location enabled the subtitle shows the location and the date; otherwise only the
        // date. Both come in detail or feed form.
        attributionModel.subtitleText = if (card.locationEnabled) card.buildLocationAndDateText(detail, context) else card.buildDateText(detail, context)
        attributionModel.tagText = if (card.hasVisibleFeedTags(detail)) card.owningSpaceTag.name else MNString.EMPTY
        attributionModel.shouldShowMoreMenuButton = true

        populateText()
        attachmentModel.attachment = card.postAttachment

        // Tapping an existing reaction reacts with its first emoji, or with its base emoji when it
        // lists none. The user's own reactions are looked up by post id.
        reactionsModel.reactionsBarModel = ReactionsBarModel(
            reactions = card.reactions,
            currentUserReactions = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.POST, card.postId),
            onReactionClicked = { reaction -> card.react(this, reaction.emojis.firstOrNull() ?: reaction.baseEmoji) },
            onAddReaction = { showEmojiPicker() },
            showContrastText = card.contrastStyle == ContrastStyle.ON_IMAGE
        )

        // On a detail page the bar gets a border. The comment icon is filled once the current user
        // has commented.
        actionBarModel.actionBarModel = ActionBarModel(
            canReact = card.reactingEnabled,
            canComment = card.commentsEnabled,
            showBorder = detail,
            isCommentIconFilled = card.hasCurrentUserCommented,
            onReactClick = { showEmojiPicker() },
            onCommentClick = { onCommentClicked() }
        )
    }

    /**
     * Fills [textModel] with the post's text.
     */
    open fun populateText() {
        textModel.setText(MNString.fromString(card.postText))
        textModel.setHtmlText(true)
        // In a feed the text is cut after FEED_TEXT_MAX_LINES (8) lines with an ellipsis. On a
        // detail page Int.MAX_VALUE lets it show in full.
        textModel.setMaxLines(if (model.isDetailMode) Int.MAX_VALUE else FEED_TEXT_MAX_LINES)
        textModel.setUseEllipsisOverflow(!model.isDetailMode)
        // Blank post text hides the text view entirely.
        textModel.toggleGone(card.postText.isBlank())
    }

    override fun onRenderLayout() = Unit

    override fun onComponentViewDetached() {
        super.onComponentViewDetached()
        // Passing null unregisters the callback, so changes to the card after detach do not try to
        // render a view that is gone.
        observe(null)
    }

    private fun observe(card: PostCard?) {
        // The identity check skips a needless remove and re-add for the same card. The old
        // callback is removed first, so the composite never listens to two cards.
        if (observedCard === card) return
        observedCard?.removeOnPropertyChangedCallback(cardChanged)
        observedCard = card
        card?.addOnPropertyChangedCallback(cardChanged)
    }

    fun openPost() {
        // The post is already open on its detail page, so a tap there does nothing.
        if (model.isDetailMode) return
        ContentController.selectCard(card).go()
    }

    private fun onCommentClicked() {
        // An action set through setOnCommentClick, as a detail page does, takes precedence.
        // Without one, the post opens with a new comment started.
        val onCommentClick = model.onCommentClick
        if (onCommentClick != null) {
            onCommentClick.run()
        } else {
            PostNavigationBuilder().withPostCard(card).withStartNewComment().go()
        }
    }

    private fun openCreatorProfile() {
        Timber.d("Opening the profile of ${card.creator.id}")
        sendNavigationCommand(NavigateToProfile(card.creator.id))
    }

    fun showEmojiPicker() {
        EmojiPickerDialog { emoji -> card.react(this, emoji) }.show()
    }

    /**
     * The member's options for the post: save or unsave it, move it back to the drafts, delete
     * it.
     */
    fun showMoreMenu() {
        // Each option pairs its label with its action, so the dialog's index `which` selects both.
        // For example, someone else's post that the user cannot delete gives a single entry at
        // index 0, save or unsave.
        val options = ArrayList<Pair<String, () -> Unit>>()
        options.add(resolveString(if (card.hasCurrentUserBookmarked) R.string.post_menu_unsave else R.string.post_menu_save) to { toggleSaved() })
        // Moving back to drafts is offered only for the user's own posts of type "tip" or "poll".
        if (card.isCurrentUserPost && card.post.type in DRAFTABLE_TYPES) {
            options.add(resolveString(R.string.post_menu_move_to_drafts) to { moveToDrafts() })
        }
        if (card.canCurrentUserDelete) {
            options.add(resolveString(R.string.dialog_delete_thing, card.postTypeFriendly.get(getViewContext())) to { delete() })
        }
        AlertDialog.Builder(getViewContext())
            .setItems(options.map { it.first }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                options[which].second()
            }
            .show()
    }


    private fun toggleSaved() {
        // Captured before the toggle, so the toast reports the action just taken rather than the
        // state read afterwards.
        val saving = !card.hasCurrentUserBookmarked
        card.toggleBookmark(this, {
            ToastUtil.showDefault(if (saving) R.string.post_saved else R.string.post_unsaved)
        }, { error -> DialogUtil.showError(error) })
    }

    private fun moveToDrafts() {
        // The card is captured locally, as in delete below, so the success callback removes this
        // card even if the model has moved on to another one by then.
        val postCard = card
        postCard.moveToDraft(this, {
            Feed.removeCard(postCard)
            ToastUtil.showDefault(R.string.post_moved_to_drafts)
        }, { error -> DialogUtil.showError(error) })
    }

    private fun delete() {
        val postCard = card
        postCard.delete(this, {
            Feed.removeCard(postCard)
            ToastUtil.showDefault(R.string.post_deleted)
        }, { error -> DialogUtil.showError(error) })
    }

    companion object {
        /**
         * How many lines of post text a feed shows before cutting it with an ellipsis.
         */
        const val FEED_TEXT_MAX_LINES = 8

        /**
         * The kinds of post written in the app, which can go back to the drafts.
         */
        private val DRAFTABLE_TYPES = listOf("tip", "poll")
    }
}
