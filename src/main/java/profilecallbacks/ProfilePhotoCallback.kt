package profilecallbacks

import android.graphics.Bitmap
import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.ui.views.StackedAvatarView
import java.io.File
import java.io.Serializable

/**
 * The photo taken on the onboarding's profile photo page (none when the camera was left); [kind]
 * 1 shows it as the avatar (kept as a file of the app's cache) and turns the add/delete button
 * into a delete button.
 */
class ProfilePhotoCallback(val model: Any?, val kind: Int) : MNConsumer<Bitmap?>, Serializable {

    override fun acceptThrows(photo: Bitmap?) {
        val model = model as ExternalProfilePhotoFragmentModel
        if (photo == null) return
        when (kind) {
            else -> {
                val file = File(MBApplication.getContext().cacheDir, "profile_photo_${System.currentTimeMillis()}.jpg")
                file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                model.avatarModel.avatarUrls.clear()
                model.avatarModel.addAvatar(Uri.fromFile(file).toString(), StackedAvatarView.BorderStyle.NONE)
                model.avatarModel.markDirty()
                model.updateAddDeleteProfilePhotoButtonText(model.addDeletePhotoButton, false)
            }
        }
    }
}
