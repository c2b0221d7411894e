package profileactions

import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import profilecallbacks.ProfilePhotoCallback
import java.io.Serializable

/**
 * Click on the avatar of the onboarding's profile photo page; [kind] 17 takes a new photo with
 * the camera.
 */
class AvatarSelectionAction(val model: Any?, val avatar: Any?, val kind: Int) : () -> Unit, Serializable {

    override fun invoke() {
        val model = model as ExternalProfilePhotoFragmentModel
        when (kind) {
            else -> model.launchProfilePhotoCamera(true, ProfilePhotoCallback(model, 1))
        }
    }
}
