package com.syrino.android.features.live.components

import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One card of the global live gallery: a live space, collapsed to a row or showing its video.
 */
class GlobalLiveItemModel : BaseComponentModel<GlobalLiveItemModel>()
{
    /**
     * The live space shown. A new one marks the video source to be set again.
     */
    var liveSpace: LiveSpace = LiveSpace.EMPTY
        set(value)
        {
            if (field != value)
            {
                liveSpaceDataDirty = true
            }
            field = value
        }

    /**
     * Whether the video source must be set again from [liveSpace]; the component clears it.
     */
    var liveSpaceDataDirty = true

    var isCollapsed = false

    /** The gallery plays its videos without sound. */
    var isMuted = true

    /** Runs when the card is tapped. */
    var onClickHandler: (() -> Unit)? = null

    /** Runs when the card's chevron asks to collapse or expand the gallery. */
    var onToggleCollapsedHandler: (() -> Unit)? = null

    /**
     * The height of the card's video.
     */
    val height: MNDimen
        get() = MNDimen.fromDimensionRes(R.dimen.dp200)

    init
    {
        setOnClickHandler { onClickHandler?.invoke() }
    }

    fun toggleCollapsedLayout()
    {
        onToggleCollapsedHandler?.invoke()
    }
}
