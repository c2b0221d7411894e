package com.syrino.android.ui.components

import android.view.View
import androidx.annotation.DrawableRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * Model of a [MenuItemComponent]: a menu row with a title, an icon or avatar on the left and an
 * icon, a count, an indicator or a badge on the right.
 */
class MenuItemModel : BaseComponentModel<MenuItemModel>()
{
    var title: String = ""

    @DrawableRes
    var leftIcon: Int = 0
    var leftAvatar: String = ""
    var leftAvatarShape: SingleAvatarShape = SingleAvatarShape.CIRCLE
    var isLeftIndicatorVisible: Boolean = false

    @DrawableRes
    var rightIcon: Int = 0
    var isRightIconFaded: Boolean = false
    var rightCount: Int = 0
    var showRightIndicator: Boolean = false
    lateinit var rightBadge: BadgeModel

    var isSelected: Boolean = false
    var showCoachMark: Boolean = false

    /**
     * Runs with the row's view when the right item is tapped.
     */
    var rightCallback: (View) -> Unit = {}
    var onRightItemClick: MNAction? = null

    fun hasTitle(): Boolean = title.isNotBlank()
    fun hasLeftIcon(): Boolean = leftIcon != 0
    fun hasLeftAvatar(): Boolean = leftAvatar.isNotBlank()
    fun hasLeftItem(): Boolean = hasLeftIcon() || hasLeftAvatar()
    fun hasCoachMark(): Boolean = showCoachMark
    fun hasRightIcon(): Boolean = rightIcon != 0
    fun hasRightCount(): Boolean = rightCount > 0
    fun hasRightIndicator(): Boolean = showRightIndicator
    fun hasRightBadge(): Boolean = ::rightBadge.isInitialized
    fun hasRightItem(): Boolean = hasRightIcon() || hasRightCount() || hasRightIndicator() || hasRightBadge()

    fun signalRightItemClickListener()
    {
        MNCallback.safeInvoke(onRightItemClick)
    }
}
