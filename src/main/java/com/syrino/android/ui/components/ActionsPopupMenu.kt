package com.syrino.android.ui.components

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.syrino.android.data.models.ActionWithTitle

/**
 * Opens a popup menu at [anchor] with one entry per action, in order; choosing an entry runs its
 * action. An empty list opens nothing.
 */
fun List<ActionWithTitle>.openPopupMenu(anchor: View)
{
    if (isEmpty()) return
    val popup = PopupMenu(anchor.context, anchor)
    forEachIndexed { index, action -> popup.menu.add(Menu.NONE, index, index, action.title.get(anchor.context)) }
    popup.setOnMenuItemClickListener { item ->
        this[item.itemId].run()
        true
    }
    popup.show()
}
