package app.dispatch

import androidx.media3.session.MediaController
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.App
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragment
import java.io.Serializable

/**
 * Work run after a delay on [target]; [kind] picks it: 13 raises the curtain once its spinner has
 * turned, 25 releases a media controller, 29 applies the chosen contrast mode.
 */
class DelayedCallback(private val target: Any?, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            13 -> (target as ExternalRaiseCurtainFragment).viewModel.raiseCurtain()
            25 -> (target as MediaController).release()
            29 -> App.appContrastMode = target as AppContrastMode
        }
    }
}
