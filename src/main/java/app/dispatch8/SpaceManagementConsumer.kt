/*
 * Handles the result of loading a space for the space management settings command. A loaded space
 * opens its management screen and then reports success, and an error goes to the command's error
 * handler.
 */
package app.dispatch8

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.FlexSpaceNavigationCommand
import com.syrino.android.app.navigation.commands.NavigateToSpaceManagementSettings
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.settings.fragments.SpaceManagementFragment

import java.io.Serializable

class SpaceManagementConsumer(val command: FlexSpaceNavigationCommand, val mode: Int) : MNConsumer<Any>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(`object`: Any) {
        // Mode 0 receives the loaded space, any other mode receives the load error
        when (mode) {
            0 -> {
                // The screen is shown before the success callback runs.
                SpaceManagementFragment.create(`object` as FlexSpace).show()
                (command as NavigateToSpaceManagementSettings).onSuccess()
            }
            else -> {
                (command as NavigateToSpaceManagementSettings).onError.accept(`object` as CommandError)
            }
        }
    }
}
