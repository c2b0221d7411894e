package app.toc

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.course.components.TableOfContentsDriver
import java.io.Serializable

/**
 * Taps on a table of contents row: kind 0 (the expand icon) expands or collapses the section,
 * kind 1 (the row) opens the entry's post unless it is locked.
 */
class ItemClickHandler(
    private val driver: TableOfContentsDriver,
    private val data: CourseContentTinyData,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            0 -> {
                val result = driver.courseContent.toggleExpanded(data.id) ?: return
                driver.tableOfContentsComposite.notifyChanges(result)
            }
            else -> {
                if (driver.getCourse().isLocked(data.id)) return
                ContentController.selectPostId(data.id).withSpinner(true).go()
            }
        }
    }
}
