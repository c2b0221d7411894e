package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.dispatch6.DispatchFunction

/**
 * The height of a collapsing toolbar, between [minHeight] (collapsed) and [maxHeight] (expanded).
 * Scrolling the content changes it: a scroll offset is first taken by the toolbar, as far as its
 * bounds allow, and only the rest goes to the content.
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState
{
    /** The toolbar's height in pixels; set through scrolling. */
    val heightState = mutableIntStateOf(initial)

    val height: Int
        get() = heightState.intValue

    /** The collapsed height, measured from the toolbar's content. */
    var minHeight: Int by mutableIntStateOf(0)

    /** The expanded height, measured from the toolbar's content. */
    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)

    /** The part of the scroll smaller than a pixel, kept until it adds up to whole pixels. */
    var pendingOffset: Float = 0f

    /** How far the toolbar is collapsed: 0 when expanded, 1 when collapsed. */
    val progress: Float
        get() = if (maxHeight == minHeight) 0f else ((maxHeight - height).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)

    val isExpanded: Boolean
        get() = height >= maxHeight

    val isCollapsed: Boolean
        get() = height <= minHeight

    @Suppress("UNCHECKED_CAST")
    private val scrollableState = ScrollableState(DispatchFunction(this, 4) as (Float) -> Float)

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)
}
