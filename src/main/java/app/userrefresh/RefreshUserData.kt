package app.userrefresh

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.data.repositories.UserRepository
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.payments.screens.PastDuePopup

import timber.log.Timber

/**
 * Refreshes the current user's data from the [UserRepository] and shows the past-due payment
 * popup if applicable.
 */
suspend fun RefreshUserData(
    forceRefresh: Boolean,
    user: User,
    onSuccess: MNAction,
    onFailure: MNConsumer<CommandError>
) {
    // Network id and token are read once, so this request uses the values current at the call.
    val networkId = Network.current().id
    val userToken = AppSession.userToken

    when (val result = UserRepository.getUser(networkId, userToken, forceRefresh)) {
        is SimpleResult.Success<*> -> {
            // Apply the fresh data to the user model
            user.userData = result.data as UserData

            // Runs after the assignment above, so the model already holds result.data when refresh
            // is called.
            user.refresh()

            // Signal the onSuccess callback
            MNCallback.safeInvoke(onSuccess)

            // Show the past due popup if needed
            if (user.shouldShowPastDueReminderPopup()) {
                // create() may return null, and then no popup is shown; onSuccess has already
                // fired either way.
                PastDuePopup.create()?.show()
            }
        }

        is SimpleResult.Failure<*> -> {
            // On failure the user model is left untouched and the popup check is skipped.
            Timber.w("Failed to refresh the user data: ${(result.error as CommandError).message}")
            MNCallback.safeInvoke(onFailure, result.error as CommandError)
        }
    }
}
