package app.onboarding

import android.content.DialogInterface
import java.io.Serializable

/**
 * Dismiss listener of a dialog; kind 2 hands the dismissed dialog to [callback].
 */
class DismissCallback(private val callback: Function1<DialogInterface?, Unit?>, private val kind: Int) :
    DialogInterface.OnDismissListener, Serializable {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            2 -> callback.invoke(dialog)
            else -> callback.invoke(dialog)
        }
    }
}
