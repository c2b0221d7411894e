package com.syrino.android.features.media

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import com.syrino.android.R
import com.syrino.android.TechDebt
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.AssetData
import com.syrino.android.models.utils.ToastUtil
import java.io.FileNotFoundException
import timber.log.Timber

/**
 * Reads files the member picked on the device and downloads attached files to it.
 */
object AssetHandler {
    /** The mode to open a picked file for reading only. */
    const val FILE_READ_ONLY_MODE = "r"

    /** The largest file, in bytes, that may be uploaded as an image. */
    const val MAX_IMAGE_FILE_SIZE = 20L * 1024 * 1024

    /**
     * Whether a file of [size] bytes may be uploaded: not empty (an unreadable size is 0 or less)
     * and not above [MAX_IMAGE_FILE_SIZE].
     */
    @JvmStatic
    fun isValidFileSize(size: Long): Boolean = size in 1..MAX_IMAGE_FILE_SIZE

    /**
     * Opens the file at [uri] for reading, or null when it is gone or cannot be read.
     */
    @JvmStatic
    fun openFileDescriptor(uri: Uri): ParcelFileDescriptor? =
        try {
            TechDebt.getContext().contentResolver.openFileDescriptor(uri, FILE_READ_ONLY_MODE)
        } catch (e: FileNotFoundException) {
            Timber.w(e, "File not found: %s", uri)
            null
        } catch (e: SecurityException) {
            Timber.w(e, "File not readable: %s", uri)
            null
        }

    /**
     * Hands [asset] to the system's download manager, which saves it in the Downloads folder under
     * its name and shows its progress in a notification.
     */
    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) {
        val request = DownloadManager.Request(Uri.parse(asset.assetUrl))
            .setTitle(asset.name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, asset.name)
        if (asset.contentType.isNotBlank()) request.setMimeType(asset.contentType)
        Timber.d("Starting File Download: %s", asset.assetUrl)
        ToastUtil.showDefault(R.string.downloads_download_started)
        AppUtil.getDownloadService().enqueue(request)
    }
}
