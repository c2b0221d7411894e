package com.syrino.android.features.profile.viewmodels

import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.profile.screens.ProfileEditClickAction
import com.syrino.android.features.profile.screens.SSOProfileDialog
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the profile edit screen: the signed-in member being edited ([userState]), the screen's
 * scroll, and the requests of the screens it opens for a result (about me suggestions, a custom
 * field, a location).
 */
class ProfileEditFragmentModel(
    private val getAboutMeQuestions: GetAboutMeQuestionsImpl = GetAboutMeQuestionsImpl(AboutMeServiceImpl()),
) : BaseComposeFragmentModel<ProfileEditFragmentModel>() {

    var userState: UserState by mutableStateOf(UserState.Loading)

    val scrollState: ScrollState = ScrollState(0)

    /**
     * Counts the changes made to the member from outside the screen's fields (a location or an
     * about me picked elsewhere), so that what shows them is drawn again.
     */
    var userVersion: Int by mutableIntStateOf(0)
        private set

    var aboutMeQuestionsRequestId: String? = null

    var customFieldRequestId: String? = null
        private set

    var locationRequestId: String? = null

    /**
     * The AI interaction that wrote the about me text, when the member took a suggestion; it is
     * rated once the changes are saved.
     */
    var aiInteractionId: Long? = null
        private set

    /**
     * Shows the signed-in member, scrolled to [target]; with [refreshUser], loads the member
     * again first.
     */
    fun populateUser(refreshUser: Boolean, target: ProfileEditScrollTarget) {
        if (!User.hasCurrent()) {
            userState = UserState.Empty
            return
        }
        if (!refreshUser) {
            showUser(target)
            return
        }
        userState = UserState.Loading
        User.current().refresh(FragmentNavigator.subscriptionHandler, { showUser(target) }, { error ->
            Timber.w("Could not refresh the member: ${error.message}")
            userState = UserState.Error(error) { populateUser(true, target) }
        })
    }

    private fun showUser(target: ProfileEditScrollTarget) {
        // Once scrolled, the target is dropped so that a later recomposition does not scroll again.
        val scrollTargetState = ScrollTargetState(target) {
            (userState as? UserState.Success)?.let { userState = it.copy(scrollTargetState = ScrollTargetState()) }
        }
        userState = UserState.Success(
            User.current(),
            ::onAvatarClick,
            ::onCoverPhotoClick,
            ::onCustomFieldClick,
            scrollTargetState,
            GeneratedAboutMeState.Default(::onGenerateAboutMe),
        )
    }

    /** Takes a new avatar with the camera (or the SSO editor when the network locks avatars). */
    fun onAvatarClick() {
        if (Network.current().isSSO && Network.current().isSSOAvatarLocked) {
            SSOProfileDialog.create(true).show()
            return
        }
        DevicePermissionHandler.handlePermission(MNConsumer { granted ->
            // Without the camera permission nothing opens.
            if (granted) FragmentNavigator.showFragment(CameraFragment.createForExistingUser(false))
        }, DevicePermissionHandler.Permission.CAMERA)
    }

    fun onCoverPhotoClick() {
        ProfileEditClickAction(User.current(), mutableStateOf(false), 1).invoke()
    }

    fun onCustomFieldClick(customField: CustomField) {
        // The drilldown reads the question from its "custom_field" argument.
        val drilldown = CustomFieldsDrilldownFragment().apply {
            arguments = Bundle().apply { putSerializable("custom_field", customField) }
        }
        customFieldRequestId = FragmentNavigator.showFragmentForResult(drilldown)
    }

    /**
     * Loads the about me questions and opens the writer that asks them; its result comes back to
     * [onAboutMeSuggestionResult].
     */
    fun onGenerateAboutMe() {
        val success = userState as? UserState.Success ?: return
        userState = success.copy(generatedAboutMeState = GeneratedAboutMeState.Loading)
        viewModelScope.launch {
            val result = getAboutMeQuestions()
            (userState as? UserState.Success)?.let {
                userState = it.copy(generatedAboutMeState = GeneratedAboutMeState.Default(::onGenerateAboutMe))
            }
            when (result) {
                is SimpleResult.Success -> aboutMeQuestionsRequestId =
                    FragmentNavigator.showFragmentForResult(AboutMeSuggestionFragment.create(result.data))
                is SimpleResult.Failure -> DialogUtil.showError(result.error)
            }
        }
    }

    /**
     * The member took a written suggestion for their about me: the text is in their changes, and
     * the interaction that wrote it is kept to be rated on save.
     */
    fun onAboutMeSuggestionResult(interactionId: Long) {
        aboutMeQuestionsRequestId = null
        aiInteractionId = interactionId
        userVersion++
    }

    /**
     * Opens the place search; the place picked comes back to [onLocationResult].
     */
    fun onLocationClick() {
        locationRequestId = FragmentNavigator.showFragmentForResult(SearchLocationFragment.create(false))
    }

    fun onLocationResult(location: LocationData) {
        locationRequestId = null
        User.current().setLocationData(location)
        userVersion++
    }
}
