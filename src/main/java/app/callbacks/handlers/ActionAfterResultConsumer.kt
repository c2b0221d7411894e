/*
 * Runs a stored action once an input arrives, with the integer kind choosing what surrounds it.
 * Kinds 0–16 and 27 never treat the input as an error, and only kind 12 changes state, by copying
 * saved post ids into the current user. Kinds 17–26, 28 and any other value cast the input to
 * CommandError and combine the action with keyboard hiding, logging, a dialog or a toast, in an
 * order set per kind. Every branch runs the action exactly once.
 */
package app.callbacks.handlers

import actions.ToastActionHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ToastStyle
import com.syrino.android.data.json.SavedPostsData
import com.syrino.android.data.models.User
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Because the class is Serializable, action must be serializable too, or writing this object
 * throws NotSerializableException.
 */
class ActionAfterResultConsumer(
    val kind: Int,
    val action: MNAction,
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(t: Any) {
        when (kind) {
            0 -> action.run()
            1 -> action.run()
            2 -> action.run()
            3 -> action.run()
            4 -> action.run()
            5 -> action.run()
            6 -> action.run()
            7 -> action.run()
            8 -> action.run()
            9 -> action.run()
            10 -> action.run()
            11 -> action.run()
            12 -> {
                // This throws ClassCastException unless t is SavedPostsData, and the ids are
                // stored before the action runs, so the action reads the updated user.
                t as SavedPostsData
                User.current().setSavedPosts(t.savedPostIds)
                action.run()
            }
            13 -> action.run()
            14 -> action.run()
            15 -> {
                // Kinds 15, 16 and 27 only require a ButtonModel, and any other type throws before
                // the action runs.
                t as ButtonModel
                action.run()
            }
            16 -> {
                t as ButtonModel
                action.run()
            }
            17 -> {
                t as CommandError
                // Kinds 17, 18 and 28 hide the keyboard, run the action, then show the dialog.
                AppUtil.hideKeyboard()
                action.run()
                DialogUtil.showError(t)
            }
            18 -> {
                t as CommandError
                AppUtil.hideKeyboard()
                action.run()
                DialogUtil.showError(t)
            }
            19 -> {
                t as CommandError
                // Unlike kinds 21, 23 and 25, this kind runs the action before logging and before
                // choosing between dialog and toast.
                action.run()
                Timber.e(t)
                // When isStatus(422) holds, the dialog shows the error itself; any other status
                // gets the fixed save_changes_error toast.
                if (t.isStatus(422)) {
                    DialogUtil.showError(t)
                } else {
                    ToastUtil.showError(R.string.save_changes_error)
                }
            }
            20 -> {
                t as CommandError
                // The dialog comes before the action here, while kinds 22 and 26 use the reverse
                // order.
                DialogUtil.showError(t)
                action.run()
            }
            21 -> {
                t as CommandError
                Timber.e(t)
                if (t.isStatus(422)) {
                    DialogUtil.showError(t)
                } else {
                    ToastUtil.showError(R.string.save_changes_error)
                }
                action.run()
            }
            22 -> {
                t as CommandError
                action.run()
                DialogUtil.showError(t)
            }
            23 -> {
                t as CommandError
                Timber.e(t)
                if (t.isStatus(422)) {
                    DialogUtil.showError(t)
                } else {
                    ToastUtil.showError(R.string.save_changes_error)
                }
                action.run()
            }
            24 -> {
                t as CommandError
                // Instead of a dialog with the error's own details, this shows an error-styled
                // toast built from a string resource with the help page link filled in, with
                // ToastActionHandler(23) attached.
                ToastUtil.showStyle(
                    MNString.fromStringRes(R.string.error_webhook_settings_error_text, AppConfig.getHelpPageLink()),
                    ToastStyle.ERROR,
                    ToastActionHandler(23)
                )
                action.run()
            }
            25 -> {
                t as CommandError
                Timber.e(t)
                if (t.isStatus(422)) {
                    DialogUtil.showError(t)
                } else {
                    ToastUtil.showError(R.string.save_changes_error)
                }
                action.run()
            }
            26 -> {
                t as CommandError
                action.run()
                DialogUtil.showError(t)
            }
            27 -> {
                t as ButtonModel
                action.run()
            }
            28 -> {
                t as CommandError
                AppUtil.hideKeyboard()
                action.run()
                DialogUtil.showError(t)
            }
            else -> {
                // Kinds outside 0–28 still need a CommandError, and any other type throws without
                // running the action.
                t as CommandError
                action.run()
            }
        }
    }
}
