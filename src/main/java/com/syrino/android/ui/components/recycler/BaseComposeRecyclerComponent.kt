/*
 * Shows a Compose list inside a view-based component: the layout from getLayoutResource holds a
 * compose view, and onInitializeLayout puts the subclass's ComposeContent into it. Subclasses can
 * wrap their content in PullToRefreshContainer and draw each item with RenderItem. RenderItem
 * shows a view-based component chosen by the model's binders. The refresh indicator and gesture
 * follow the model's isRefreshing and enablePullToRefresh.
 */
package com.syrino.android.ui.components.recycler

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.databinding.ComponentComposeRecyclerBinding
import com.syrino.android.ui.components.EmptyComponent
import com.syrino.android.ui.components.EmptyModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

abstract class BaseComposeRecyclerComponent<C : BaseComposeRecyclerComponent<C, T, M>, T, M : BaseComposeRecyclerModel<T, M>>(
    model: M,
) : BaseComponent<C, M>(model) {
    /**
     * Gives onInitializeLayout access to composeView in the inflated component_compose_recycler
     * layout.
     */
    val b: ComponentComposeRecyclerBinding by AutoComponentViewBinding(this) { ComponentComposeRecyclerBinding.bind(it) }

    @Composable
    abstract fun ComposeContent()

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PullToRefreshContainer(content: @Composable BoxScope.() -> Unit) {
        // Reading model.isRefreshing here subscribes to its Compose state, so setting it on the
        // model recomposes the indicator. The lambda reads model.onPullToRefresh only when a pull
        // is released, so a callback replaced later is still used.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = model.isRefreshing,
            onRefresh = { model.onPullToRefresh() },
        )
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState, model.enablePullToRefresh),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is drawn first, so the indicator is drawn on top of it.
            content()
            if (model.enablePullToRefresh) {
                PullRefreshIndicator(
                    refreshing = model.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = MNTheme.colors.fillInverted,
                    contentColor = MNTheme.colors.fill,
                )
            }
        }
    }

    @Composable
    open fun RenderItem(item: T) {
        // Null when no binder in the group matches the item.
        val binder = model.componentBinders.findBinder(item)

        // Falls back to an empty component when no binder handles the item
        val component: BaseComponent<*, *> = remember(binder) {
            // Created once per call site and binder, and kept across recompositions. Later items at
            // the same slot with the same binder reuse this instance and are only rebound.
            binder?.createComponent() ?: EmptyComponent(EmptyModel())
        }

        // A new component instance, for example after the binder changes, restarts this subtree so
        // that factory builds the new component's view instead of keeping the old one.
        key(component) {
            AndroidView(
                factory = { context ->
                    component.view(context)
                },
                update = { binder?.bind(component, item) },
            )
        }
    }

    /**
     * Subclasses may override this. By default it only fills the available size and is built once
     * per instance.
     */
    open fun getScrollableContentModifier() = scrollableModifier

    private val scrollableModifier by lazy {
        Modifier
            .fillMaxSize()
    }

    override fun getLayoutResource() = R.layout.component_compose_recycler

    override fun onInitializeLayout(view: View) {
        // Set once here; later changes reach the screen only through the Compose state that
        // ComposeContent reads.
        b.composeView.setContent { ComposeContent() }
    }

    override fun onRenderLayout() {
        // Do nothing for now
    }

    override fun onPopulateView() {
        // Do nothing for now
    }
}
