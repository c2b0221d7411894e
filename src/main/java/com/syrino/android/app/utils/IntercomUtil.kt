/*
 * Wraps the Intercom client. registerUser logs the current user in under the current network as
 * company and starts listening for unread conversations; logoutUser stops listening, resets the
 * count and logs out. Unread counts flow from the SDK listener into a state flow that callers
 * observe read-only. clientInitialized becomes true only in the successful login callback. The
 * file also picks which support action and title the app shows.
 */
package com.syrino.android.app.utils

import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

object IntercomUtil {
    val client: Intercom by lazy { Intercom.client() }
    var clientInitialized: Boolean = false

    private val unreadCountState: MutableStateFlow<Int> = MutableStateFlow(0)
    private val unreadCountFlow = unreadCountState.asStateFlow()

    /**
     * Pushes each unread count the SDK reports into the state flow; this same instance must be the
     * one removed on logout.
     */
    private val unreadCountListener = UnreadConversationCountListener {
        unreadCountState.value = it
    }

    val unreadConversationCount: StateFlow<Int>
        get() = unreadCountFlow

    fun getSupportActionAndTitle(handler: SubscriptionHandler): ActionWithTitle {
        val customSupportTitle = Network.current().customSupportTitle
        val customSupportLink = Network.current().customSupportLink

        // The custom support link wins only when the flag is on, the user is neither host nor
        // moderator, and both title and link are non-blank. Otherwise Intercom is used if support
        // is enabled, else Zendesk.
        return if (Network.current().isFeatureFlagEnabled(FeatureFlag.MEMBER_CUSTOM_SUPPORT)
            && !User.current().isHostOrModerator() && customSupportTitle.isNotBlankOrNull() && customSupportLink.isNotBlankOrNull()
        ) {
            ActionWithTitle(
                customSupportTitle,
                { AppUtil.openUrl(customSupportLink) }
            )
        } else if (Network.current().supportEnabled) {
            ActionWithTitle(
                R.string.help_center,
                { AppUtil.openIntercomSupport(handler) }
            )
        } else {
            ActionWithTitle(
                R.string.help_center,
                { AppUtil.openZendeskSupport() }
            )
        }
    }

    val isClientInitialized: Boolean
        get() = clientInitialized

    fun logoutUser() {
        Timber.d("Clearing Intercom")
        clientInitialized = false
        client.removeUnreadConversationCountListener(unreadCountListener)
        // Resets the count so observers stop showing the previous user's unread number.
        unreadCountState.update { 0 }
        client.logout()
    }

    fun registerUser(
        force: Boolean = false,
        onSuccess: () -> Any? = {},
        onFailure: () -> Any? = {}
    ) {
        if (!Network.current().supportEnabled) {
            Timber.d("Intercom Support is disabled for this network")
            return
        }

        val user = User.current()
        // force lets a caller register a user who has not used Intercom yet.
        if (!user.usedIntercom && !force) {
            Timber.d("User has not used Intercom before, skipping registration")
            return
        }

        Timber.d("Configuring Intercom")
        val userAttributes = UserAttributes.Builder()
            .withUserId(user.id.toString())
            .withEmail(user.email)
            .withCompany(
                Company.Builder()
                    .withCompanyId(Network.current().id.toString())
                    .withName(Network.current().name)
                    .build()
            )
            .build()
        val registration = Registration.create().withUserId(user.id.toString())
            .withUserAttributes(userAttributes)

        // The user hash is set before the login call so the identified login can be verified
        // against it.
        client.setUserHash(user.intercomHash)
        client.loginIdentifiedUser(
            registration,
            object : IntercomStatusCallback {
                override fun onSuccess() {
                    clientInitialized = true
                    onSuccess.invoke()
                }

                override fun onFailure(intercomError: IntercomError) {
                    Timber.e("Failed registering Intercom user: ${intercomError.errorMessage}")
                    onFailure.invoke()
                }
            }
        )
        // The listener is added right after the login request is sent, without waiting for its
        // callback, so it is attached even if login later fails.
        client.addUnreadConversationCountListener(unreadCountListener)
    }

}
