package com.syrino.android.features.detail.comments.components

import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A comment or reply on a post's detail page, and what tapping each part of it does.
 */
class CommentModel : BaseComponentModel<CommentModel>() {

    var comment: Comment = Comment.create(PostCard.empty(), CommentData())

    /**
     * The comment's reactions, with how many members reacted with each.
     */
    val reactions: List<EmojiReactionData>
        get() = comment.reactions

    var theme: ThemeData = Network.current().theme
        private set

    /**
     * The comment the page was opened to, shown highlighted.
     */
    var isHighlighted: Boolean = false
        private set

    var onAttributionClick: (() -> Unit)? = null
        private set
    var onReactIconClick: (() -> Unit)? = null
        private set
    var onReplyIconClick: (() -> Unit)? = null
        private set
    var onReplyClick: (() -> Unit)? = null
        private set
    var onMediaClick: ((Any?) -> Unit)? = null
        private set
    var onOptionsClick: (() -> Unit)? = null
        private set

    /**
     * Asked first on every tap of the comment's buttons; true keeps the tap from them.
     */
    var actionBarClickHandler: MNResult<Boolean>? = null
        private set

    override fun setThemeContext(theme: ThemeData): CommentModel = super.setThemeContext(theme).also { this.theme = theme }

    fun toggleHighlight(highlighted: Boolean): CommentModel = apply { isHighlighted = highlighted }

    fun setOnAttributionClickListener(listener: () -> Unit) = apply { onAttributionClick = listener }

    fun setOnReactIconClickListener(listener: () -> Unit) = apply { onReactIconClick = listener }

    fun setOnReplyIconClickListener(listener: () -> Unit) = apply { onReplyIconClick = listener }

    fun setOnReplyClickListener(listener: () -> Unit) = apply { onReplyClick = listener }

    fun setOnMediaClickListener(listener: (Any?) -> Unit) = apply { onMediaClick = listener }

    fun setOnOptionsClickListener(listener: () -> Unit) = apply { onOptionsClick = listener }

    fun setOnActionBarClickHandler(handler: MNResult<Boolean>?) = apply { actionBarClickHandler = handler }
}
