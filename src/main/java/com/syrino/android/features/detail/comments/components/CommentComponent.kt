/*
 * Draws one CommentModel around the comment's text and action bar, handing attribution, media and
 * reactions to three child components, each fed through its own model. onInitializeLayout attaches
 * the children and wires taps to the model's handlers. onPopulateView fills every part from
 * model.comment, and onRenderLayout sets indentation and highlight. refreshReactions redraws only
 * the reactions bar, and detaching the view cancels work started in [lifecycleScope].
 */
package com.syrino.android.features.detail.comments.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.databinding.ComponentCommentBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.media.attachments.BaseAttachment
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.reactions.components.ReactionsBarComponentWrapper
import com.syrino.android.features.reactions.components.ReactionsBarModel
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * A comment on a post's detail page: who wrote it, its text and GIF, its reactions and its
 * buttons (react, reply, options). A reply is indented.
 */
class CommentComponent(model: CommentModel) : BaseComponent<CommentComponent, CommentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentCommentBinding.bind(it) }

    /**
     * Each child model and component pair is made once and reused for every comment this component
     * shows. A child draws whatever its model holds when renderAndPopulate is called.
     */
    private val attributionModel = AttributionModel()
    private val attributionComponent = AttributionComponent(attributionModel)
    private val attachmentModel = MediaAttachmentModel()
    private val attachmentComposite = MediaAttachmentComposite(attachmentModel)
    private val reactionsModel = ReactionsBarComponentWrapper.Model()
    private val reactionsComponent = ReactionsBarComponentWrapper(reactionsModel)

    /**
     * Lives while the comment's view is attached: what it starts ends when the row is recycled
     * away.
     */
    val lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun getLayoutResource(): Int = R.layout.component_comment

    override fun onInitializeLayout(view: View) {
        attributionComponent.attachRootView(binding.commentAttribution.root)
        attachmentComposite.attachRootView(binding.attachmentPreviewLayout.root)
        reactionsComponent.attachRootView(binding.reactionsBar.root)
        // The included progress bar starts hidden, and nothing in this class shows it.
        binding.progressBar.root.visible(false)
        // These listeners look up the model's handler when tapped, not when set. A handler set
        // later is still called, and a null one makes the tap do nothing.
        attributionModel.onProfileClick = com.syrino.android.app.callbacks.MNAction { model.onAttributionClick?.invoke() }
        attachmentModel.onClickHandler = { action -> model.onMediaClick?.invoke(action.value) }
        binding.commentAction.setInterceptClickListener(model.actionBarClickHandler)
        binding.commentAction.setOnReactIconClickListener { model.onReactIconClick?.invoke() }
        binding.commentAction.setOnReplyIconClickListener { model.onReplyIconClick?.invoke() }
        binding.commentAction.setOnReplyClickListener { model.onReplyClick?.invoke() }
        binding.commentAction.setOnOptionsClickListener { model.onOptionsClick?.invoke() }
    }

    override fun onPopulateView() {
        val comment = model.comment
        attributionModel.style = AttributionModel.Style.COMMENT_DEFAULT
        attributionModel.memberObject = comment.creator
        attributionModel.titleText = MNString.fromString(comment.creator.getFullName())
        attributionComponent.renderAndPopulate()

        binding.commentText.text = comment.text
        // A text that is empty or only whitespace hides the view, as for a comment with only a
        // GIF.
        binding.commentText.visible(comment.text.isNotBlank())

        // Always assigned, so a row reused from a comment with a GIF drops it when the next
        // comment has none.
        attachmentModel.attachment = if (comment.hasGif) ImageAttachment(comment.gifUrl) else BaseAttachment.NONE
        attachmentComposite.renderAndPopulate()

        // The member's own reactions come from UserReactionsRepository for this comment's id.
        // Adding a reaction from the bar calls the same handler as the react icon.
        reactionsModel.reactionsBarModel = ReactionsBarModel(
            reactions = comment.reactions,
            currentUserReactions = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.COMMENT, comment.id),
            onAddReaction = { model.onReactIconClick?.invoke() }
        )
        reactionsComponent.renderAndPopulate()

        // Set again on every populate, so the action bar follows a handler replaced on the model
        // after onInitializeLayout.
        binding.commentAction.setInterceptClickListener(model.actionBarClickHandler)
        binding.commentAction.setFromComment(comment)
    }

    override fun onRenderLayout() {
        // Every depth above 0 is drawn alike: depth 1 and depth 3 both get one bar and one
        // margin_large of start padding. setPadding also zeroes the other three sides.
        val indented = model.comment.depth > 0
        binding.leftBar.visible(indented)
        rootView.setPadding(if (indented) resolveDimen(R.dimen.margin_large) else 0, 0, 0, 0)
        // A highlighted row gets a color chosen by ifDarkLight and resolved in the view's context.
        // Otherwise the color is 0, a fully transparent ARGB value, which clears any earlier
        // highlight.
        rootView.setBackgroundColor(
            if (model.isHighlighted) ifDarkLight(MNColor.grey_7, MNColor.fillSecondaryColor).get(getViewContext()) else 0
        )
    }

    /**
     * Shows [reactions] in the reactions bar, with [userReactions] (the emoji the member reacted
     * with) marked as theirs.
     */
    fun refreshReactions(reactions: List<EmojiReactionData>, userReactions: List<String>) {
        // Unlike onPopulateView, this takes the member's reactions from [userReactions] rather
        // than the repository. Each emoji string becomes a CurrentUserEmojiReactionData of its
        // baseEmoji and itself, tagged with this comment's id and the COMMENT type.
        reactionsModel.reactionsBarModel = ReactionsBarModel(
            reactions = reactions,
            currentUserReactions = userReactions.map { emoji ->
                CurrentUserEmojiReactionData(emoji.baseEmoji, emoji).also {
                    it.targetableId = model.comment.id
                    it.targetableType = TargetableType.COMMENT
                }
            },
            onAddReaction = { model.onReactIconClick?.invoke() }
        )
        reactionsComponent.renderAndPopulate()
    }

    override fun onComponentViewDetached() {
        super.onComponentViewDetached()
        // cancelChildren stops running work but leaves the SupervisorJob active, so the scope can
        // start new work after the view attaches again.
        lifecycleScope.coroutineContext.cancelChildren()
    }
}
