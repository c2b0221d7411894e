package components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.components.ViewComponent

/**
 * Builds the views of components that wrap a plain view.
 */
object ComponentViewHelper {
    /**
     * Creates the view of [component] for [parent] (laid out as its child) and returns the view the
     * component wraps, ready to be populated.
     */
    @JvmStatic
    fun attachView(parent: ViewGroup, component: ViewComponent<*>): View {
        component.createView(LayoutInflater.from(parent.context), parent)
        return component.wrappedView
    }
}
