/*
 * Resets the main container to its root when it receives a placeholder fragment, then passes on
 * the pop command's success callback. Mode 0 treats the command as a pop to the global feed, and
 * any other mode treats it as a pop to the network root.
 */
package app.dispatch8

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.commands.FlexSpaceNavigationCommand
import com.syrino.android.app.navigation.commands.PopToGlobalFeed
import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.ui.screens.PlaceholderFragment

import java.io.Serializable

class PopNavigationConsumer(val container: MainContainerFragment, val command: FlexSpaceNavigationCommand, val mode: Int) : MNConsumer<Any?>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(`object`: Any?) {
        // The cast throws if the received value is not a placeholder fragment.
        val fragment = `object` as PlaceholderFragment
        when (mode) {
            0 -> {
                container.resetToRoot(fragment, false, (command as PopToGlobalFeed).onSuccess)
            }
            else -> {
                container.resetToRoot(fragment, false, (command as PopToNetworkRoot).onSuccess)
            }
        }
    }
}
