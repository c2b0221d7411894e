package com.syrino.android.ui.dialogs

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle

/**
 * Sets up a [LegacySmallDialog] step by step and shows it. Without gutters the dialog gets a
 * Cancel gutter, unless [withCancelIfGutterEmpty] turned that off.
 */
class SmallDialogBuilder @JvmOverloads constructor(private val dialog: LegacySmallDialog = LegacySmallDialog())
{
    private var cancelIfGutterEmpty = true

    fun withTitle(title: MNString) = apply { dialog.title = title }

    fun withTitle(@StringRes titleRes: Int) = withTitle(MNString.fromStringRes(titleRes))

    fun withTitle(title: String) = withTitle(MNString.fromString(title))

    fun withSubtitle(subtitle: MNString) = apply { dialog.subtitle = subtitle }

    fun withSubtitle(@StringRes subtitleRes: Int) = withSubtitle(MNString.fromStringRes(subtitleRes))

    fun withSubtitle(subtitle: String) = withSubtitle(MNString.fromString(subtitle))

    fun addAction(action: ActionWithTitle) = apply { dialog.actions.add(action) }

    /** The only gutter button. */
    fun withGutter(gutter: ActionWithTitle) = withGutters(gutter)

    /** The gutter buttons, in order; the last is the filled one. */
    fun withGutters(vararg gutters: ActionWithTitle) = apply {
        dialog.gutters.clear()
        dialog.gutters.addAll(gutters)
    }

    fun withAutoDismissOnOutsideClick(autoDismiss: Boolean) = apply { dialog.autoDismissOnOutsideClick = autoDismiss }

    fun withCancelIfGutterEmpty(cancel: Boolean) = apply { cancelIfGutterEmpty = cancel }

    fun show()
    {
        if (dialog.gutters.isEmpty() && cancelIfGutterEmpty)
            dialog.gutters.add(ActionWithTitle(R.string.global_modal_action_cancel))
        dialog.show()
    }
}
