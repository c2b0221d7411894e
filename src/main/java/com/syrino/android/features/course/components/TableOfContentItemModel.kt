package com.syrino.android.features.course.components

import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.course.constants.TableOfContentItemRoundedBorders
import com.syrino.android.features.course.constants.TableOfContentItemType
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One row of a course's table of contents: its title and thumbnail, the member's state in it
 * (current, completed, locked) and the icon that says so, the expand icon of a section, the
 * preview badge and which corners are rounded.
 */
class TableOfContentItemModel : BaseComponentModel<TableOfContentItemModel>() {
    var type: TableOfContentItemType = TableOfContentItemType.LESSON
    var title: MNString = MNString.EMPTY
    var thumbnail: String? = null
    var current: Boolean = false
    var completed: Boolean = false
    var locked: Boolean = false

    /** The state icon at the row's start; 0 for none. */
    @DrawableRes var statusIconRes: Int = 0
        private set

    /** The expand (or collapse) icon of a section; null when the row cannot expand. */
    @DrawableRes var expandIconRes: Int? = null
    var expandIconFaded: Boolean = false
    var expandItemClickListener: MNConsumer<Any?>? = null

    var previewButton: BadgeModel? = null
    var showBottomFadeOut: Boolean = false
    var roundedBorders: TableOfContentItemRoundedBorders = TableOfContentItemRoundedBorders.NONE

    fun setStatusIconComplete() { statusIconRes = R.drawable.ic_check_circle_24 }

    fun setStatusIconLock() { statusIconRes = R.drawable.ic_lock_48 }

    fun setStatusIconVideo() { statusIconRes = R.drawable.ic_play }

    fun setStatusIconLesson() { statusIconRes = R.drawable.ic_message_icon_text }

    fun setStatusIconQuiz() { statusIconRes = R.drawable.ic_checkmark_24 }

    fun clearStatusIcon() { statusIconRes = 0 }

    fun signalExpandClick() {
        expandItemClickListener?.accept(this)
    }
}
