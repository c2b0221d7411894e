package com.syrino.android.features.content.posts.moving.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One space in the list a post can be moved to: its avatar and name, and what tapping it does.
 */
class SpaceListItemModel : BaseComponentModel<SpaceListItemModel>() {
    var avatarUrl: String = ""
    var name: String = ""

    /**
     * Run when the item is tapped; a disabled item ignores taps.
     */
    var onClickHandler: (() -> Unit)? = null

    override fun signalClick() {
        if (isNotEnabled) return
        onClickHandler?.invoke()
        super.signalClick()
    }
}
