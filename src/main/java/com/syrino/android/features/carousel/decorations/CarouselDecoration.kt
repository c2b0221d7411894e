/*
 * Gives each carousel item a left and right offset from two dimension resources, read anew on each
 * call.
 */
package com.syrino.android.features.carousel.decorations

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal carousel: [edgeSpacingRes] before the first item and after the last,
 * [itemSpacingRes] between two items.
 */
class CarouselDecoration(
    @DimenRes private val edgeSpacingRes: Int,
    @DimenRes private val itemSpacingRes: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val resources = view.resources
        val edge = resources.getDimensionPixelSize(edgeSpacingRes)
        val between = resources.getDimensionPixelSize(itemSpacingRes)
        // With edge 16 px, between 8 px and three items: the first item gets 16 left, the others 8
        // left, and only the last gets 16 right. A single item gets 16 on both sides.
        outRect.left = if (position == 0) edge else between
        outRect.right = if (position == state.itemCount - 1) edge else 0
    }
}
