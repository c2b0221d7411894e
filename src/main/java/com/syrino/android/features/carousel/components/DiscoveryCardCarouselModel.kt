package com.syrino.android.features.carousel.components

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [DiscoveryCardCarouselComposite]: the adapter of its cards and who is told when the
 * carousel takes or gives back the touch stream (while it scrolls sideways, its parent must not
 * scroll).
 */
class DiscoveryCardCarouselModel : BaseComponentModel<DiscoveryCardCarouselModel>() {
    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Receives whether the carousel intercepts touches, and this model.
     */
    var onInterceptTouchHandler: MNBiConsumer<Boolean, DiscoveryCardCarouselModel>? = null

    fun signalOnInterceptTouch(intercept: Boolean) {
        onInterceptTouchHandler?.accept(intercept, this)
    }
}
