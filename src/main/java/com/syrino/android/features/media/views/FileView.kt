package com.syrino.android.features.media.views

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.AssetData
import com.syrino.android.databinding.FileViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.models.utils.ToastUtil

/**
 * A file to download: its name and a subtitle (its size or type), and a button to remove it while
 * it is being attached.
 */
class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: FileViewLayoutBinding = FileViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFile(name: String, subtitle: String) {
        binding.fileName.text = name
        binding.subtitle.text = subtitle
        binding.subtitle.visible(subtitle.isNotBlank())
    }

    fun setFileName(name: String) {
        binding.fileName.text = name
    }

    fun setFileNameTextColorRes(@ColorRes colorRes: Int) {
        binding.fileName.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** Paints the file icon in the current network's button color. */
    fun setIconColor() {
        binding.fileIcon.setForegroundColor(Network.current().theme.buttonColor)
    }

    fun toggleRemoveButton(visible: Boolean) {
        binding.removeButton.visible(visible)
    }

    /**
     * A tap downloads [asset] into the device's downloads, under its name, and says the download
     * has started.
     */
    fun setDefaultClickListener(asset: AssetData) {
        setOnClickListener {
            val request = DownloadManager.Request(Uri.parse(asset.assetUrl))
                .setTitle(asset.name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, asset.name)
            AppUtil.getDownloadService().enqueue(request)
            ToastUtil.showDefault(R.string.downloads_download_started)
        }
    }

    /**
     * Shows the remove button, which runs [onRemove]; null hides it.
     */
    fun setOnRemoveClickListener(onRemove: (() -> Unit)?) {
        binding.removeButton.visible(onRemove != null)
        binding.removeButton.setOnClickListener { onRemove?.invoke() }
    }
}
