/*
 * Runs one of a few fixed actions, picked by an integer type, as a function that takes no
 * arguments and returns Any. Type 1 returns a persisted random UUID string and type 17 returns a
 * new ProfilePreviewDialogModel.Factory. Every other type returns Unit, after navigating back,
 * closing the full-screen dialog with a success extra, or simply dismissing it.
 */
package app.ui.callbacks

import android.content.Intent
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import java.util.UUID

private val returnToPreviousScreen = {
    FragmentNavigator.handleBackPressed()
}

/**
 * Puts the success flag on the current dialog's return intent, if getInstance returns one, and
 * only then dismisses it; with no instance only the dismiss runs.
 */
private val mfaSuccessCallback = {
    FullScreenContainerDialog.getInstance()?.let {
        it.setReturnIntent(Intent().putExtra("Key::mfa_success", true))
    }
    FullScreenContainerDialog.forceDismissIfShowing()
}

private val newProfilePreviewDialogModel = {
    ProfilePreviewDialogModel.Factory(MembersServiceImpl())
}

/**
 * Action whose behaviour is chosen by [type]; most types do nothing.
 */
class DefaultActionRunner(val type: Int) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            1 -> {
                // Stored device UUID, created and saved on first use
                var uuid = SharedPrefUtil.getString("pref_uuid", "")
                if (uuid.isBlank()) {
                    uuid = UUID.randomUUID().toString()
                    SharedPrefUtil.putString("pref_uuid", uuid)
                }
                return uuid
            }
            2, 3, 12 -> returnToPreviousScreen()
            13, 15 -> mfaSuccessCallback()
            14 -> FullScreenContainerDialog.forceDismissIfShowing()
            17 -> return newProfilePreviewDialogModel()
        }
        // Types 2, 3, 12, 13, 14 and 15 fall through to here after their side effect, as does any
        // unlisted type, so all of them return Unit.
        return Unit
    }
}
