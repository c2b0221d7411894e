package com.syrino.android.features.camera.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [CameraControlComponent]: what its shutter, flip and picker buttons do. While busy,
 * the shutter shows a spinner.
 */
class CameraControlModel : BaseComponentModel<CameraControlModel>() {
    var onShutterClick: (() -> Unit)? = null
    var onFlipClick: (() -> Unit)? = null
    var onPickerClick: (() -> Unit)? = null
}
