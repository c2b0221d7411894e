package profilecallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import java.io.Serializable

/**
 * Runs once a photo taken on the onboarding's profile photo page is saved; [kind] 1 turns the
 * add/delete button into a delete button.
 */
class ProfilePhotoCallback(val model: Any?, val kind: Int) : MNAction, Serializable {

    override fun runThrows() {
        val model = model as ExternalProfilePhotoFragmentModel
        when (kind) {
            else -> model.updateAddDeleteProfilePhotoButtonText(model.addDeletePhotoButton, false)
        }
    }
}
