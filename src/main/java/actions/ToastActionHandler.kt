package actions

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.components.ToastModel

/**
 * A link tapped in the text of a toast; [kind] 23 (the webhook settings error's help page link)
 * opens it in the browser.
 */
class ToastActionHandler(private val kind: Int) : MNBiConsumer<ToastModel, String>, java.io.Serializable
{
    override fun accept(t1: ToastModel, t2: String)
    {
        when (kind)
        {
            23 -> AppUtil.launchBrowser(t2)
        }
    }
}
