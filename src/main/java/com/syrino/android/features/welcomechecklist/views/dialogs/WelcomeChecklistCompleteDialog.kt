/*
 * Hosts the welcome-checklist-complete fragment inside a large container dialog and passes one
 * dismiss action to it. create stores the action as a Serializable argument under "dismiss", and
 * the lazy onDismiss reads it back on first use. The same action is handed to the inner fragment
 * and also runs when back is pressed.
 */
package com.syrino.android.features.welcomechecklist.views.dialogs

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.Config
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.dialogs.LargeContainerDialog
import com.syrino.android.ui.fragments.component.BaseComponentFragment
import java.io.Serializable

/**
 * Arg "dismiss" - callback when dialog is dismissed
 */
class WelcomeChecklistCompleteDialog : LargeContainerDialog() {

    private val onDismiss: MNAction by lazy {
        requireArguments().getSerializable("dismiss") as MNAction
    }

    /**
     * The top margin is 30% of the screen height, truncated to an int. For example, a 2000 px tall
     * screen puts the container 600 px down.
     */
    override fun getMarginTop(): Int = (Config.getScreenHeightDeprecated() * 0.3).toInt()

    override fun onBackPressed() {
        // Back press closes the dialog through the dismiss overload that takes a lambda, and that
        // lambda runs the stored action.
        dismiss { onDismiss.invoke() }
    }

    override fun onCreateInitialContainer(): BaseComponentFragment =
        WelcomeChecklistCompleteFragment.create(onDismiss)

    companion object {
        @JvmStatic
        fun create(onDismiss: MNAction = RxUtil.getEmptyAction()): WelcomeChecklistCompleteDialog {
            val dialog = WelcomeChecklistCompleteDialog()
            val arguments = dialog.arguments ?: Bundle()
            // The one-entry map is cast to Serializable, so an MNAction that is not Serializable
            // throws ClassCastException here rather than at read time.
            linkedMapOf<String, Any>("dismiss" to onDismiss).forEach { (key, value) ->
                arguments.putSerializable(key, value as Serializable)
            }
            dialog.arguments = arguments
            return dialog
        }
    }
}
