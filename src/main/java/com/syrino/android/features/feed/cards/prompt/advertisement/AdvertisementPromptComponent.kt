package com.syrino.android.features.feed.cards.prompt.advertisement

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.SwitchAction
import com.syrino.android.data.constants.ScrollDirection
import com.syrino.android.features.carousel.adapters.AdvertisementCardAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.screens.ScreenCallbackConsumer

/**
 * The advertisement card of a feed: its advertisements side by side. While the member scrolls them
 * sideways the feed leaves the gestures to the card, and takes them back once they rest.
 */
class AdvertisementPromptComponent(model: AdvertisementPromptModel) :
    BaseCompositeComponent<AdvertisementPromptComponent, AdvertisementPromptModel>(model)
{
    private val recyclerModel = RecyclerModel()
    private val recycler = RecyclerComponent(recyclerModel)
    private var adapter: AdvertisementCardAdapter? = null

    override fun onSetupComponents()
    {
        recyclerModel.setLayoutManager(LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false))
        recyclerModel.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                if (dx != 0) ScreenCallbackConsumer(this@AdvertisementPromptComponent, 4).accept(if (dx > 0) ScrollDirection.RIGHT else ScrollDirection.LEFT)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) SwitchAction(this@AdvertisementPromptComponent, 28).run()
            }
        })
        addComponent(recycler)
    }

    override fun onPopulateView()
    {
        val card = model.cardModel
        val current = adapter
        if (current == null || current.card !== card)
        {
            adapter = AdvertisementCardAdapter(card).also { recyclerModel.setAdapter(it) }
        }
        else if (!card.isHandlingPrompt)
        {
            // While the member follows one advertisement's link the carousel stays where it is.
            current.notifyDataSetChanged()
        }
    }

    override fun onRenderLayout()
    {
        // No click handling of its own: each advertisement handles its own.
    }
}
