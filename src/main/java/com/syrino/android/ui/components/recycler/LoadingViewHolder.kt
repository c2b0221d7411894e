/*
 * Builds a list row that holds a single spinner, centered in a frame. The spinner is colored for
 * the dark or light theme and sized at 48 when the holder is built. The two setters restyle it
 * later and return the holder, so calls can be chained.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.data.constants.IconSize
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.views.SpinnerView

/**
 * The row at the end of a paged list while the next page loads: a spinner, centered.
 */
class LoadingViewHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context))
{
    val spinner: SpinnerView = SpinnerView(context)
        .setColor(ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT))
        .setSize(IconSize.SIZE_48)

    init
    {
        val container = itemView as FrameLayout
        // The frame is created bare, so its row params are set here: the full width of the list,
        // with a height that wraps the spinner.
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(spinner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setSpinnerColor(color: SpinnerView.Color): LoadingViewHolder = apply { spinner.setColor(color) }

    fun setSpinnerSize(size: IconSize): LoadingViewHolder = apply { spinner.setSize(size) }
}
