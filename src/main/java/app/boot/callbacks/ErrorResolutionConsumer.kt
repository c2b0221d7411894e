/*
 * Reports failed payment or error resolution steps back to a callback, with handling chosen by the
 * kind code. Kinds 0 to 5 expect a CommandError from a failed fetch or diagnose step and log its
 * message with a step-specific warning. Any other kind expects a Boolean success flag.
 */
package app.boot.callbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

class ErrorResolutionConsumer(private val callback: MNConsumer<Any?>, private val error: CommandError, private val kind: Int) : MNConsumer<Any?>,
    Serializable {

  override fun acceptThrows(o: Any?) {
    when (kind) {
      0 -> {
        Timber.w("Payment Resolution Failed: Network Fetch Failed: " + (o as CommandError).message)
        // The callback gets the error stored at construction, not the fetch error just logged.
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      1 -> {
        Timber.w("Payment Resolution Failed: Space Fetch Failed: " + (o as CommandError).message)
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      2 -> {
        Timber.w("Error Resolution Failed: Network Fetch Failed: " + (o as CommandError).message)
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      3 -> {
        Timber.w("Payment Resolution Failed: User Fetch Failed: " + (o as CommandError).message)
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      4 -> {
        Timber.w("Error Resolution Failed: Diagnose Failed: " + (o as CommandError).message)
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      5 -> {
        Timber.w("Payment Resolution Failed: User Fetch Failed: " + (o as CommandError).message)
        MNCallback.safeInvoke(callback, error)
        Unit
      }
      else -> {
        val success = o as Boolean
        // The dialog closes on both outcomes; on true nothing is passed to the callback.
        LoadingDialog.close()
        if (!success) {
          MNCallback.safeInvoke(callback, error)
        }
        Unit
      }
    }
  }
}
