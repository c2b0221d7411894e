package com.syrino.android.features.feed.components.spaceheader

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [SpaceHeaderComponent]: the space, the live session running in it (if any) and
 * what tapping the header's parts does.
 */
class SpaceHeaderModel : BaseComponentModel<SpaceHeaderModel>() {
    var space: OwnableSpace = OwnableSpace.EMPTY

    /**
     * The title's color instead of the space theme's text-on-header color.
     */
    var overrideTextColor: MNColor? = null

    /**
     * The live session online in the space; setting it marks the live data as changed.
     */
    var onlineLiveSpace: LiveSpace = LiveSpace.EMPTY
        set(value) {
            field = value
            liveSpaceDataDirty = true
        }

    val hasOnlineLive: Boolean
        get() = onlineLiveSpace != LiveSpace.EMPTY

    /**
     * Whether the live controls must be drawn again; the component clears it once it has.
     */
    var liveSpaceDataDirty: Boolean = true

    var showVisibilityDisclaimer: Boolean = false

    /**
     * Whether the header's avatars show the network's avatar beside the space's.
     */
    var isLeftAvatarVisible: Boolean = true

    var onSpaceClicked: () -> Unit = {}
    var onJoinClick: (() -> Unit)? = null
    var onLiveVideoClick: (() -> Unit)? = null

    fun setOwnableSpace(space: OwnableSpace) = apply { this.space = space }
}
