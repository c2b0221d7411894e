package com.syrino.android.features.feed.shared

import com.syrino.android.data.constants.VerticalAlignmentStyle
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.ui.components.recycler.ComponentBinderGroup
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What a [FeedComposite] shows: the cards of [feedInstance], each with the first of [binders]
 * that can show it, and [emptyStateComponent] while the feed has none.
 */
class FeedModel : BaseComponentModel<FeedModel>() {

    var feedInstance: FeedInstance? = null

    val binders = ComponentBinderGroup()

    var emptyStateComponent: BaseComponent<*, *>? = null
        private set

    @VerticalAlignmentStyle.AlignmentStyle
    var emptyStateAlignment: Int = VerticalAlignmentStyle.TOP
        private set

    /**
     * Told how far the list moved, as it scrolls.
     */
    var onScrolledFromTop: ((Int) -> Unit)? = null

    fun setEmptyStateComponent(component: BaseComponent<*, *>?): FeedModel = apply { emptyStateComponent = component }

    fun setEmptyStateAlignment(@VerticalAlignmentStyle.AlignmentStyle alignment: Int): FeedModel = apply { emptyStateAlignment = alignment }

    fun signalOnScrolledFromTop(dy: Int) {
        onScrolledFromTop?.invoke(dy)
    }
}
