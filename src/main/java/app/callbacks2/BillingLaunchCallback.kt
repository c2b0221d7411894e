package app.callbacks2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.NavigationButtonModel
import java.io.Serializable

/**
 * Runs once the billing information has opened (or failed to): the settings row that opened it
 * ([kind] 0: account settings, 2: payments) stops showing its spinner.
 */
class BillingLaunchCallback(private val button: NavigationButtonModel, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        button.markIdle()
    }
}
