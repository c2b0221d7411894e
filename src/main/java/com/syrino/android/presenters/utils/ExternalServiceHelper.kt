package com.syrino.android.presenters.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.dialogs.MBDialog
import java.io.File
import java.io.FileOutputStream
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

    /**
     * Opens the camera app from [dialog] to take a photo; the photo, saved in the app's cache,
     * goes to [onPhoto] as a file Uri, or null when none was taken.
     */
    @JvmStatic
    fun openCameraToTakePhoto(dialog: MBDialog, onPhoto: MNConsumer<in Uri?>)
    {
        dialog.setActivityResultHandler { requestCode, resultCode, data ->
            if (requestCode != REQUEST_TAKE_PHOTO) return@setActivityResultHandler
            val bitmap = if (resultCode == Activity.RESULT_OK) data?.extras?.get("data") as? Bitmap else null
            if (bitmap == null)
            {
                onPhoto.accept(null)
                return@setActivityResultHandler
            }
            val file = File(MBApplication.getContext().cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onPhoto.accept(Uri.fromFile(file))
        }
        try
        {
            dialog.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO)
        }
        catch (e: ActivityNotFoundException)
        {
            Timber.w(e, "No camera app")
            onPhoto.accept(null)
        }
    }

    private const val REQUEST_TAKE_PHOTO = 4107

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
