package com.syrino.android.features.live.components

import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [GlobalLiveGalleryComponent]: whether its cards show the video ([isCollapsed] false)
 * or only a bar, and how tall that makes the gallery.
 */
class GlobalLiveGalleryModel : BaseComponentModel<GlobalLiveGalleryModel>() {

    var isCollapsed = false

    val height: MNDimen
        get() = MNDimen.fromDimensionRes(
            if (isCollapsed) R.dimen.live2_gallery_collapsed_height else R.dimen.live2_gallery_expanded_height
        )

    /** The number of live sessions on the air in the current network. */
    val onlineLiveSpaceCount: Int
        get() = Network.current().onlineLiveSpaces.count

    /** Collapses the gallery to a bar when [collapsed], else expands it. */
    fun toggleCollapsed(collapsed: Boolean): GlobalLiveGalleryModel {
        isCollapsed = collapsed
        return markDirty()
    }

    /** Collapses an expanded gallery and expands a collapsed one. */
    fun toggleCollapsedLayout(): GlobalLiveGalleryModel {
        isCollapsed = !isCollapsed
        return markDirty()
    }
}
