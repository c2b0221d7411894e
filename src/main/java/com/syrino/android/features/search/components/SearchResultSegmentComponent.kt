/*
 * Shows a found segment as a single Compose text row inside a ComposeView layout. Initialize and
 * populate do nothing. All drawing happens in onRenderLayout, which sets the compose content from
 * the model's current segment each time it runs. The theme is picked from the view context's dark
 * mode state at render time.
 */
package com.syrino.android.features.search.components

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch5.DispatchingInvoker
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.extensions.isDarkMode
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A segment found by the search, drawn in compose as its name; tapping it opens the segment's
 * members.
 */
class SearchResultSegmentComponent(model: Model) : BaseComponent<SearchResultSegmentComponent, SearchResultSegmentComponent.Model>(model) {

    /**
     * segment is a var, so the row follows whatever segment the model holds when onRenderLayout
     * next runs.
     */
    class Model(var segment: Segment) : BaseComponentModel<Model>()

    /**
     * Unlike the other result rows, this binding is made from the lambda's own view argument
     * rather than rootView.
     */
    private val binding by AutoComponentViewBinding(this) { ComposeViewLayoutBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.compose_view_layout

    override fun onInitializeLayout(view: View) = Unit

    override fun onPopulateView() = Unit

    override fun onRenderLayout() {
        // The segment is read once per render, so the tap dispatches the segment of that render
        // even if the model changes before the next one.
        val segment = model.segment
        // setContent replaces any earlier content, so repeated renders do not stack rows.
        binding.composeView.setContent {
            MNTheme(getViewContext().isDarkMode()) {
                // clickable comes before padding, so the whole padded area, 16 dp on each side,
                // takes the tap, not just the text.
                Text(
                    text = segment.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { DispatchingInvoker(segment, 22).invoke() }
                        .padding(16.dp)
                )
            }
        }
    }
}
