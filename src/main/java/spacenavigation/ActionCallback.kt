package spacenavigation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import java.io.Serializable

/**
 * Error of a load made before a space's about page opens; [kind] 1 hands it to the navigation
 * builder's error handling.
 */
class ActionCallback(val builder: Any?, val kind: Int) : MNConsumer<CommandError>, Serializable {

    override fun acceptThrows(error: CommandError) {
        when (kind) {
            else -> (builder as SpaceAboutNavigationBuilder).fail(error)
        }
    }
}
