/*
 * Runs the popup screen for editing the current user's profile, backed by
 * ProfileEditFragmentModel. Instances come from create, which stores a scroll target and a refresh
 * flag as serializable arguments. onCreateView reads them back and hands them to the model's
 * populateUser before the base class builds the view. Back navigation checks User.current() for
 * unsaved edits and puts leaving behind a discard dialog. Results from child screens return
 * through onFragmentResult, matched against request ids held by the model, and go either to the
 * model or straight onto the current user.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.OnFragmentBackListener
import com.syrino.android.app.navigation.CurrentNetworkContext
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.CustomFieldEditResult
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import java.io.Serializable

class ProfileEditFragment : BaseComposeFragment<ProfileEditFragmentModel>(),
    OnFragmentBackListener,
    CurrentNetworkContext {
    /**
     * The model is built with no arguments. Its inputs arrive later through populateUser in
     * onCreateView.
     */
    override val viewModel: ProfileEditFragmentModel by viewModels {
        viewModelFactory { initializer { ProfileEditFragmentModel() } }
    }

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        MNTheme {
            ProfileEditComposable(this, viewModel)
        }
    }

    @Composable
    override fun TitleComponentSlot() {
        MNTheme {
            TitleComponent()
        }
    }

    override fun isPopupNavigation(): Boolean = true

    override fun onBack(onContinueBack: MNAction?) {
        when {
            // The prompt appears only when the current user holds unsaved edits. "Keep editing"
            // does nothing, so the back step is dropped. Only "discard" lets it continue, after
            // it drops the edits.
            User.current().isDirty -> {
                SmallDialogBuilder().apply {
                    withTitle(R.string.discard_changes_title)
                    withGutters(
                        ActionWithTitle(R.string.keep_editing) {},
                        ActionWithTitle(R.string.discard_message) {
                            User.current().clearChanges()
                            MNCallback.safeInvoke(onContinueBack)
                        }
                    )
                }.show()
            }

            else -> {
                MNCallback.safeInvoke(onContinueBack)
            }
        }
    }

    /**
     * Both scroll checks read the model's scrollState rather than any view, so they reflect
     * whatever list uses that state.
     */
    override fun canScrollUp(): Boolean {
        return viewModel.scrollState.canScrollBackward
    }

    override fun canScrollDown(): Boolean {
        return viewModel.scrollState.canScrollForward
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arg = getArgumentSafe(ARGUMENT_TARGET, ProfileEditScrollTarget.None)
        // The target is removed once read, so a later onCreateView on the same instance reads the
        // default None instead of scrolling to it again.
        arguments?.remove(ARGUMENT_TARGET)
        // The refresh flag defaults to true when absent. It is left in the arguments, so it
        // applies again on each view creation.
        val refreshUser = getArgumentSafe("refresh_user", true)
        viewModel.populateUser(refreshUser, arg)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentResult(requestId: String, result: Serializable?) {
        super.onFragmentResult(requestId, result)
        // The early return comes after the base class has seen the result. It keeps a blank id
        // from ever matching a model request id that is itself blank.
        if (requestId.isBlank()) return

        // A branch needs both a matching id and a result of the expected type. A mismatch in
        // either falls through silently, and at most one branch runs.
        when {
            requestId == viewModel.aboutMeQuestionsRequestId && result is Long -> {
                viewModel.onAboutMeSuggestionResult(result)
            }

            requestId == viewModel.customFieldRequestId && result is CustomFieldEditResult -> {
                // Custom field picks skip the model and are written onto the current user
                // directly.
                val user = User.current()
                user.setSelectedSegments(result.customFieldId, result.selectedItems)
            }

            requestId == viewModel.locationRequestId && result is LocationData -> {
                viewModel.onLocationResult(result)
            }
        }
    }

    companion object {
        const val ARGUMENT_TARGET = "target"

        /**
         * JvmOverloads gives Java callers versions with zero, one or two arguments, and the
         * missing ones take the defaults.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
            target: ProfileEditScrollTarget = ProfileEditScrollTarget.None,
            refreshUser: Boolean = true
        ): ProfileEditFragment {
            val fragment = ProfileEditFragment()
            // A freshly constructed fragment normally has no arguments, so a new Bundle is made.
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map[ARGUMENT_TARGET] = target
            map["refresh_user"] = refreshUser
            for ((key, value) in map) {
                // Each value goes through putSerializable, so the target type must be Serializable
                // or this cast throws. The Boolean is boxed, which is Serializable.
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
