package com.syrino.android.ui.components.recycler

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.ui.callbacks.DispatchingCallback

/**
 * Shows a [PageableComposeRecyclerModel]: one row per item of its pageable model, drawn by the
 * model's binders.
 */
class PageableComposeRecyclerComponent(model: PageableComposeRecyclerModel) :
    BaseComposeRecyclerComponent<PageableComposeRecyclerComponent, Any?, PageableComposeRecyclerModel>(model) {

    @Composable
    override fun ComposeContent() {
        PullToRefreshContainer {
            LazyColumn(modifier = getScrollableContentModifier(), state = model.listState) {
                model.header?.invoke(this)
                DispatchingCallback(this@PageableComposeRecyclerComponent, 12).invoke(this)
                model.footer?.invoke(this)
            }
        }
    }

    /** One row of the list. */
    @Composable
    fun ComposeItem(item: Any?) {
        RenderItem(item)
    }
}
