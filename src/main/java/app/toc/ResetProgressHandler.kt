package app.toc

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.course.components.TableOfContentsDriver
import java.io.Serializable

/**
 * The progress button's reset (kind 1): clears the member's course progress, then shows the
 * table of contents again.
 */
class ResetProgressHandler(private val driver: TableOfContentsDriver, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            1 -> driver.tableOfContentsComposite.model.resetProgress(driver.getFlexSpace().id, MNAction { driver.populateData(true) })
            else -> driver.tableOfContentsComposite.model.resetProgress(driver.getFlexSpace().id, MNAction { driver.populateData(true) })
        }
    }
}
