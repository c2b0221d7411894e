package com.syrino.android.features.live.components

import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The state of the global live gallery: whether its cards are collapsed to a row or show their
 * video, which every card of the gallery shares.
 */
class GlobalLiveGalleryModel : BaseComponentModel<GlobalLiveGalleryModel>()
{
    var isCollapsed = false

    /**
     * The height of the gallery: a row when collapsed, a video card when expanded.
     */
    val height: MNDimen
        get() = MNDimen.fromDimensionRes(if (isCollapsed) R.dimen.dp58 else R.dimen.dp200)

    /**
     * How many live spaces of the current network are online.
     */
    val onlineLiveSpaceCount: Int
        get() = if (Network.hasCurrent()) Network.current().onlineLiveSpaces.count else 0

    /**
     * Flips the collapsed state; every card shows the new state.
     */
    fun toggleCollapsedLayout() = toggleCollapsed(!isCollapsed)

    fun toggleCollapsed(collapsed: Boolean)
    {
        isCollapsed = collapsed
        markDirty()
    }
}
