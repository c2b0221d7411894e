/*
 * Builds the discovery screen from components. The title's right camera icon goes to a
 * DispatchingCallback holding this fragment. The carousel's adapter lists every known OwnableSpace
 * except the current one, and it is filled and put on the carousel model before the composite is
 * created, because the composite reads the model's adapter while setting itself up.
 */
package com.syrino.android.features.carousel.screens

import app.ui.callbacks.DispatchingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselComposite
import com.syrino.android.features.carousel.components.DiscoveryCardCarouselModel
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Discovery in the current space: a carousel of the other spaces of the network the app knows,
 * each card opening its about page, and a button in the title that starts a live broadcast.
 */
class DiscoveryFragment : FullComponentFragment() {

    private val carouselModel = DiscoveryCardCarouselModel()

    override fun onSetupComponents() {
        // The DispatchingCallback is cast to a function type so the icon's consumer can call it
        // with the tapped IconGutterModel.
        @Suppress("UNCHECKED_CAST")
        val onGoLive = DispatchingCallback(this, 19) as (IconGutterModel) -> Unit
        TitleComponent(
            TitleModel.createFor(this)
                .setTitle(resolveString(R.string.h7_discover_title))
                .setPrimaryRightIcon(R.drawable.ic_camera_on, MNConsumer { onGoLive(it) })
        ).attachToFragment(this)

        val space = primarySpaceContext
        val adapter = DiscoveryCardAdapter(space)
        // Known spaces A, B and C with B current give cards for A and C; spaces that are not
        // OwnableSpace are left out.
        adapter.updateModels(DiscoveryEmpty(), Spaces.all().filter { it is OwnableSpace && it.id != space.id })
        carouselModel.adapter = adapter
        addBodyComponent(DiscoveryCardCarouselComposite(carouselModel))
    }
}
