/*
 * Routes a single callback entry point to one of many small handlers, chosen by the caseIndex
 * fixed at construction. Each case casts the untyped argument to the type it expects, most often
 * CommandError, and then shows a dialog, logs, navigates or re-renders. Case 2 handles an
 * invite-request update during onboarding, case 5 starts resolving a link typed into a
 * LinkEditComponent, and case 6 opens the camera.
 */
package com.syrino.android.features.feed.screens

import androidx.core.util.PatternsCompat

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.screens.LinkResolveConsumer
import com.syrino.android.features.profile.screens.EmbeddedLinkSuccessCallback
import app.consumers.SwitchingBiConsumer
import listeners.SwitchingDismissListener
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

// Shared consumer whose behavior is selected by caseIndex.
class SwitchingCallbackConsumer(val caseIndex: Int) : MNConsumer<Any>, Serializable {

   /**
    * Any index without its own case, including negative ones and those above 28, falls to the
    * final branch and casts to DeepLinkResult. An argument of the wrong type for its case throws
    * ClassCastException at the cast.
    */
   override fun acceptThrows(param: Any) {
      when (caseIndex) {
         0 -> {
            val error = param as CommandError
            LoadingDialog.close()
            DialogUtil.showError(error)
         }
         // Same as case 0, except that the error is also logged as a warning.
         1 -> {
            val error = param as CommandError
            LoadingDialog.close()
            Timber.w(error)
            DialogUtil.showError(error)
         }
         2 -> {
            val data = param as InviteRequestUpdateData
            // Only paid host approvals get a dialog. Any other update is logged as an error and
            // ends in App.beginTerminalFailure.
            if (data.isPaidHostApproval) {
               val dialog = LegacySmallDialog()
               dialog.addOnDismissListener(SwitchingDismissListener(2))
               val builder = SmallDialogBuilder(dialog)
               builder.withAutoDismissOnOutsideClick(false)
               // The title reads the bundle name from InternalOnboarding.paymentInfo, so that
               // value must be set before this update arrives.
               builder.withTitle(MNString.fromStringRes(R.string.approval_bundle_approved, InternalOnboarding.paymentInfo.bundle.name))
               builder.withGutter(ActionWithTitle(R.string.general_continue))
               builder.show()
            } else {
               Timber.e("${InternalOnboarding::class.simpleName} needs to provide a valid callback to respond to Pusher event for Host Approval.")
               App.beginTerminalFailure()
            }
         }
         3 -> {
            val error = param as CommandError
            Timber.e(error)
            DialogUtil.showError(error)
         }
         4 -> {
            val error = param as CommandError
            Timber.e(error)
            DialogUtil.showError(error)
         }
         5 -> {
            val component = param as LinkEditComponent
            // Resolution starts only when no link is resolved, no error is shown, no request is
            // running and the input has non-blank text. Repeated calls while a request is busy
            // therefore do nothing.
            if (!component.model.hasResolvedLink && !component.model.hasError
               && !component.model.isBusy && !component.inputText.isBlank()) {
               val consumer = LinkResolveConsumer(component, 1)
               // Text that matches WEB_URL goes to the network as a "personal_link". Any other
               // text goes straight to LinkResolveConsumer case 1.
               if (PatternsCompat.WEB_URL.matcher(component.inputText).matches()) {
                  // Marking the model busy first makes the isBusy check above reject further calls
                  // while the request runs.
                  component.model.markBusy()
                  // A success goes to EmbeddedLinkSuccessCallback. A failure is passed to
                  // SwitchingBiConsumer case 15, together with the same consumer and component and
                  // a null second argument.
                  NetworkPresenter.resolveEmbeddedLink(
                     component,
                     component.inputText,
                     "personal_link",
                     EmbeddedLinkSuccessCallback(component),
                     { SwitchingBiConsumer(consumer, component, 15).accept(it, null) }
                  )
               } else {
                  consumer.accept(component)
               }
            }
         }
         6 -> {
            val result = param as Boolean
            if (result) {
               FragmentNavigator.showFragment(CameraFragment.createForExistingUser(false))
            }
         }
         7 -> (param as BaseComponent<*, *>).renderAndPopulate()
         8 -> param as TextModel
         9 -> DialogUtil.showError(param as CommandError)
         10 -> DialogUtil.showError(param as CommandError)
         11 -> Timber.d(param as CommandError)
         12 -> param as PlaceholderFragment
         13 -> Timber.d(param as CommandError)
         14 -> param as MediaAttachmentModel
         15 -> DialogUtil.showBoostContextualError(param as CommandError, true)
         // Case 16 ignores its argument, so it accepts any type without throwing.
         16 -> {}
         17 -> {
            val error = param as CommandError
            // Only the error's status code is sent to the server log.
            Log.toServer(Log.Label.UNEXPECTED_LIVESTREAM_LOG_RESPONSE, "Error code: " + error.status)
         }
         18 -> param as Boolean
         19 -> SmallDialog.showError(param as CommandError)
         20 -> param as CommandError
         21 -> param as CommandError
         22 -> param as CommandError
         23 -> param as CommandError
         24 -> param as CommandError
         25 -> param as Double
         26 -> param as Double
         27 -> param as Boolean
         28 -> Timber.d("Default Error Handler Invoked. Error: %s", (param as CommandError).message)
         else -> param as DeepLinkResult
      }
   }
}
