package com.syrino.android.features.camera.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCameraControlBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The camera's buttons: the shutter, switching between the front and back camera, and picking a
 * picture from the device instead.
 */
class CameraControlComponent(model: CameraControlModel) : BaseComponent<CameraControlComponent, CameraControlModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentCameraControlBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_camera_control

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        binding.shutterButton.setOnClickListener { if (!model.isBusy) model.onShutterClick?.invoke() }
        binding.flipButton.setOnClickListener { model.onFlipClick?.invoke() }
        binding.pickerButton.setOnClickListener { model.onPickerClick?.invoke() }
    }

    override fun onShowSpinner(busy: Boolean) {
        binding.processingSpinner.visible(busy)
        binding.shutterCircle.visible(!busy)
    }

    override fun onPopulateView() {
        onShowSpinner(model.isBusy)
    }

    override fun onRenderLayout() {
        // Clicks are set up once in onInitializeLayout
    }
}
