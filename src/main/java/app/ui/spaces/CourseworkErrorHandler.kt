package app.ui.spaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Handles a course content page's failure to open coursework; [kind] picks the work. */
class CourseworkErrorHandler(
    private val fragment: CourseContentFragment,
    private val kind: Int,
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(error: CommandError) {
        when (kind) {
            // The coursework could not be opened: the navigation card may be tapped again.
            2 -> {
                fragment.navigationCardModel.markIdle()
                DialogUtil.showError(error)
            }
        }
    }
}
