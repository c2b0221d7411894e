package com.syrino.android.features.camera.screens

import android.graphics.Bitmap
import android.os.Bundle
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.camera.components.CameraControlComponent
import com.syrino.android.features.camera.components.CameraControlModel
import com.syrino.android.features.camera.components.CameraModel
import com.syrino.android.features.camera.components.CameraPreviewComponent
import com.syrino.android.features.camera.components.CameraPreviewModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.component.FullComponentFragment
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture for the member's avatar: the camera's picture, the shutter and a switch between
 * the cameras. The picture taken is shown, saved as a JPEG in the cache and its path posted as
 * the screen's result; for an existing member (editing their profile) the screen then closes.
 */
class CameraFragment : FullComponentFragment()
{
    private val isExistingUser: Boolean by lazy { getArgumentSafe(ARGUMENT_EXISTING_USER, false) }

    private val cameraModel = CameraModel()
    private val cameraComponent = CameraComponent(cameraModel)
    private val previewModel = CameraPreviewModel()
    private val previewComponent = CameraPreviewComponent(previewModel)
    private val controlModel = CameraControlModel()
    private val controlComponent = CameraControlComponent(controlModel)

    override fun canBodyScroll(): Boolean = false

    override fun onSetupComponents()
    {
        cameraModel.isOpen = true
        cameraModel.onPictureTaken = { picture -> onPictureTaken(picture) }
        controlModel.onShutterClick = {
            controlModel.markBusy(true)
            cameraComponent.takePicture()
        }
        controlModel.onFlipClick = { cameraComponent.toggleFacing() }
        addBodyComponent(cameraComponent)
        addBodyComponent(previewComponent)
        addBodyComponent(controlComponent)
    }

    private fun onPictureTaken(picture: Bitmap)
    {
        controlModel.markBusy(false)
        previewModel.picture = picture
        previewModel.markDirty()
        val file = File(requireContext().cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Timber.d("Picture saved to ${file.absolutePath}")
        MBFragment.postResult(requestID, file.absolutePath)
        if (isExistingUser)
        {
            closeCamera()
            FragmentNavigator.handleBackPressed()
        }
    }

    /**
     * Stops the camera.
     */
    fun closeCamera()
    {
        cameraModel.isOpen = false
        cameraModel.markDirty()
    }

    override fun onDestroyView()
    {
        closeCamera()
        super.onDestroyView()
    }

    companion object
    {
        private const val ARGUMENT_EXISTING_USER = "existing_user"

        /**
         * The camera for a member who already has a profile ([isExistingUser]) or one who is
         * signing up.
         */
        @JvmStatic
        fun createForExistingUser(isExistingUser: Boolean): CameraFragment = CameraFragment().apply {
            arguments = Bundle().apply { putBoolean(ARGUMENT_EXISTING_USER, isExistingUser) }
        }
    }
}
