package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/**
 * A request to go somewhere in the app, sent on the [com.syrino.android.app.navigation.NavigationBus]
 * and carried out by the main screen's tabs.
 *
 * The handler reports back through [onSuccess] and [onFailure]. When [showLoading] is set, the
 * handler shows the loading dialog while it works, and both close it again.
 */
abstract class NavigationCommand(
    onSuccess: () -> Any? = {},
    open val onError: MNConsumer<in CommandError>? = null,
    val showLoading: Boolean = true
)
{
    /**
     * What the sender asked to run once the navigation has happened.
     */
    val action: () -> Any? = onSuccess

    /**
     * Whether a successful navigation closes the loading dialog; it is the one the handler opened
     * for [showLoading].
     */
    open val closeLoadingDialog: Boolean
        get() = showLoading

    /**
     * Reports that the navigation happened: closes the loading dialog, then runs [action].
     */
    val onSuccess: () -> Unit = {
        if (closeLoadingDialog)
        {
            LoadingDialog.close()
        }
        action.invoke()
    }

    /**
     * Reports that the navigation failed: closes the loading dialog, then hands the error to
     * [onError], or shows it when the sender gave no error handler.
     */
    val onFailure: MNConsumer<CommandError> = MNConsumer { error ->
        if (showLoading)
        {
            LoadingDialog.close()
        }
        val onError = onError
        if (onError != null)
        {
            onError.accept(error)
        }
        else
        {
            DialogUtil.showError(error)
        }
    }
}
