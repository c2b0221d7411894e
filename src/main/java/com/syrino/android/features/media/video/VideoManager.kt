package com.syrino.android.features.media.video

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.data.models.VideoSource
import com.syrino.android.models.utils.ToastUtil
import timber.log.Timber

/**
 * Plays videos: a [VideoSource] opens in the device's video player.
 */
object VideoManager {

    /** Plays [source] from [context]; a video without an address, or no player, shows an error. */
    @JvmStatic
    fun launch(context: Context, source: VideoSource) {
        if (source.url.isBlank()) {
            Timber.w("Cannot play %s: no address", source)
            ToastUtil.showError(R.string.error_asset_type_not_supported)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source.url), "video/*")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No player for %s", source)
            ToastUtil.showError(R.string.error_asset_type_not_supported)
        }
    }

    /** Plays [source] from [fragment]'s screen. */
    @JvmStatic
    fun launch(fragment: Fragment, source: VideoSource) = launch(fragment.requireContext(), source)
}
