package com.syrino.android.app.navigation;

import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.models.spaces.api.OwnableSpace;

/**
 * A screen that belongs to a space: resuming it makes that space the current one. Unless the
 * screen says otherwise, its space is the current network.
 */
public interface SpaceContext
{
    default OwnableSpace getPrimarySpaceContext()
    {
        return Network.Companion.current();
    }
}
