package com.syrino.android.features.live.components

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [GlobalLiveItemComponent]: the live session a card of the live gallery shows.
 */
class GlobalLiveItemModel : BaseComponentModel<GlobalLiveItemModel>() {

    /**
     * Setting another session marks its data dirty, so the card loads the new stream once.
     */
    var liveSpace: LiveSpace = LiveSpace.EMPTY
        set(value) {
            if (field.id != value.id) liveSpaceDataDirty = true
            field = value
        }

    /** Whether the card still has to load [liveSpace]'s stream. */
    var liveSpaceDataDirty = false

    var isCollapsed = false

    /** Gallery previews play without sound. */
    var isMuted = true

    val height: MNDimen = MNDimen.fromDimensionRes(R.dimen.dp200)

    /** Runs when the card asks to collapse or expand; the gallery owns that state. */
    var onToggleCollapsedHandler: (() -> Unit)? = null

    /** Runs when the card is tapped. */
    var onClickHandler: (() -> Unit)? = null
        set(value) {
            field = value
            setOnClickHandler(value?.let { handler -> MNConsumer { handler() } })
        }

    fun toggleCollapsedLayout() {
        onToggleCollapsedHandler?.invoke()
    }
}
