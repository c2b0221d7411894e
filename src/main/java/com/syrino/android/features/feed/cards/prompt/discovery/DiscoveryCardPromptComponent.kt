package com.syrino.android.features.feed.cards.prompt.discovery

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselComposite
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.screens.ScreenCallbackConsumer

/**
 * The discovery card of a feed: the items of its prompt in a sideways carousel, under the prompt's
 * label. While the carousel scrolls, the feed is told and leaves the gestures to it.
 */
class DiscoveryCardPromptComponent(model: DiscoveryCardPromptModel) :
    BaseCompositeComponent<DiscoveryCardPromptComponent, DiscoveryCardPromptModel>(model) {

    private val adapter = DiscoveryCardAdapter(Network.current())
    private val carouselModel = DiscoveryCardCarouselModel()

    override fun onSetupComponents() {
        carouselModel.adapter = adapter
        carouselModel.onInterceptTouchHandler = MNBiConsumer { isScrolling, _ ->
            ScreenCallbackConsumer(this, 10).accept(isScrolling)
        }
        addComponent(DiscoveryCardCarouselComposite(carouselModel))
    }

    override fun onPopulateView() {
        val prompt = model.cardModel.prompt
        adapter.updateModels(prompt, prompt.promptItems)
    }

    override fun onRenderLayout() {
        // No click handling of its own: each card of the carousel handles its own.
    }
}
