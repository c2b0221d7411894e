package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [ImageBoxComponent]: an image (or a video's preview) shown in a square box, and what
 * happens when it fails to load.
 */
class ImageBoxModel : BaseComponentModel<ImageBoxModel>()
{
    var imageUrl: String = ""
    var isVideo: Boolean = false

    /**
     * When true, a failed load runs [onImageLoadFailedRunnable] (which usually hides the box).
     */
    var isHiddenOnImageLoadFailure: Boolean = false
    var onImageLoadFailedRunnable: Runnable = Runnable { gone().markDirty() }

    fun hasImage(): Boolean = imageUrl.isNotBlank()

    /**
     * Sizes the box as a square as wide as it is laid out.
     */
    fun getDefaultImageDimensions(root: View): Runnable = Runnable {
        val params = root.layoutParams ?: return@Runnable
        if (params.height != root.width)
        {
            params.height = root.width
            root.layoutParams = params
        }
    }
}
