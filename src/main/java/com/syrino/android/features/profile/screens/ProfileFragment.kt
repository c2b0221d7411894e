/*
 * Shows a person's profile in a popup Compose fragment backed by ProfileFragmentModel, drawing
 * ProfileCompose inside MNUserScope. createForUser stores the user id and a scroll target as
 * serializable arguments. Once the view exists, the fragment listens for private-chat toggle
 * events about the shown person, and for the full-dialog dismiss broadcast that flushes pending
 * results. A true result for the model's edit request id tells the model the user changed. While
 * resumed, it asks the shown full-screen dialog to draw its top bar over the container, and it
 * undoes that on pause.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syrino.android.app.navigation.CurrentNetworkContext
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import java.io.Serializable
import timber.log.Timber

class ProfileFragment : BaseComposeFragment<ProfileFragmentModel>(),
    CurrentNetworkContext {
    override val viewModel: ProfileFragmentModel by viewModels {
        viewModelFactory { initializer { ProfileFragmentModel() } }
    }

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        MNUserScope {
            ProfileCompose(modifier = Modifier.fillMaxSize())
        }
    }

    override fun isPopupNavigation(): Boolean = true

    override fun canScrollUp(): Boolean {
        // Up counts as possible when the list can scroll back or the collapsing toolbar is not
        // fully expanded. For example, a list at its top under a collapsed toolbar still returns
        // true.
        return viewModel.scrollState.canScrollBackward || !viewModel.collapsingToolbarState.toolbarState.isExpanded
    }

    override fun canScrollDown(): Boolean {
        return viewModel.scrollState.canScrollForward
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            // Only an event whose profilePersonId equals the shown person's id opens the chat
            // dialog. Events for other profiles are dropped.
            TogglePrivateChatHandler().subscribeToEvent(this) { event ->
                if (event.profilePersonId == viewModel.person?.id)
                    viewModel.showChatDialog()
            }
            // The edit screen shows in a popup over this screen, which does not resume when the
            // popup closes: its result is taken then.
            addBroadcastObserver("event:ui:full_dialog_dismiss") { deliverPendingResults() }
        }

    override fun onFragmentResult(requestId: String, result: Serializable?) {
        super.onFragmentResult(requestId, result)
        // The takeIf passes only when profileEditRequestId is non-null, equals requestId, and the
        // result is exactly Boolean true. Any other result, including false or null, is ignored.
        viewModel.profileEditRequestId?.takeIf { requestId == it && result == true }?.let {
            Timber.d("User was updated, synchronizing changes")
            viewModel.onUserUpdated()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPopupNavigation()) {
            // The dialog is touched only while it is showing, and a null instance is skipped by
            // the safe call.
            if (FullScreenContainerDialog.isShowing()) {
                FullScreenContainerDialog.getInstance()?.setTopBarOverContainer(true)
            }
        }
    }

    override fun onPause() {
        // The top bar is reset before super.onPause, the reverse of onResume, which sets it after
        // super.onResume.
        if (isPopupNavigation()) {
            if (FullScreenContainerDialog.isShowing()) {
                FullScreenContainerDialog.getInstance()?.setTopBarOverContainer(false)
            }
        }
        super.onPause()
    }

    companion object {
        const val ARGUMENT_SCROLL_TARGET = "scroll_target"

        @JvmStatic
        @JvmOverloads
        fun createForUser(
            userId: Long,
            scrollTarget: ProfileScrollTarget = ProfileScrollTarget.DEFAULT
        ): ProfileFragment {
            val fragment = ProfileFragment()
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            // The id is boxed to Long, which is Serializable, so the cast below holds for it. The
            // scroll target must be Serializable as well.
            map["user_id"] = userId
            map[ARGUMENT_SCROLL_TARGET] = scrollTarget
            for ((key, value) in map) {
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
