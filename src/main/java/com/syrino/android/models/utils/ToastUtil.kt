/*
 * Every public entry point funnels into show, or builds its own view in showChatToast, and both
 * hop onto the UI thread through AppUtil.runOnUiThread before touching any view. Each dismisses
 * the toast that is up, builds a view from a ToastModel or ChatToastModel, and hands it to
 * present. present wraps the view in a PopupWindow, records it in toastWindow and starts the
 * auto-dismiss timer. toastWindow is the one piece of shared state; only present and dismiss
 * change it, and both run from UI-thread callbacks.
 */
package com.syrino.android.models.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ToastStyle
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ChatToastComponent
import com.syrino.android.ui.components.ChatToastModel
import com.syrino.android.ui.components.ToastComponent
import com.syrino.android.ui.components.ToastModel
import com.syrino.android.utils.sendNavigationCommand

/**
 * Short messages shown at the top of the screen for a few seconds, colored by their kind:
 * default, neutral, success, warning or error. A new toast replaces the one that is up; tapping a
 * toast closes it.
 */
object ToastUtil
{
    // The auto-dismiss delay in present; a toast tapped or replaced sooner is already gone by
    // then.
    private const val DURATION_MILLIS = 3500L

    /** The toast that is up, if any. */
    @JvmStatic
    var toastWindow: PopupWindow? = null
        // Outside code can read whether a toast is up but cannot set one.
        private set

    // Each style has overloads for a string resource, a plain string and an MNString, and all of
    // them go to showStyle with that style.
    @JvmStatic fun showDefault(@StringRes message: Int) = showStyle(MNString.fromStringRes(message), ToastStyle.DEFAULT)
    @JvmStatic fun showDefault(message: String) = showStyle(MNString.fromString(message), ToastStyle.DEFAULT)
    @JvmStatic fun showDefault(message: MNString) = showStyle(message, ToastStyle.DEFAULT)

    @JvmStatic fun showNeutral(@StringRes message: Int) = showStyle(MNString.fromStringRes(message), ToastStyle.NEUTRAL)
    @JvmStatic fun showNeutral(message: String) = showStyle(MNString.fromString(message), ToastStyle.NEUTRAL)
    @JvmStatic fun showNeutral(message: MNString) = showStyle(message, ToastStyle.NEUTRAL)

    @JvmStatic fun showSuccess(@StringRes message: Int) = showStyle(MNString.fromStringRes(message), ToastStyle.SUCCESS)
    @JvmStatic fun showSuccess(message: String) = showStyle(MNString.fromString(message), ToastStyle.SUCCESS)
    @JvmStatic fun showSuccess(message: MNString) = showStyle(message, ToastStyle.SUCCESS)

    @JvmStatic fun showWarning(@StringRes message: Int) = showStyle(MNString.fromStringRes(message), ToastStyle.WARNING)
    @JvmStatic fun showWarning(message: String) = showStyle(MNString.fromString(message), ToastStyle.WARNING)
    @JvmStatic fun showWarning(message: MNString) = showStyle(message, ToastStyle.WARNING)

    @JvmStatic fun showError(@StringRes message: Int) = showStyle(MNString.fromStringRes(message), ToastStyle.ERROR)
    @JvmStatic fun showError(message: String) = showStyle(MNString.fromString(message), ToastStyle.ERROR)
    @JvmStatic fun showError(message: MNString) = showStyle(message, ToastStyle.ERROR)

    /** The error's message; an error without one shows nothing. */
    @JvmStatic
    fun showError(error: CommandError)
    {
        // A blank message returns here without showing anything or touching the toast that is up.
        if (error.message.isNotBlank()) showError(error.message)
    }

    /** A toast of [style]; [onLinkClicked] gets the links tapped in its text. */
    @JvmStatic
    @JvmOverloads
    fun showStyle(message: MNString, style: ToastStyle, onLinkClicked: MNBiConsumer<ToastModel, String>? = null)
    {
        // colorsOf returns the text color first and the background second.
        val (textColor, backgroundColor) = colorsOf(style)
        // Style toasts get no tap action, so a tap only closes them.
        show(message, textColor, backgroundColor, onLinkClicked, null)
    }

    @JvmStatic
    fun showStyle(message: String, style: ToastStyle) = showStyle(MNString.fromString(message), style)

