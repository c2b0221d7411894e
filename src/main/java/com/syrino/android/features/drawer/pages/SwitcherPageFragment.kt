package com.syrino.android.features.drawer.pages

import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * The drawer page that lists the member's networks to switch between: [menuContainer] holds a
 * menu item per network. While a menu action runs the menu is dirty; once it completes the page
 * is shown again.
 */
class SwitcherPageFragment : FullComponentFragment() {
    val menuContainer: ContainerComponent = ContainerComponent.create()

    /** Set while a menu item's action runs; cleared when it ends. */
    var menuDirty: Boolean = false

    override fun onSetupComponents() {
        addBodyComponent(menuContainer)
    }

    /** A menu item's action ended: the menu is clean and shown again. */
    fun onMenuActionComplete() {
        menuDirty = false
        renderAndPopulate()
    }

    override fun renderAndPopulate() {
        menuContainer.renderAndPopulate()
    }
}
