package com.syrino.android.ui.components

import androidx.annotation.ColorRes
import com.syrino.android.data.models.people.SelectedMemberPresence
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an avatar bar: the avatars of a selection of members in a row, how they are labelled
 * and what a tap on one does.
 */
class AvatarBarModel : BaseComponentModel<AvatarBarModel>()
{
    /** The members shown, in the order they were picked. */
    var dataSource: SelectedMemberPresence<out Avatar>? = null
        private set

    /** Whether each avatar is labelled with the member's full name (else the first name). */
    var showFullName: Boolean = false
        private set

    /** What changes of the members (presence, speaking, ...) the avatars follow. */
    var avatarIndicatorMode: Avatar.UpdateTrackingMode = Avatar.UpdateTrackingMode.NONE
        private set

    @ColorRes
    var backgroundColorRes: Int = 0
        private set

    /** Receives the tapped avatar. */
    var onAvatarClickListener: ((Avatar) -> Unit)? = null
        private set

    fun setDataSource(dataSource: SelectedMemberPresence<out Avatar>?): AvatarBarModel = apply { this.dataSource = dataSource }

    fun setShowFullName(showFullName: Boolean): AvatarBarModel = apply { this.showFullName = showFullName }

    fun setAvatarIndicatorMode(mode: Avatar.UpdateTrackingMode): AvatarBarModel = apply { avatarIndicatorMode = mode }

    fun setBackgroundColorRes(@ColorRes colorRes: Int): AvatarBarModel = apply { backgroundColorRes = colorRes }

    fun setOnAvatarClickListener(listener: ((Avatar) -> Unit)?): AvatarBarModel = apply { onAvatarClickListener = listener }

    /** The colour of the members' names under their avatars. */
    @ColorRes
    var fullNameColorRes: Int = com.syrino.android.R.color.mn_color_text_primary

    /** Runs when the "see more" item after the avatars is tapped. */
    var onSeeMoreClick: com.syrino.android.app.callbacks.MNAction? = null

    fun signalSeeMoreClick() {
        com.syrino.android.app.callbacks.MNCallback.safeInvoke(onSeeMoreClick)
    }
}
