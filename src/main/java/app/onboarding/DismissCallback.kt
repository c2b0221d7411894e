package app.onboarding

import android.content.DialogInterface
import android.content.Intent
import com.syrino.android.app.callbacks.OnDialogDismissListener
import java.io.Serializable
import kotlin.jvm.functions.Function1

/**
 * Dismiss listener of a full-screen dialog; kind 2 tells [callback] that the dialog is gone (it
 * has no dialog left to hand over, so it gets null).
 */
class DismissCallback(private val callback: Function1<DialogInterface?, Unit?>, private val kind: Int) :
    OnDialogDismissListener, Serializable {
    override fun onDismiss(returnIntent: Intent?) {
        when (kind) {
            2 -> callback.invoke(null)
            else -> callback.invoke(null)
        }
    }
}
