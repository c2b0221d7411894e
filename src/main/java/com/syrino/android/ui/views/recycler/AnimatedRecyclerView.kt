/*
 * Each adapter change installs a fresh fade controller and schedules it, so the fade replays on
 * the layout that follows and not only on the view's first layout.
 */
package com.syrino.android.ui.views.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController

import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler view whose items fade in one after another each time it gets a new adapter.
 */
class AnimatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        layoutAnimation = LayoutAnimationController(
            AlphaAnimation(0f, 1f).apply { duration = ITEM_FADE_MILLIS },
            ITEM_DELAY
        )
        scheduleLayoutAnimation()
    }

    private companion object {
        const val ITEM_FADE_MILLIS = 250L
        /**
         * The delay is a fraction of the fade's length, so item n starts n × 0.2 × 250 = 50n ms
         * in; the fifth item (n = 4) begins at 200 ms.
         */
        const val ITEM_DELAY = 0.2f
    }
}
