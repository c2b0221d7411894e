package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.StackedAvatarView

/**
 * The avatars a [StackedAvatarComponent] shows, overlapping in a row: their addresses, the ring
 * around them, their size and spacing, and how many at most. An optional leading avatar stands
 * apart before the stack.
 */
class StackedAvatarModel : BaseComponentModel<StackedAvatarModel>() {
    val avatarUrls: MutableList<String> = mutableListOf()

    var borderStyle: StackedAvatarView.BorderStyle = StackedAvatarView.BorderStyle.NONE
    var size: StackedAvatarView.Size = StackedAvatarView.Size.MEDIUM
    var spacing: StackedAvatarView.Spacing = StackedAvatarView.Spacing.MEDIUM
    var layout: StackedAvatarView.Layout = StackedAvatarView.Layout.HORIZONTAL
    var maxItemCount: Int = Int.MAX_VALUE
    var leadingAvatarUrl: String? = null
        private set

    /**
     * Adds the avatar at [url]; the stack draws every avatar with the ring of the last one added.
     */
    fun addAvatar(url: String, borderStyle: StackedAvatarView.BorderStyle) = apply {
        avatarUrls.add(url)
        this.borderStyle = borderStyle
    }

    fun setSize(size: StackedAvatarView.Size) = apply { this.size = size }

    fun setSpacing(spacing: StackedAvatarView.Spacing) = apply { this.spacing = spacing }

    fun setLayout(layout: StackedAvatarView.Layout) = apply { this.layout = layout }

    fun setMaxItemCount(count: Int) = apply { maxItemCount = count }

    fun setLeadingAvatar(url: String) = apply { leadingAvatarUrl = url }

    companion object {
        /**
         * A stack of the avatars at [urls], each in a white ring.
         */
        @JvmStatic
        fun createAllWithWhiteBorders(urls: List<String>): StackedAvatarModel = StackedAvatarModel().apply {
            urls.forEach { addAvatar(it, StackedAvatarView.BorderStyle.WHITE) }
        }
    }
}
