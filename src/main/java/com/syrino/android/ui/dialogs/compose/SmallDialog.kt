/*
 * Provides a concrete small dialog whose body is a caller lambda, plus companion helpers that
 * build and show ready-made error and info dialogs. Each helper checks its text first. When there
 * is nothing to show, it calls onDismiss at once and shows no dialog, so the callback runs in
 * either case.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.compose.components.popups.PopupLayoutState

class SmallDialog
constructor(
    popupLayoutState: PopupLayoutState? = null,
    val modifier: Modifier = Modifier,
    val onDismiss: () -> Unit = {},
    theme: SmallDialogTheme = SmallDialogTheme.Default,
    val content: @Composable SmallDialogScope.() -> Unit = {}
) : BaseSmallDialog<SmallDialogModel>(popupLayoutState, modifier, onDismiss, theme) {

    // A fresh empty model for each dialog, and viewModel simply returns it.
    private val model = SmallDialogModel()
    override val viewModel: SmallDialogModel
        get() = model

    @Composable
    override fun SmallDialogScope.Body() {
        // Runs the caller's lambda with this SmallDialogScope as its receiver.
        content()
    }

    companion object {
        /**
         * onDismiss is passed both into the error content and to the dialog itself.
         * ShowErrorContent(...) returns something that is then invoked with the scope as its
         * argument.
         */
        fun showError(message: MNString, onDismiss: () -> Unit = {}) = SmallDialog(
            content = { ShowErrorContent(message, onDismiss)(this) },
            onDismiss = onDismiss
        ).show()

        fun showError(commandError: CommandError, onDismiss: () -> Unit = {}) {
            val message = commandError.message

            // For example, a CommandError whose message is null, empty or only spaces shows
            // nothing and just calls onDismiss. Otherwise the text is converted to MNString and
            // shown through the other overload.
            if (message.isNullOrBlank()) {
                onDismiss()
                return
            } else {
                showError(message.toMNString(), onDismiss)
            }
        }

        fun showInfo(
            title: MNString = MNString.EMPTY,
            subtitle: MNString = MNString.EMPTY,
            leftGutterText: MNString,
            leftGutterClick: () -> Unit,
            rightGutterText: MNString = MNString.EMPTY,
            rightGutterClick: () -> Unit = {},
            onDismiss: () -> Unit = {},
        ) {
            // Nothing is shown when both title and subtitle are blank, even if button texts are
            // given, but the dismiss callback still runs.
            if (title.isBlank() && subtitle.isBlank()) {
                onDismiss()
                return
            }

            // The left gutter maps to the primary action and the right gutter to the secondary
            // one. The secondary defaults to empty text and a no-op.
            SmallDialog(
                content = {
                    InfoDialogContent(
                        title = title,
                        subtitle = subtitle,
                        primaryText = leftGutterText,
                        primaryAction = leftGutterClick,
                        secondaryText = rightGutterText,
                        secondaryAction = rightGutterClick
                    )(this)
                },
                onDismiss = onDismiss
            ).show()
        }
    }
}
