package app.chat.conversation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Result of a request that carries nothing back: [kind] 8 ends the following of the greeting
 * popup's link; the other kinds (a purchase's or the contacts read's failure) close the loading
 * dialog and show the error.
 */
class ContactsCallback(private val kind: Int) : MNConsumer<Any?>, Serializable
{
    override fun acceptThrows(t: Any?)
    {
        when (kind)
        {
            8 -> Timber.d("Greeting popup link followed: %s", (t as DeepLinkResult).status)
            else -> {
                LoadingDialog.close()
                DialogUtil.showError(t as Throwable)
            }
        }
    }
}
