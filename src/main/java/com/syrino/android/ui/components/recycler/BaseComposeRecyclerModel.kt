/*
 * Holds what BaseComposeRecyclerComponent reads while composing: header and footer list builders,
 * pull-to-refresh settings, item binders and the scroll state. isRefreshing is backed by Compose
 * state, so writing it recomposes any reader.
 */
package com.syrino.android.ui.components.recycler

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.ui.components.todo.base.BaseComponentModel

@Stable
abstract class BaseComposeRecyclerModel<T, M: BaseComposeRecyclerModel<T, M>> : BaseComponentModel<M>() {
    var header: (LazyListScope.() -> Unit)? = null
    var footer: (LazyListScope.() -> Unit)? = null
    var enablePullToRefresh: Boolean = false
    /**
     * Called when a pull is released. By default it does nothing.
     */
    var onPullToRefresh: () -> Unit = { }
    val componentBinders = ComposeComponentBinderGroup<T>()
    val listState = LazyListState()
    private val refreshingState = mutableStateOf(false)
    var isRefreshing: Boolean
        get() = refreshingState.value
        set(value) {
            refreshingState.value = value
        }
    /**
     * Both checks read listState and only reflect scroll positions the list has already laid out.
     */
    open fun canScrollDown(): Boolean = listState.canScrollForward
    open fun canScrollUp(): Boolean = listState.canScrollBackward
}
