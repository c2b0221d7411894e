package callbacks

import android.view.ContextMenu
import android.view.View

import com.syrino.android.ui.components.MenuItemComponent

/** Hands a menu item's context-menu request (a long press on its views) to the item's long click. */
class ContextMenuCallback(val component: MenuItemComponent) : View.OnCreateContextMenuListener {
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        component.onLongClick()
    }
}
