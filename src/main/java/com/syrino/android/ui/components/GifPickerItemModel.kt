package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [GifPickerItemComponent]: one GIF of the picker, its preview and what a tap does.
 */
class GifPickerItemModel : BaseComponentModel<GifPickerItemModel>()
{
    /**
     * The GIF's id at its provider.
     */
    var providerId: String = ""

    /**
     * The full-size GIF, handed to [onItemClicked].
     */
    var imageUrl: String = ""
    var previewUrl: String = ""

    /**
     * The preview's size in pixels, as the provider gives it.
     */
    var previewWidth: Int = 1
    var previewHeight: Int = 1

    /**
     * The preview's width to height ratio, as a ConstraintLayout dimension ratio ("W:H").
     */
    val previewRatio: String
        get() = "$previewWidth:$previewHeight"
    var failedToLoad: Boolean = false

    /**
     * Receives the provider id and the full-size URL of the tapped GIF.
     */
    var onItemClicked: MNBiConsumer<String, String> = MNBiConsumer { _, _ -> }

    /**
     * Runs when the preview fails to load; by default the item shows its error icon.
     */
    var onFailedToLoad: MNAction = MNAction {
        failedToLoad = true
        markDirty()
    }

    /** Whether the preview has loaded; taps before that are ignored. */
    var isGifLoaded: Boolean = false
}
