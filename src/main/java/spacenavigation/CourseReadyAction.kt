package spacenavigation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import java.io.Serializable

/**
 * Runs once a space (and its course, when it has one) is loaded: the navigation builder opens the
 * space's about page.
 */
class CourseReadyAction(val builder: Any?, val kind: Int) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            else -> (builder as SpaceAboutNavigationBuilder).go()
        }
    }
}
