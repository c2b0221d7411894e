package com.syrino.android.features.camera.components

import android.view.View
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCameraBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The camera's live picture, with the round cutout an avatar is taken in. A picture taken is
 * handed to the model's receiver as a bitmap.
 */
class CameraComponent(model: CameraModel) : BaseComponent<CameraComponent, CameraModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentCameraBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_camera

    override fun onInitializeLayout(view: View) {
        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toBitmap { bitmap -> if (bitmap != null) model.onPictureTaken?.invoke(bitmap) }
            }
        })
    }

    override fun onPopulateView() {
        if (model.isOpen) binding.cameraPreview.open() else binding.cameraPreview.close()
    }

    override fun onRenderLayout() {
        // No click handling
    }

    fun takePicture() {
        binding.cameraPreview.takePicture()
    }

    fun toggleFacing() {
        binding.cameraPreview.toggleFacing()
    }
}
