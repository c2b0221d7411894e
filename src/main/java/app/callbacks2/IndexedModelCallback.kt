package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * The outcome of the account settings' synchronization ([kind] 0): the row that started it stops
 * showing its spinner, and a failure is shown.
 */
class IndexedModelCallback(private val button: NavigationButtonModel, private val kind: Int) : MNConsumer<Any?>, Serializable
{
    override fun acceptThrows(t: Any?)
    {
        button.markIdle()
        if (t is Throwable) DialogUtil.showError(t)
    }
}
