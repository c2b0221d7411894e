package com.syrino.android.presenters.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import timber.log.Timber

/**
 * Hands the user over to other apps: sharing a link, inviting people with a space's invite link,
 * writing a text message.
 */
object ExternalServiceHelper
{
    /**
     * Shares the invite link of [space] (the current network unless another is given), then runs
     * [onDone].
     */
    @JvmStatic
    @JvmOverloads
    fun invite(space: OwnableSpace = Network.current(), onDone: MNAction? = null)
    {
        AppUtil.launchShareCard(MBApplication.getContext(), space.inviteLink)
        MNCallback.safeInvoke(onDone)
    }

    /** Shares [text] from [fragment]'s screen. */
    @JvmStatic
    fun share(fragment: Fragment, text: String)
    {
        AppUtil.launchShareCard(fragment.requireContext(), text)
    }

    /** Opens the text messaging app on a message holding [message] to [phone]. */
    @JvmStatic
    fun openSmsApp(message: String, phone: String)
    {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phone)))
            .putExtra("sms_body", message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try
        {
            MBApplication.getContext().startActivity(intent)
        }
        catch (e: ActivityNotFoundException)
        {
            Timber.w(e, "No app to send a text message with")
        }
    }
}
