package com.syrino.android.features.globalcreation

import com.syrino.android.R
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.components.openPopupMenu
import com.syrino.android.ui.fragments.MBFragment

/**
 * The floating "create" button of the current network's global screens: it offers what the member
 * may create in the network (a new event, going live) and is hidden when there is nothing.
 */
object GlobalCreationManager
{
    @JvmStatic
    fun initializeFloatingActionButton(fragment: MBFragment, model: FloatingActionButtonModel)
    {
        val network = Network.current()
        val choices = listOfNotNull(
            ActionWithTitle(R.string.space_feature_events) { CreationDrawer.newEvent(fragment, network) }
                .takeIf { network.hasEventCreationLink() },
            ActionWithTitle(R.string.live2_action_go_live) { CreationDrawer.goLive(fragment, fragment.context, network) }
                .takeIf { network.canCurrentUserGoLive }
        )
        model.iconRes = R.drawable.ic_add_36dp
        model.setOnClickHandler { fragment.view?.let { anchor -> choices.openPopupMenu(anchor) } }
        if (choices.isEmpty()) model.gone() else model.show()
        model.markDirty()
    }
}
