package profile

import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable

/**
 * Clicks of the profile editor: [kind] 1 writes an about me with the assistant, 2 changes the
 * avatar, 3 the cover photo.
 */
class ProfileEditAction(val model: Any?, val kind: Int) : () -> Unit, Serializable {

    override fun invoke() {
        val model = model as ProfileEditFragmentModel
        when (kind) {
            1 -> model.onGenerateAboutMe()
            2 -> model.onAvatarClick()
            else -> model.onCoverPhotoClick()
        }
    }
}
