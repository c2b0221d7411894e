package com.syrino.android.ui.components.recycler

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.ui.callbacks.DispatchingCallback

/**
 * Shows a [SimpleComposeRecyclerModel]: its header, one row per item drawn by the model's
 * binders, then its footer.
 */
class SimpleComposeRecyclerComponent(model: SimpleComposeRecyclerModel) :
    BaseComposeRecyclerComponent<SimpleComposeRecyclerComponent, Any?, SimpleComposeRecyclerModel>(model) {

    @Composable
    override fun ComposeContent() {
        PullToRefreshContainer {
            LazyColumn(modifier = getScrollableContentModifier(), state = model.listState) {
                DispatchingCallback(this@SimpleComposeRecyclerComponent, 14).invoke(this)
            }
        }
    }

    /** One row of the list. */
    @Composable
    fun ComposeItem(item: Any?) {
        RenderItem(item)
    }
}
