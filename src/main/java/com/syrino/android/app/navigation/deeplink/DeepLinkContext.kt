package com.syrino.android.app.navigation.deeplink

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.DeepLinkData
import com.syrino.android.data.json.InviteData
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber

/**
 * A link being followed: the link itself, what the server says it points at, and who is told how
 * following it ended ([onComplete], replaced when a kept link is followed later).
 */
class DeepLinkContext(
    val url: String,
    val data: DeepLinkData,
    internal var onComplete: MNConsumer<in DeepLinkResult>
)
{
    private var muat: String? = Uri.parse(url).getQueryParameter(MUAT_PARAM)
    private var completed = false

    /**
     * The network the link belongs to.
     */
    val networkId: Long
        get() = data.networkId

    /**
     * Whether the link carries a one-time sign-in token for the user it was sent to.
     */
    fun hasMuatParam(): Boolean = !muat.isNullOrBlank()

    fun clearMuat()
    {
        muat = null
    }

    /**
     * Whether the destination can only be shown to a signed-in user.
     */
    fun requiresUserSession(): Boolean = data.targetType != TYPE_INVITE

    /**
     * Whether the link can be shown in a browser instead of the app.
     */
    fun canLaunchDeepLinkInBrowser(): Boolean = data.url.isNotBlank()

    fun launchInBrowser()
    {
        AppUtil.launchBrowser(data.url)
    }

    /**
     * The invitation token the link carries (an invitation's or a member's referral), if any.
     */
    val inviteToken: String
        get() = data.inviteToken.ifBlank { data.referralToken }

    /**
     * The query parameter the server takes [inviteToken] under.
     */
    val inviteTokenParam: String
        get() = if (data.inviteToken.isNotBlank()) INVITE_TOKEN_PARAM else REFERRAL_TOKEN_PARAM

    /**
     * The invitation of [inviteToken], once asked of the server.
     */
    var inviteData: InviteData = InviteData()

    fun clearInviteToken()
    {
        data.inviteToken = ""
        data.referralToken = ""
    }

    /**
     * Shows the link's destination, and reports success once it shows or the error it failed with.
     */
    fun invokeHandler()
    {
        Timber.d("Following Deep Link $url to ${data.targetType} ${data.targetId}")
        current = this
        val onError = MNConsumer<CommandError> { signalError(it) }
        when (data.targetType)
        {
            TYPE_NETWORK -> navigate(PopToNetworkRoot(onSuccess = { signalSuccess() }, onError = onError))
            TYPE_SPACE   -> navigate(NavigateToFeed(data.spaceIdOrTarget(), referralToken = data.referralToken.ifBlank { null },
                                                    onSuccess = { signalSuccess() }, onError = onError))
            TYPE_INVITE  -> navigate(NavigateToFeed(data.targetId, inviteToken = data.inviteToken.ifBlank { null },
                                                    onSuccess = { signalSuccess() }, onError = onError))
            TYPE_EVENT   -> navigate(NavigateToEvents(data.spaceIdOrTarget(), onSuccess = { signalSuccess() }, onError = onError))
            TYPE_MEMBER  -> navigate(NavigateToProfile(data.targetId, onSuccess = { signalSuccess() }, onError = onError))
            TYPE_POST    -> ContentController.selectPostId(data.targetId)
                                .withSuccessHandler { signalSuccess() }
                                .withErrorHandler(onError)
                                .go()
            else ->
            {
                if (canLaunchDeepLinkInBrowser())
                {
                    launchInBrowser()
                    signalSuccess()
                }
                else
                {
                    Timber.w("No destination for a deep link to '${data.targetType}'")
                    signalError(CommandError.deepLinkFailure())
                }
            }
        }
    }

    private fun navigate(command: NavigationCommand)
    {
        sendNavigationCommand(command)
    }

    private fun DeepLinkData.spaceIdOrTarget(): Long = if (spaceId >= 0) spaceId else targetId

    /**
     * Reports that the link's destination shows.
     */
    fun signalSuccess()
    {
        finish(DeepLinkResult.success())
    }

    private fun signalError(error: CommandError)
    {
        finish(DeepLinkResult.endpointError(error))
    }

    private fun finish(result: DeepLinkResult)
    {
        if (completed) return
        completed = true
        if (current === this) current = null
        onComplete.accept(result)
    }

    companion object
    {
        private const val MUAT_PARAM = "muat"
        private const val INVITE_TOKEN_PARAM = "invite_token"
        private const val REFERRAL_TOKEN_PARAM = "referrer"

        const val TYPE_NETWORK = "network"
        const val TYPE_SPACE = "space"
        const val TYPE_POST = "post"
        const val TYPE_MEMBER = "member"
        const val TYPE_EVENT = "event"
        const val TYPE_INVITE = "invite"

        /**
         * The link being followed, from the moment its destination is asked for until it shows.
         */
        private var current: DeepLinkContext? = null

        /**
         * The bundle token of the link being followed, if it has one.
         */
        @JvmStatic
        val bundleTokenOrNull: String?
            get() = current?.data?.bundleToken?.ifBlank { null }
    }
}
