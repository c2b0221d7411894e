/*
 * Zero-argument function whose result depends on predicateId. Most ids perform a navigation side
 * effect, such as going back or showing a dialog or fragment, and return Unit. Ids 5, 9, 13, 16
 * and 17 return an object instead: a view-model factory, a location loader, or the current user or
 * network. Ids 6, 7, 8 and 14, and any other unlisted id, fall to the else branch and do nothing.
 * The return type is Any, so callers must cast the result to whatever their id produces.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

import timber.log.Timber

class ProfileNavigationAction(private val predicateId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (predicateId) {
            0 -> {
                FragmentNavigator.handleBackPressed()
                Unit
            }
            // Ids 1 and 2 share the same action: opening the SSO profile dialog.
            1, 2 -> {
                Timber.d("Launching SSO Profile Editor...")
                SSOProfileDialog.create(true).show()
                Unit
            }

            3 -> {
                Timber.d("Launching Avatar Photo Editor...")
                // When the network is SSO and the avatar is locked, the SSO profile editor opens
                // instead of the camera flow.
                if (Network.current().isSSO && Network.current().isSSOAvatarLocked) {
                    Timber.d("Launching SSO Profile Editor...")
                    SSOProfileDialog.create(true).show()
                } else {
                    // Otherwise camera permission is requested, and the result goes to a
                    // SwitchingCallbackConsumer in mode 6.
                    DevicePermissionHandler.handlePermission(
                        SwitchingCallbackConsumer(6),
                        DevicePermissionHandler.Permission.CAMERA
                    )
                }
                Unit
            }

            4 -> {
                PersonalLinksEditFragment.create().show()
                Unit
            }
            // Returns a new factory on each call, backed by a new members service.
            5 -> ProfileFragmentModel.Factory(MembersServiceImpl())
            9 -> LocationLoader(100, GetLocationsUseCaseImpl(LocationServiceImpl()))
            10 -> {
                MemberFeedFragment.create().show()
                Unit
            }
            11 -> {
                SavedPostsFragment.create().show()
                Unit
            }
            12 -> {
                WebUiNavigator.inNetwork().settings().show()
                Unit
            }
            13 -> (YourProfileFragmentModel.Factory())
            15 -> {
                FullScreenContainerDialog.dismissIfShowing()
                Unit
            }
            16 -> (User.current())
            17 -> (Network.current())
            else -> Unit
        }
    }
}
