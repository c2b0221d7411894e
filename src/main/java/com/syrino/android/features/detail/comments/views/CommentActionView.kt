/*
 * A row of actions under a comment: react, reply count, reply icon and label, timestamp, options
 * and a busy spinner. Each setter stores one value and calls refresh, which repaints every child
 * from the stored fields. Because of this, setters can run in any order and the last call always
 * decides what is shown. Child clicks go first to an optional intercept listener and reach the
 * registered handler only when that listener does not return true. Each handler receives this
 * view.
 */
package com.syrino.android.features.detail.comments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.ui.views.IconView
import com.syrino.android.ui.views.IconWithTextView
import com.syrino.android.ui.views.SpinnerView

class CommentActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val reactButton: IconWithTextView
    private val replyButton: IconWithTextView
    private val replyIcon: ImageView
    private val replyLabel: CustomTextView
    private val spinner: SpinnerView
    private val timestampView: CustomTextView
    private val optionsIcon: IconView

    /**
     * LIGHT falls into the else branches of every color choice below, which use grey or secondary
     * colors.
     */
    private var contrastStyle = ContrastStyle.LIGHT
    private var theme: ThemeData
    /**
     * Stays empty until setTimestamp or setFromComment supplies a relative time string.
     */
    private var timestamp: String = ""

    private var depth = 0
    private var replyCount = 0
    private var reactIconClickHandler: MNConsumer<CommentActionView>? = null
    private var replyClickHandler: MNConsumer<CommentActionView>? = null
    private var optionsClickHandler: MNConsumer<CommentActionView>? = null
    private var replyIconClickHandler: MNConsumer<CommentActionView>? = null
    private var interceptClickListener: MNResult<Boolean>? = null
    private var replyFilled = false
    private var busy = false

    init {
        // Starts from the current network's theme; setFromComment later replaces it with the
        // comment card's theme.
        theme = Network.current().theme

        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_action, this)
        reactButton = view.findViewById(R.id.react_button)
        replyButton = view.findViewById(R.id.reply_button)
        replyIcon = view.findViewById(R.id.reply_icon)
        replyLabel = view.findViewById(R.id.reply_label)
        spinner = view.findViewById(R.id.spinner)
        timestampView = view.findViewById(R.id.timestamp)
        optionsIcon = view.findViewById(R.id.options_icon)

        // Handlers are skipped while the intercept listener consumes the click
        reactButton.setOnClickListener {
            if (interceptClickListener?.invoke() != true) reactIconClickHandler?.invoke(this)
        }

        // The reply button and the reply icon both go to replyIconClickHandler, while only the
        // label goes to replyClickHandler.
        replyButton.setOnClickListener {
            if (interceptClickListener?.invoke() != true) replyIconClickHandler?.invoke(this)
        }

        replyIcon.setOnClickListener {
            if (interceptClickListener?.invoke() != true) replyIconClickHandler?.invoke(this)
        }

        replyLabel.setOnClickListener {
            if (interceptClickListener?.invoke() != true) replyClickHandler?.invoke(this)
        }

        optionsIcon.setOnClickListener {
            if (interceptClickListener?.invoke() != true) optionsClickHandler?.invoke(this)
        }
    }

    // Applies the current state to all child views
    fun refresh() {
        // The react count is always 0 and the icon fixed, so this view holds no reaction state.
        reactButton.setCount(0)
        reactButton.setIcon(R.drawable.ic_like_icon)
        reactButton.setIconColor(iconColor)
        reactButton.setOverrideTextColor(textColor)

        replyButton.setCount(replyCount)
        replyButton.setIcon(if (replyFilled) R.drawable.ic_message_icon else R.drawable.ic_message_icon_text)

        // The ON_IMAGE and THEME styles give the same result as iconColor. Only the other styles
        // let replyFilled switch to the link color. For example, LIGHT with replyFilled true gives
        // theme.iconLinkDarkLightModeColor, and with it false gives ifDarkLight(grey_3,
        // iconColor).
        val replyIconColor = when (contrastStyle) {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.iconOnImageColor)
            ContrastStyle.THEME -> theme.iconOnButtonThemeColor
            else -> if (replyFilled) {
                theme.iconLinkDarkLightModeColor
            } else {
                iconColor
            }
        }
        replyButton.setIconColor(replyIconColor)

        val replyTextColor = when (contrastStyle) {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.textOnImageColor)
            ContrastStyle.THEME -> theme.textOnButtonThemeColor
            else -> if (replyFilled) {
                theme.textLinkDarkLightModeColor
            } else {
                textColor
            }
        }
        replyButton.setOverrideTextColor(replyTextColor)

        timestampView.setText(timestamp)

        ColorPainter.paintColor(replyIcon, iconColor)
        replyLabel.setTextColor(textColor)
        timestampView.setTextColor(textColor)
        ColorPainter.paintColor(optionsIcon, iconColor)

        // Shown only for top-level comments that have replies. Depth 1 with 5 replies is hidden,
        // and depth 0 with 0 replies is hidden too.
        replyButton.visible(depth == 0 && replyCount > 0)
        spinner.visible(busy)
    }

    /**
     * Computed on every read, so it follows the contrastStyle and theme at the time refresh runs.
     */
    private val iconColor: MNColor
        get() = when (contrastStyle) {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.iconOnImageColor)
            ContrastStyle.THEME -> theme.iconOnButtonThemeColor
            else -> ifDarkLight(MNColor.grey_3, MNColor.iconColor)
        }

    private val textColor: MNColor
        get() = when (contrastStyle) {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.textOnImageColor)
            ContrastStyle.THEME -> theme.textOnButtonThemeColor
            else -> ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
        }

    /**
     * Copies one comment's state into the view. Each setter refreshes on its own, so this call
     * repaints five times.
     */
    fun setFromComment(comment: Comment): CommentActionView =
        apply {
            // Assigned first, because setContrastStyle refreshes right away and its THEME branch
            // reads this theme.
            this.theme = comment.card.contextTheme

            this@CommentActionView.setContrastStyle(comment.card.contrastStyle)
            setDepth(comment.depth)
            setReplyCount(comment.replyCount)
            toggleReplyFill(comment.hasUserReplied)
            setTimestamp(comment.getCreatedAtRelative(context))
        }

    fun setReplyCount(replyCount: Int): CommentActionView =
        apply {
            this.replyCount = replyCount
            refresh()
        }

    fun setDepth(depth: Int): CommentActionView =
        apply {
            this.depth = depth
            refresh()
        }

    fun setTimestamp(timestamp: String): CommentActionView =
        apply {
            this.timestamp = timestamp
            refresh()
        }

    /**
     * Handler setters do not refresh. A second call replaces the earlier handler.
     */
    fun setOnReplyIconClickListener(onClick: MNConsumer<CommentActionView>): CommentActionView =
        apply { this.replyIconClickHandler = onClick }

    fun setOnReplyClickListener(onClick: MNConsumer<CommentActionView>): CommentActionView =
        apply { this.replyClickHandler = onClick }

    fun setOnReactIconClickListener(onClick: MNConsumer<CommentActionView>): CommentActionView =
        apply { this.reactIconClickHandler = onClick }

    fun setOnOptionsClickListener(onClick: MNConsumer<CommentActionView>): CommentActionView =
        apply { this.optionsClickHandler = onClick }

    fun toggleReplyFill(filled: Boolean): CommentActionView =
        apply {
            replyFilled = filled
            refresh()
        }

    fun toggleBusy(busy: Boolean): CommentActionView =
        apply {
            this.busy = busy
            refresh()
        }

    fun setContrastStyle(contrastStyle: ContrastStyle): CommentActionView =
        apply {
            this.contrastStyle = contrastStyle
            refresh()
        }

    /**
     * Passing null removes interception, so clicks reach the handlers again. Unlike the other
     * setters, this one returns nothing and cannot be chained.
     */
    fun setInterceptClickListener(listener: MNResult<Boolean>?) {
        this.interceptClickListener = listener
    }
}
