package profilephoto

import android.graphics.Bitmap
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import timber.log.Timber

/**
 * Gets the photo the camera took for the profile of the screen [model], whose [button] opened the
 * camera; [kind] picks what the screen does with it.
 */
class PhotoCaptureCallback(
    val model: ExternalAccountManagementFragmentModel,
    val button: ButtonModel,
    val kind: Int,
) : MNConsumer<Bitmap?> {
    override fun acceptThrows(t: Bitmap?) {
        when (kind) {
            // A photo was taken: the screen shows it and the button now deletes it. Backing out of
            // the camera leaves the screen as it was.
            3 -> {
                if (t == null) {
                    Timber.d("No profile photo taken")
                    return
                }
                model.photoComponentModel.show().markDirty()
                model.updateAddDeleteProfilePhotoButtonText(button, false)
                button.markDirty()
            }
            else -> button.markDirty()
        }
    }
}
