package com.syrino.android.app.navigation.deeplink

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.app.network.CommandError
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
    fun requiresUserSession(): Boolean = data.requiresUserSession

    /**
     * Whether the link can be shown in a browser instead of the app.
     */
    fun canLaunchDeepLinkInBrowser(): Boolean = !data.webUrl.isNullOrBlank()

    fun launchInBrowser()
    {
        AppUtil.launchBrowser(data.webUrl)
    }

    /**
     * Shows the link's destination, and reports success once it shows or the error it failed with.
     */
    fun invokeHandler()
    {
        Timber.d("Following Deep Link $url to ${data.type} ${data.targetId}")
        current = this
        when (data.type)
        {
            DeepLinkData.TYPE_NETWORK -> navigate(PopToNetworkRoot(onSuccess = { signalSuccess() }, onError = { signalError(it) }))
            DeepLinkData.TYPE_SPACE, DeepLinkData.TYPE_FEED ->
                navigate(NavigateToFeed(data.spaceIdOrTarget(), onSuccess = { signalSuccess() }, onError = { signalError(it) }))
            DeepLinkData.TYPE_EVENTS ->
                navigate(NavigateToEvents(data.spaceIdOrTarget(), onSuccess = { signalSuccess() }, onError = { signalError(it) }))
            DeepLinkData.TYPE_MEMBER ->
                navigate(NavigateToProfile(data.targetId, onSuccess = { signalSuccess() }, onError = { signalError(it) }))
            DeepLinkData.TYPE_NOTIFICATIONS -> switchTab { it.switchToNotificationTab() }
            DeepLinkData.TYPE_CONVERSATIONS -> switchTab { it.switchToConversationsTab() }
            else ->
            {
                if (canLaunchDeepLinkInBrowser())
                {
                    launchInBrowser()
                    signalSuccess()
                }
                else
                {
                    Timber.w("No destination for a deep link of type '${data.type}'")
                    signalError(CommandError.deepLinkFailure())
                }
            }
        }
    }

    private fun navigate(command: NavigationCommand)
    {
        sendNavigationCommand(command)
    }

    private fun switchTab(switch: (com.syrino.android.app.navigation.bottom.MainFragment) -> Unit)
    {
        val mainFragment = FragmentNavigator.getMainFragment()
        if (mainFragment == null)
        {
            signalError(CommandError.deepLinkFailure())
            return
        }
        switch(mainFragment)
        signalSuccess()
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

        /**
         * The link being followed, from the moment its destination is asked for until it shows.
         */
        private var current: DeepLinkContext? = null

        /**
         * The bundle token of the link being followed, if it has one.
         */
        @JvmStatic
        val bundleTokenOrNull: String?
            get() = current?.data?.bundleToken
    }
}
