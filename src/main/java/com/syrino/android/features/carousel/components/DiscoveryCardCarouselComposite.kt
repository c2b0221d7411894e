package com.syrino.android.features.carousel.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ActionConsumer
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * A sideways carousel of discovery cards. While the member drags the carousel it keeps the touch
 * stream, and when it comes to rest it gives it back (its model is told either way).
 */
class DiscoveryCardCarouselComposite(model: DiscoveryCardCarouselModel) :
    BaseCompositeComponent<DiscoveryCardCarouselComposite, DiscoveryCardCarouselModel>(model) {

    private val recyclerModel = RecyclerModel()
    private val recycler = RecyclerComponent(recyclerModel)

    override fun onSetupComponents() {
        recyclerModel.setAdapter(model.adapter)
        recyclerModel.setLayoutManager(LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false))
        recyclerModel.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // ActionConsumer case 25 passes the inverted flag: idle (true) gives the touches
                // back.
                ActionConsumer(this@DiscoveryCardCarouselComposite, 25).accept(newState == RecyclerView.SCROLL_STATE_IDLE)
            }
        })
        addComponent(recycler)
    }

    override fun onPopulateView() {
        if (recyclerModel.adapter !== model.adapter) {
            recyclerModel.setAdapter(model.adapter)
        }
    }

    override fun onRenderLayout() {
        // No click handling
    }
}
