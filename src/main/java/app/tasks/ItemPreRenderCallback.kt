package app.tasks

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentsDriver
import java.io.Serializable

/**
 * Binds a table of contents row before it renders; kind 2 binds the entry shown at that index.
 */
class ItemPreRenderCallback(private val driver: TableOfContentsDriver, private val kind: Int) :
    MNBiConsumer<TableOfContentItemComponent, Int>, Serializable {
    override fun accept(t1: TableOfContentItemComponent, t2: Int) {
        when (kind) {
            2 -> driver.bindItem(driver.courseContent.getDisplayedItem(driver.viewingMode, t2), t1)
            else -> driver.bindItem(driver.courseContent.getDisplayedItem(driver.viewingMode, t2), t1)
        }
    }
}
