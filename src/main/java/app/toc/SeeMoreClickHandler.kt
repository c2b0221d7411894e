/*
 * Turns a tap on the see-more button into a navigation command for the course's full table of
 * contents, using the driver's space id; if that navigation fails, its error is shown in a dialog.
 */
package app.toc

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToTableOfContents
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

/**
 * The see-more button under a partial table of contents (kind 1): opens the whole table of
 * contents of the course.
 */
class SeeMoreClickHandler(private val driver: TableOfContentsDriver, private val kind: Int) : MNConsumer<LegacyButtonModel>, Serializable {
    override fun acceptThrows(t: LegacyButtonModel) {
        when (kind) {
            // Both branches send the same command, so kind does not change the outcome, and the
            // tapped button model is never read.
            1 -> sendNavigationCommand(NavigateToTableOfContents(driver.getFlexSpace().id, onError = MNConsumer { DialogUtil.showError(it) }))
            else -> sendNavigationCommand(NavigateToTableOfContents(driver.getFlexSpace().id, onError = MNConsumer { DialogUtil.showError(it) }))
        }
    }
}
