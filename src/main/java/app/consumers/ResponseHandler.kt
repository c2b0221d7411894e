/*
 * Handles one callback value, with caseIndex fixed at construction choosing the branch; the value
 * arrives as Any and each branch casts it to the type it expects. Most branches expect a
 * CommandError: many close the loading dialog and then show it in a dialog or toast, and two only
 * log it. Others open a URL, show an AI chat screen, or navigate to locked content.
 */
package app.consumers

import android.view.animation.Animation
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.ai.screens.AiChatCompletionFragment
import com.syrino.android.features.ai.screens.AiChatCompletionItemsFragment
import com.syrino.android.features.ai.screens.AiChatCompletionYesNoFragment
import com.syrino.android.features.course.screens.LockedContentFragment
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Shared consumer whose behaviour is chosen by [caseIndex]; each case is a separate callback body.
 */
class ResponseHandler(private val caseIndex: Int) : MNConsumer<Any>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(value: Any) {
        // Example: caseIndex 13 with a CommandError closes the loading dialog and shows a toast;
        // the same index with a String throws ClassCastException before anything is shown.
        when (caseIndex) {
            0 -> UrlUtil.handleUrl(value as String)
            1 -> DialogUtil.showError(value as CommandError)
            // Cast-only branch: a CommandError passes with no visible effect, while any other type
            // throws ClassCastException out of acceptThrows.
            2 -> value as CommandError
            // Returns without reading or casting, so any value type is accepted.
            3 -> return
            4 -> value as CommandError
            5 -> return
            6 -> {
                value as NavigationButtonModel
                Timber.d("Starting Chat Completion...")
                AiChatCompletionFragment().show()
            }
            7 -> {
                value as NavigationButtonModel
                Timber.d("Starting Chat Completion Items...")
                AiChatCompletionItemsFragment().show()
            }
            8 -> {
                value as NavigationButtonModel
                Timber.d("Starting Chat Completion Yes/No...")
                AiChatCompletionYesNoFragment().show()
            }
            9 -> DialogUtil.showError(value as CommandError)
            // Like cases 17 and 21, this branch only casts, here to Animation, and throws on any
            // other type.
            10 -> value as Animation
            11 -> {
                // A value that is not a FlexSpace throws here, before the loading dialog is
                // closed, so the dialog stays open.
                val space = value as FlexSpace
                LoadingDialog.close()
                FragmentNavigator.showFragment(LockedContentFragment.newInstance(space))
            }
            12 -> {
                val error = value as CommandError
                // The cast runs before the close, so a value that is not a CommandError throws and
                // leaves the loading dialog open; the branches below follow the same order.
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            13 -> {
                val error = value as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            14 -> {
                val error = value as CommandError
                LoadingDialog.close()
                ToastUtil.showError(error)
            }
            15 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            16 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            17 -> value as String
            18 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            19 -> {
                val error = value as CommandError
                // Only logs a warning: no loading dialog is closed and nothing is shown to the
                // user; case 22 does the same for a failed follow.
                Timber.w("Could not unfollow user: ${error.message}")
            }
            20 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            21 -> value as MoreMenuResult
            22 -> {
                val error = value as CommandError
                Timber.w("Could not follow user: ${error.message}")
            }
            23 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            24 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            25 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            26 -> DialogUtil.showError(value as CommandError)
            27 -> value as CommandError
            28 -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
            else -> {
                val error = value as CommandError
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
        }
    }
}
