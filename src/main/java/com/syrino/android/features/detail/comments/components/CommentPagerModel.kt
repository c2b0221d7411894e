/*
 * Holds what a CommentPagerComponent draws. count, depth and direction are set directly, while
 * style and theme change only through their setters, which return the model for chaining.
 */
package com.syrino.android.features.detail.comments.components

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.data.json.ThemeData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The "view more" row for [count] comments (or replies, at [depth] 1) not loaded yet.
 */
class CommentPagerModel : BaseComponentModel<CommentPagerModel>() {
    /**
     * Also the quantity that picks the plural form of the row's text.
     */
    var count: Int = 0
    var depth: Int = 0
    var direction: PaginationDirection = PaginationDirection.FORWARD

    var style: ContrastStyle = ContrastStyle.DEFAULT
        private set

    /**
     * The current network's theme when the model is built. setThemeContext replaces it once the
     * base class has taken the new theme.
     */
    var theme: ThemeData = Network.current().theme
        private set

    fun setStyle(style: ContrastStyle): CommentPagerModel = apply { this.style = style }

    override fun setThemeContext(theme: ThemeData): CommentPagerModel = super.setThemeContext(theme).also { this.theme = theme }
}
