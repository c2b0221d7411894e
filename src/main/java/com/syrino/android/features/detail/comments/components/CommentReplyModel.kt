/*
 * Holds what a CommentReplyComponent draws. Every field has a private setter and changes only
 * through the set methods, each of which returns the model so calls can be chained.
 */
package com.syrino.android.features.detail.comments.components

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The row under a thread where the member starts a reply: their avatar and an invitation.
 */
class CommentReplyModel : BaseComponentModel<CommentReplyModel>() {
    var depth: Int = 0
        private set
    var text: MNString = MNString.EMPTY
        private set
    var avatarUrl: String = ""
        private set
    var style: ContrastStyle = ContrastStyle.DEFAULT
        private set
    /**
     * The current network's theme when the model is built, until setThemeContext replaces it.
     */
    var theme: ThemeData = Network.current().theme
        private set

    fun setDepth(depth: Int) = apply { this.depth = depth }

    fun setText(text: MNString) = apply { this.text = text }

    fun setStyle(style: ContrastStyle) = apply { this.style = style }

    override fun setThemeContext(theme: ThemeData): CommentReplyModel = super.setThemeContext(theme).also { this.theme = theme }

    /**
     * Reads the current user's avatar at the moment of the call. A later change of user is not
     * picked up until this is called again.
     */
    fun setCurrentUserAvatar() = apply { avatarUrl = User.current().avatarUrl }
}
