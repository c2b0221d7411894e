/*
 * Runs a stored no-argument function when runThrows is called, with an integer type choosing what
 * happens around the call. Most type values only invoke the function, and a few add a UI or
 * logging step before or after it.
 */
package app.adapters

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

class CallbackAction(
    private val function: () -> Unit,
    private val type: Int,
) : MNAction, Serializable {

    override fun runThrows() {
        when (type) {
            0 -> {
                // Type 0 closes the loading dialog before the function runs.
                LoadingDialog.close()
                function()
            }

            1 -> function.invoke()

            2 -> {
                function.invoke()
            }

            3 -> {
                // Type 3 refreshes the main activity's drawer first and then runs the function.
                MBApplication.getMainActivity().refreshDrawer()
                function.invoke()
            }

            4 -> {
                function.invoke()
            }

            5 -> {
                function.invoke()
            }

            6 -> {
                function.invoke()
            }

            7 -> {
                function.invoke()
            }

            8 -> {
                function.invoke()
            }

            9 -> {
                function.invoke()
            }

            10 -> {
                function.invoke()
            }

            11 -> {
                function.invoke()
            }

            12 -> {
                function()
                // The log line comes after the function returns, so a throwing function leaves no
                // log entry.
                Timber.d("Successfully updated user Private Chat settings.")
            }

            13 -> {
                function()
            }

            14 -> {
                function()
            }

            15 -> {
                function()
            }

            16 -> {
                function()
            }

            17 -> {
                function()
            }

            18 -> {
                function()
            }

            19 -> {
                function()
            }

            else -> {
                // Negative values and values above 19 land here and just invoke the function.
                function()
            }
        }
    }
}
