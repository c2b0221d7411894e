package com.syrino.android.ui.utils

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.SmallDialog

/**
 * The app's standard dialogs: errors and information, each closed with one button, running the
 * given action once it is dismissed.
 */
object DialogUtil
{
    /**
     * Shows the message of [error]. An error without a message shows nothing and runs [onDismiss]
     * at once.
     */
    @JvmStatic
    @JvmOverloads
    fun showError(error: CommandError, onDismiss: MNAction? = null)
    {
        SmallDialog.showError(error, once(onDismiss))
    }

    /** Shows the message of an error that is not a request's; see [showError]. */
    /**
     * Shows the error of a request made from within a screen's content: as a toast over the content
     * when [asToast], else as the standard error dialog.
     */
    @JvmStatic
    @JvmOverloads
    fun showBoostContextualError(error: CommandError, asToast: Boolean = false)
    {
        if (asToast) ToastUtil.showError(error) else showError(error)
    }

    @JvmStatic
    @JvmOverloads
    fun showError(error: Throwable, onDismiss: MNAction? = null) =
        showError(error as? CommandError ?: CommandError(error as? Exception ?: Exception(error)), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(@StringRes message: Int, onDismiss: MNAction? = null) =
        showError(MNString.fromStringRes(message), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(message: String, onDismiss: MNAction? = null) =
        showError(MNString.fromString(message), onDismiss)

    @JvmStatic
    @JvmOverloads
    fun showError(message: MNString, onDismiss: MNAction? = null)
    {
        SmallDialog.showError(message, once(onDismiss))
    }

    /**
     * Shows a title and a subtitle with one button to close them. Nothing is shown when both are
     * blank; [onDismissAction] then runs at once.
     */
    @JvmStatic
    @JvmOverloads
    fun showInfo(title: MNString, subtitle: MNString = MNString.EMPTY, onDismissAction: MNAction? = null)
    {
        val dismiss = once(onDismissAction)
        SmallDialog.showInfo(
            title = title,
            subtitle = subtitle,
            leftGutterText = MNString.fromStringRes(R.string.close),
            leftGutterClick = dismiss,
            onDismiss = dismiss
        )
    }

    @JvmStatic
    @JvmOverloads
    fun showInfo(@StringRes title: Int, @StringRes subtitle: Int = 0, onDismissAction: MNAction? = null) =
        showInfo(MNString.fromStringRes(title), if (subtitle == 0) MNString.EMPTY else MNString.fromStringRes(subtitle), onDismissAction)

    /**
     * Shows a title and a subtitle (none when 0) with two buttons, [leftAction] and [rightAction].
     * Closing the dialog without a button runs neither.
     */
    @JvmStatic
    fun showInfo(@StringRes title: Int, @StringRes subtitle: Int, leftAction: ActionWithTitle, rightAction: ActionWithTitle)
    {
        SmallDialog.showInfo(
            title = MNString.fromStringRes(title),
            subtitle = if (subtitle == 0) MNString.EMPTY else MNString.fromStringRes(subtitle),
            leftGutterText = leftAction.title,
            leftGutterClick = { MNCallback.safeInvoke(leftAction.action) },
            rightGutterText = rightAction.title,
            rightGutterClick = { MNCallback.safeInvoke(rightAction.action) }
        )
    }

    /**
     * The dialogs call their dismiss callback both from their button and when they close, so the
     * action is wrapped to run only once.
     */
    private fun once(action: MNAction?): () -> Unit
    {
        var done = false
        return {
            if (!done)
            {
                done = true
                MNCallback.safeInvoke(action)
            }
        }
    }
}
