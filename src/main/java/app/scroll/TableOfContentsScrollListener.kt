package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.course.components.TableOfContentsComposite

/**
 * Scroll listener of a table of contents list; kind 3 tells the composite's header visibility
 * listener whether the header row (the first row) is still on screen.
 */
class TableOfContentsScrollListener(
    private val composite: TableOfContentsComposite,
    private val layoutManager: LinearLayoutManager,
    private val kind: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> if (composite.hasRecyclerHeader()) {
                composite.headerVisibilityListener?.accept(layoutManager.findFirstVisibleItemPosition() == 0)
            }
            else -> composite.headerVisibilityListener?.accept(layoutManager.findFirstVisibleItemPosition() == 0)
        }
    }
}
