/*
 * Drives the large location prompt card through steps chosen by the step number given at
 * construction. Step 0 takes the follow-up action, wraps it in a UiCallbackAction, and either runs
 * it at once for a completed prompt or commits the current user's changes, with a
 * HeaderComponentInitializer on success and a later step of this class on failure. Step 1 reacts
 * to the user's answer about enabling location, and steps 2, 3 and above show a CommandError and
 * reset the card's transition state.
 */
package app.location.prompt

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import app.ui.actions2.UiCallbackAction

class LocationPromptCallback(private val card: LargeLocationPromptCard, private val step: Int): MNConsumer<Any?>, Serializable {
    override fun acceptThrows(it: Any?) {
        when(step) {
            0 -> {
                val action = it as MNAction
                val extraAction = UiCallbackAction(card, action, 19)
                // A completed prompt skips any commit and runs the wrapped action directly.
                if (card.prompt.isCompleted) {
                    extraAction.run()
                } else if (User.current().hasGuessedLocation || User.current().hasRealLocation()) {
                    // Replace the stored location with the device coordinates when they are available
                    if (DevicePermissionHandler.hasPermission(DevicePermissionHandler.Permission.LOCATION) &&
                        LocationTracker.isEnabled) {
                        // If either coordinate read comes back null, an error is shown and nothing
                        // is committed.
                        val lat = LocationTracker.getLocationLatitude(true)
                        val lng = LocationTracker.getLocationLongitude(true)
                        if (lat != null && lng != null) {
                            with(User.current()) {
                                latitude = lat
                                longitude = lng
                                // hasGuessedLocation is cleared because the coordinates now come
                                // from LocationTracker.
                                hasGuessedLocation = false
                                // Success goes to HeaderComponentInitializer with 1, and failure
                                // goes to step 3, which the else branch below handles.
                                commitChanges(
                                    FragmentNavigator.subscriptionHandler,
                                    HeaderComponentInitializer(extraAction, 1),
                                    LocationPromptCallback(card, 3))
                            }
                        } else {
                            DialogUtil.showError(R.string.error_generic)
                            card.clearTransitionState()
                        }
                    } else {
                        // Without location permission, or with tracking disabled, nothing is
                        // committed and only the card's transition state is reset.
                        card.clearTransitionState()
                    }
                } else {
                    // A user with neither a guessed nor a real location commits with
                    // HeaderComponentInitializer 0 on success and step 2 on failure.
                    User.current().commitChanges(
                        FragmentNavigator.subscriptionHandler,
                        HeaderComponentInitializer(extraAction, 0),
                        LocationPromptCallback(card, 2))
                }
            }
            1 -> {
                val continueActionValue = it as Boolean
                // A false answer does nothing at all.
                if (continueActionValue) {
                    LocationTracker.enableLocation(true)
                    LocationTracker.requestRawLocation()
                    // Coordinates are read right after requestRawLocation, and the card only moves
                    // to its transition state when areValidCoordinates accepts them.
                    val validCoord = LocationTracker.areValidCoordinates(
                        LocationTracker.getLocationLatitude(true),
                        LocationTracker.getLocationLongitude(true))
                    if (!validCoord) {
                        DialogUtil.showError(R.string.error_generic)
                    } else {
                        card.goToTransitionState()
                    }
                }
          }
            2 -> {
                DialogUtil.showError(it as CommandError)
                card.clearTransitionState()
            }
            else -> {
                // Step 3, the failure path of the device-coordinate commit, ends up here along
                // with any other unlisted number.
                DialogUtil.showError(it as CommandError)
                card.clearTransitionState()
            }
        }
    }
}
