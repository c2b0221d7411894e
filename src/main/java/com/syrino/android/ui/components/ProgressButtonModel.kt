/*
 * Holds the display state of a progress button: title, subtitle, image URL, right icon, progress
 * percent, a video-icon flag, and a confirm-before-reset setup. Setters chain through apply and
 * return the model. The has* predicates turn the stored fields into show or hide decisions.
 * markIdleTimeout posts markIdle to the main looper after a delay. onClick opens a confirmation
 * dialog built from the reset title and message, and the reset handler runs only if the confirming
 * gutter is tapped.
 */
package com.syrino.android.ui.components

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ProgressButtonModel : BaseComponentModel<ProgressButtonModel>()
{
    //region Properties
    private var _hasVideoIcon: Boolean = false
    /**
     * Zero means no right icon: hasRightIcon tests for it and clearRightIcon restores it, while
     * setRightIconArrow and setRightIconLock store a drawable id.
     */
    private var _rightIconResId: Int = 0
    /**
     * Stored as given, because setProgress does no clamping; hasProgress also needs the
     * progress-bar flag, so progress 40 with the flag off counts as no progress.
     */
    private var _progress: Int = 0
    private var _shouldShowProgressBar: Boolean = false
    /**
     * Exposed as isResetProgressOn; nothing in this class reads it, so it has no effect here.
     */
    private var _resetProgressOn: Boolean = false
    private var _onResetProgressHandler: MNAction? = null
    private var _resetProgressDialogTitle: MNString = MNString.EMPTY
    private var _resetProgressDialogMessage: MNString = MNString.EMPTY
    /**
     * hasImage treats an empty or whitespace-only URL as no image.
     */
    private var _imageUrl: String = ""
    private var _subTitle: MNString = MNString.EMPTY
    private var _title: MNString = MNString.EMPTY

    val hasVideoIcon: Boolean get() = _hasVideoIcon
    val rightIconResId: Int get() = _rightIconResId
    val progress: Int get() = _progress
    val shouldShowProgressBar: Boolean get() = _shouldShowProgressBar
    val isResetProgressOn: Boolean get() = _resetProgressOn
    val onResetProgressHandler: MNAction? get() = _onResetProgressHandler
    val resetProgressDialogTitle: MNString get() = _resetProgressDialogTitle
    val resetProgressDialogMessage: MNString get() = _resetProgressDialogMessage
    val imageUrl: String get() = _imageUrl
    val title: MNString get() = _title
    val subTitle: MNString get() = _subTitle
    //endregion Properties

    //region Fluent Setters
    fun setSubTitle(string: MNString): ProgressButtonModel = apply { _subTitle = string }
    fun setTitle(string: MNString): ProgressButtonModel = apply { _title = string }
    fun setSubTitle(string: String): ProgressButtonModel = setSubTitle(MNString.fromString(string))
    fun setTitle(string: String): ProgressButtonModel = setTitle(MNString.fromString(string))
    fun setSubTitle(@StringRes stringId: Int): ProgressButtonModel = setSubTitle(MNString.fromStringRes(stringId))
    fun setTitle(@StringRes stringId: Int): ProgressButtonModel = setTitle(MNString.fromStringRes(stringId))
    /**
     * Returns Unit, unlike the other setters, so it cannot sit in a setter chain.
     */
    fun clearRightIcon() { _rightIconResId = 0 }
    fun hasImage(): Boolean = imageUrl.isNotBlank()
    /**
     * Both conditions must hold: progress 0 with the bar flag on gives false, and so does progress
     * 60 with the flag off.
     */
    fun hasProgress(): Boolean = _progress > 0 && _shouldShowProgressBar
    fun hasRightIcon(): Boolean = _rightIconResId != 0
    fun hasSubTitle(): Boolean = _subTitle.isNotBlank()
    fun hasTitle(): Boolean = _title.isNotBlank()
    fun setHasVideoIcon(visible: Boolean) = apply { _hasVideoIcon = visible }
    fun setImageUrl(imageUrl: String) = apply { _imageUrl = imageUrl }
    fun setOnResetProgressHandler(handler: MNAction) = apply { _onResetProgressHandler = handler }
    fun setProgress(percent: Int) = apply { _progress = percent }
    fun setResetProgressDialogMessage(message: MNString) = apply { _resetProgressDialogMessage = message }
    fun setResetProgressDialogTitle(title: MNString) = apply { _resetProgressDialogTitle = title }
    fun setResetProgressOn(isResetProgressOn: Boolean) = apply { _resetProgressOn = isResetProgressOn }
    fun setRightIconArrow() = apply { _rightIconResId = R.drawable.ic_chevron_right_24 }
    fun setRightIconLock() = apply { _rightIconResId = R.drawable.ic_lock_48 }
    fun setShouldShowProgressBar(shouldShowProgressBar: Boolean) = apply { _shouldShowProgressBar = shouldShowProgressBar }

    /**
     * Returns the button to idle after [IDLE_TIMEOUT_MILLIS], long enough for what it opened to
     * show first.
     */
    fun markIdleTimeout(): ProgressButtonModel = apply {
        // The Handler is bound to the main looper, so markIdle runs on the UI thread whichever
        // thread calls this, about IDLE_TIMEOUT_MILLIS later.
        Handler(Looper.getMainLooper()).postDelayed({ markIdle() }, IDLE_TIMEOUT_MILLIS)
    }
    //endregion Fluent Setters

    companion object
    {
        // Delay in milliseconds used by markIdleTimeout.
        const val IDLE_TIMEOUT_MILLIS = 1000L
    }

    /**
     * The reset-progress choice of [component]'s menu was taken: asks for confirmation with the
     * reset dialog's title and message, then runs the reset handler.
     */
    fun onClick(component: ProgressButtonComponent, choice: ActionWithTitle)
    {
        // Cancel carries no action, and the confirming gutter reuses the chosen menu item's title.
        // The handler is read when the button is tapped, not when the dialog is built, so a
        // handler set while the dialog is open is the one that runs.
        SmallDialogBuilder()
            .withTitle(resetProgressDialogTitle)
            .withSubtitle(resetProgressDialogMessage)
            .withGutters(
                ActionWithTitle(R.string.common_cancel),
                ActionWithTitle(choice.title, MNAction { MNCallback.safeInvoke(onResetProgressHandler) })
            )
            .show()
    }
}
