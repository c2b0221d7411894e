package com.syrino.android.features.globalcreation

import android.content.Context
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.ui.fragments.MBFragment

/**
 * The creation choices a space offers from its screens: a new event (made on the space's event
 * creation page) and going live.
 */
object CreationDrawer
{
    /** Opens the event creation page of [space]; a space without one offers nothing. */
    @JvmStatic
    fun newEvent(fragment: MBFragment, space: OwnableSpace)
    {
        if (space.hasEventCreationLink()) AppUtil.launchBrowser(space.eventCreationLink)
    }

    /** Starts a live broadcast in [space] with the member as its caster. */
    @JvmStatic
    fun goLive(fragment: MBFragment, context: Context?, space: OwnableSpace)
    {
        if (space.canCurrentUserGoLive) LiveBroadcastActivity.startForCaster(space)
    }
}
