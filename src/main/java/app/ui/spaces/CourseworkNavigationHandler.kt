package app.ui.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.course.screens.CourseContentFragment
import java.io.Serializable

/** Runs once a course content page has opened the coursework its navigation card leads to; [kind] picks the work. */
class CourseworkNavigationHandler(
    private val fragment: CourseContentFragment,
    private val kind: Int,
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            // The coursework shows: the navigation card is no longer busy.
            0 -> fragment.navigationCardModel.markIdle()
        }
    }
}