    /** A toast in the given colors; [onClick] runs when it is tapped. */
    @JvmStatic
    @JvmOverloads
    fun showCustom(message: MNString, textColor: MNColor, backgroundColor: MNColor, onClick: MNAction? = null) =
        show(message, textColor, backgroundColor, null, onClick)

    @JvmStatic
    fun showCustom(message: String, textColor: MNColor, backgroundColor: MNColor, onClick: MNAction?) =
        show(MNString.fromString(message), textColor, backgroundColor, null, onClick)

    // The ToastStyle and MNColor names differ: the error style uses the warning colors, and the
    // warning style uses the caution colors.
    private fun colorsOf(style: ToastStyle): Pair<MNColor, MNColor> = when (style)
    {
        // The default toast sits on the inverted fill, so its text switches between white and
        // grey_1 with light and dark mode.
        ToastStyle.DEFAULT -> MNColor.forLightDarkMode(MNColor.white, MNColor.grey_1) to MNColor.fillInvertedColor
        ToastStyle.NEUTRAL -> MNColor.textPrimaryColor to MNColor.fillSecondaryColor
        ToastStyle.SUCCESS -> MNColor.textOnSuccessColor to MNColor.fillSuccessColor
        ToastStyle.WARNING -> MNColor.textOnCautionColor to MNColor.fillCautionColor
        ToastStyle.ERROR -> MNColor.textOnWarningColor to MNColor.fillWarningColor
    }

    private fun show(message: MNString, textColor: MNColor, backgroundColor: MNColor,
                     onLinkClicked: MNBiConsumer<ToastModel, String>?, onClick: MNAction?) = AppUtil.runOnUiThread {
        // This check comes before dismiss, so an empty message leaves the current toast showing.
        if (message.isBlank()) return@runOnUiThread
        val activity = MBApplication.getMainActivity()
        // Without a decor view there is nothing to anchor to, so the current toast also stays up.
        val anchor = activity.window?.decorView ?: return@runOnUiThread
        dismiss()

        val model = ToastModel().also {
            it.text = message
            it.textColor = textColor
            it.backgroundColor = backgroundColor
            // A null handler leaves the model's own default handler in place.
            if (onLinkClicked != null) it.onLinkClicked = onLinkClicked
        }
        val view = ToastComponent(model).view(activity)
        // The tap action runs only after present has dismissed this toast.
        present(view, anchor) { MNCallback.safeInvoke(onClick) }
    }

    /** A toast of the latest message of [conversation]; tapping it opens the conversation. */
    @JvmStatic
    fun showChatToast(conversation: Conversation) = AppUtil.runOnUiThread {
        val activity = MBApplication.getMainActivity()
        val anchor = activity.window?.decorView ?: return@runOnUiThread
        // Same steps as show, but with no blank check, since the view comes from the conversation.
        dismiss()

        val model = ChatToastModel().also { it.conversation = conversation }
        val view = ChatToastComponent(model).view(activity)
        present(view, anchor) { sendNavigationCommand(NavigateToChat(conversation)) }
    }

    /** Shows [view] at the top of [anchor]'s window for a while; a tap dismisses it and runs [onClick]. */
    private fun present(view: View, anchor: View, onClick: () -> Unit)
    {
        // Not focusable, so touches outside the toast still reach the activity; the toast is as
        // wide as the window and as tall as its content.
        val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        view.setOnClickListener {
            // Dismissing before onClick matters: a toast that onClick shows is not closed again by
            // this tap.
            dismiss()
            onClick()
        }
        // Recorded before showing, so the timer below can tell whether this is still the toast
        // that is up.
        toastWindow = window
        window.showAtLocation(anchor, Gravity.TOP, 0, 0)
        // The identity check keeps an old timer from closing a newer toast. For example, if toast
        // A appears at 0 ms and B replaces it at 2000 ms, A's timer at 3500 ms finds B and does
        // nothing, and B closes at 5500 ms.
        view.postDelayed({ if (toastWindow === window) dismiss() }, DURATION_MILLIS)
    }

    private fun dismiss()
    {
        toastWindow?.dismiss()
        // When no toast is up, this only resets the field to null.
        toastWindow = null
    }
}
