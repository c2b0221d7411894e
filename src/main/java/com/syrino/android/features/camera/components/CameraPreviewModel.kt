package com.syrino.android.features.camera.components

import android.graphics.Bitmap
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [CameraPreviewComponent]: the picture taken, or null before one is.
 */
class CameraPreviewModel : BaseComponentModel<CameraPreviewModel>() {
    var picture: Bitmap? = null
}
