/*
 * Adds a small-dialog layer on top of the Compose popup: it picks light or dark theming from a
 * fixed choice or the context's setting, renders by passing itself to the SmallDialog composable
 * under MNTheme, and forwards dialog dismissal to a caller callback. Subclasses provide the body
 * inside SmallDialogScope.
 */
package com.syrino.android.ui.dialogs.compose

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.isDarkMode
import com.syrino.android.ui.compose.components.popups.PopupLayoutState

abstract class BaseSmallDialog<T : SmallDialogModel>
constructor(
    popupLayoutState: PopupLayoutState? = null,
    private val modifier: Modifier = Modifier,
    private val onDismiss: () -> Unit = {},
    private val theme: SmallDialogTheme = SmallDialogTheme.Default,
) : BaseComposePopup<T>() {

    // When no state is passed, a fresh PopupLayoutState(true) is created, so each dialog owns its
    // own state.
    val popupLayoutState = popupLayoutState ?: PopupLayoutState(true)

    @Composable
    abstract fun SmallDialogScope.Body()

    override fun onDismiss(dialog: DialogInterface) {
        // Super runs first, then the callback. Called with no argument, onDismiss() invokes the
        // constructor's lambda, not this override, so there is no recursion.
        super.onDismiss(dialog)
        onDismiss()
    }

    @Composable
    override fun Content() {
        // Default follows the context's dark-mode setting, while Light and Dark force the theme
        // whatever that setting is.
        val darkMode = when (theme) {
            SmallDialogTheme.Default -> LocalContext.current.isDarkMode()
            SmallDialogTheme.Light -> false
            SmallDialogTheme.Dark -> true
        }
        MNTheme(darkMode) {
            SmallDialog(dialog = this)
        }
    }
}
