/*
 * Consumer used for both sides of saving a profile introduction. Mode 0 starts the save and builds
 * a mode 1 instance that receives the failure. The fragment's isSaving flag is shared, so repeated
 * triggers do nothing while a save is pending. The flag is cleared again when the save fails.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

/**
 * Mode 0 saves the introduction text; any other mode handles a failed save.
 */
class IntroSaveCallback<T>(private val fragment: AddIntroFragment, private val mode: Int) :
    MNConsumer<T>, Serializable {

    override fun acceptThrows(t: T) {
        when (mode) {
            0 -> {
                // Blocks a second save from starting while one is still in flight; the incoming
                // value t is not used in this mode.
                if (!fragment.isSaving) {
                    fragment.isSaving = true
                    if (fragment.mSaveOnServer) {
                        LoadingDialog.showDark()
                        User.current().introductionText = (
                            fragment
                                .binding
                                .introEdittext
                                .trimmedText
                        )
                        // Success goes to HeaderComponentInitializer mode 0, and failure goes to
                        // this class in error mode.
                        User.current().commitChanges(
                            fragment,
                            HeaderComponentInitializer(fragment, 0),
                            IntroSaveCallback<CommandError>(fragment, 1)
                        )
                    } else {
                        // When nothing is to be saved on the server, the screen is simply left.
                        FragmentNavigator.handleBackPressed()
                    }
                }
            }

            else -> {
                // Resets the flag so the user can retry, closes the loading dialog opened in mode
                // 0 and shows the error; t must be a CommandError.
                fragment.isSaving = false
                LoadingDialog.close()
                DialogUtil.showError(t as CommandError)
            }
        }
    }

}
