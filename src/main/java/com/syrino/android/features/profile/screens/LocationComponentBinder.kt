/*
 * Turns places found by the place search into menu rows for a recycler list. Each row is titled
 * with the place's location, and a tap on it hands that same place back to the search fragment
 * that built the binder.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.json.LocationData
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * A row of a place found by a [SearchLocationFragment]; a tap on it picks the place.
 */
class LocationComponentBinder(private val fragment: SearchLocationFragment) :
    ComponentBinder<LocationData, MenuItemComponent> {

    override fun createComponent(): MenuItemComponent = MenuItemComponent(MenuItemModel())

    /**
     * Places for which isNotEmpty is false are not bound by this binder.
     */
    override fun canBind(data: LocationData): Boolean = data.isNotEmpty()

    override fun populateComponent(component: MenuItemComponent, data: LocationData) {
        component.model.title = data.location
        component.model.setOnClickHandler { fragment.setLocation(data) }
        component.model.markDirty()
    }
}
