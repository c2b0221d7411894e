package com.syrino.android.features.camera.components

import android.graphics.Bitmap
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [CameraComponent]: whether the camera runs, and who receives the pictures it takes.
 */
class CameraModel : BaseComponentModel<CameraModel>() {
    var isOpen: Boolean = false

    var onPictureTaken: ((Bitmap) -> Unit)? = null
}
