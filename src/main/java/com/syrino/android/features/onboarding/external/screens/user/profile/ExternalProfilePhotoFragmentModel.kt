package com.syrino.android.features.onboarding.external.screens.user.profile

import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContracts
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.views.StackedAvatarView
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Adding a profile photo during onboarding: the member's avatar, and one button that takes a photo
 * with the camera while the avatar is the default one, and deletes the photo otherwise.
 */
open class ExternalProfilePhotoFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.PROFILE_PHOTO

    /** The member's avatar as it stands. */
    val avatarModel: StackedAvatarModel = StackedAvatarModel().also { resetAvatarModel(it) }

    /** Adds a photo or deletes it, by what the avatar is. */
    val addDeletePhotoButton: ButtonModel = ButtonModel().also {
        updateAddDeleteProfilePhotoButtonText(it, User.current().isDefaultAvatar())
    }

    /**
     * Labels [button] for what a tap does: add a photo while [isDefaultAvatar], delete it otherwise.
     */
    fun updateAddDeleteProfilePhotoButtonText(button: ButtonModel, isDefaultAvatar: Boolean) {
        button.setButtonText(if (isDefaultAvatar) R.string.g3_profile_photo_add else R.string.g3_profile_photo_delete)
    }

    /**
     * Opens the camera; [onPhotoTaken] gets the photo, cut to a square around its centre when
     * [square] is set, or null when the member backs out.
     */
    fun launchProfilePhotoCamera(square: Boolean, onPhotoTaken: MNConsumer<Bitmap?>) {
        val registry = MBApplication.getMainActivity().activityResultRegistry
        val key = "profile_photo_camera_" + REQUEST_COUNTER.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Void?>? = null
        launcher = registry.register(key, ActivityResultContracts.TakePicturePreview()) { photo ->
            launcher?.unregister()
            Timber.d("Profile photo taken: %s", photo != null)
            MNCallback.safeInvoke(onPhotoTaken, if (photo != null && square) cropToSquare(photo) else photo)
        }
        launcher.launch(null)
    }

    companion object {
        private val REQUEST_COUNTER = AtomicInteger()

        /** Shows the member's current avatar in [model] again, and nothing else. */
        @JvmStatic
        fun resetAvatarModel(model: StackedAvatarModel) {
            model.avatarUrls.clear()
            model.addAvatar(User.current().avatarUrl, StackedAvatarView.BorderStyle.NONE)
            model.markDirty()
        }

        private fun cropToSquare(photo: Bitmap): Bitmap {
            val side = minOf(photo.width, photo.height)
            return Bitmap.createBitmap(photo, (photo.width - side) / 2, (photo.height - side) / 2, side, side)
        }
    }
}
