package com.syrino.android.features.media.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.FileViewLayoutBinding
import com.syrino.android.extensions.visible

/**
 * A file attachment shown by its icon and name, with a remove button while it can be edited.
 */
class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FileViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFileName(name: String) {
        binding.fileName.text = name
    }

    fun setFileNameTextColorRes(@ColorRes colorRes: Int) {
        binding.fileName.setTextColorRes(colorRes)
    }

    fun toggleRemoveButton(show: Boolean) {
        binding.removeButton.visible(show)
    }

    /** Tints the file icon with the standard icon colour. */
    fun setIconColor() {
        binding.fileIcon.setColorFilter(MNColor.iconColor.get(context), PorterDuff.Mode.SRC_IN)
    }
}
