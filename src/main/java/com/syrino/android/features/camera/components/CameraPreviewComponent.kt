package com.syrino.android.features.camera.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCameraPreviewBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The picture just taken, in the round cutout it will be used in.
 */
class CameraPreviewComponent(model: CameraPreviewModel) : BaseComponent<CameraPreviewComponent, CameraPreviewModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentCameraPreviewBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_camera_preview

    override fun onInitializeLayout(view: View) {
        // Nothing to set up
    }

    override fun onPopulateView() {
        binding.picture.setImageBitmap(model.picture)
    }

    override fun onRenderLayout() {
        // No click handling
    }
}
