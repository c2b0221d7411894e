/*
 * Maps list positions onto three row kinds and builds each row from a component. The header and
 * progress rows use the composite's own components, while each entry holder gets a new item
 * component. The header and progress row counts are computed from the composite on every read, so
 * position arithmetic follows the composite's current state.
 */
package app.toc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentItemModel
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The rows of a table of contents: the composite's header (when it has one), the progress row
 * (while shown), then one row per entry, bound by the composite's pre-render listener.
 */
class TableOfContentsAdapter(private val composite: TableOfContentsComposite) : RecyclerView.Adapter<ComponentViewHolder>() {

    /** Turned off to have every row bound again (their heights measured again); it turns back on. */
    var enabled: Boolean = true
        set(value) {
            field = value
            if (!value) {
                // Setting false rebinds every row and then puts true straight back, so a read
                // never sees false.
                notifyDataSetChanged()
                field = true
            }
        }

    private val headerRows: Int
        get() = if (composite.hasRecyclerHeader()) 1 else 0

    private val progressRows: Int
        get() = if (composite.model.showCurrentProgress) 1 else 0

    override fun getItemCount(): Int = headerRows + composite.model.itemCount

    /**
     * With a header and the progress row both shown, position 0 is the header, 1 is progress and 2
     * onward are entries; without a header, position 0 is the progress row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headerRows -> TYPE_HEADER
        position < headerRows + progressRows -> TYPE_PROGRESS
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        val component: BaseComponent<*, *> = when (viewType) {
            TYPE_HEADER -> composite.recyclerHeader!!
            TYPE_PROGRESS -> composite.progressButton
            else -> TableOfContentItemComponent(TableOfContentItemModel())
        }
        val view = component.createView(LayoutInflater.from(parent.context), parent)
        (view.parent as? ViewGroup)?.removeView(view)
        return ComponentViewHolder(component)
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        val component = holder.component
        if (component is TableOfContentItemComponent) {
            // The entry index is the position minus the header and progress rows; with both shown,
            // position 5 binds entry 3.
            composite.preRenderListener?.accept(component, position - headerRows - progressRows)
        }
        // Entry rows get their data from the pre-render listener first, so rendering draws what
        // was just bound.
        component.renderAndPopulate()
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PROGRESS = 1
        private const val TYPE_ITEM = 2
    }
}
