package com.syrino.android.features.media.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.databinding.FileViewLayoutBinding
import com.syrino.android.extensions.visible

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

    /**
     * Shows the remove button, which runs [onRemove]; null hides it.
     */
    fun setOnRemoveClickListener(onRemove: (() -> Unit)?) {
        binding.removeButton.visible(onRemove != null)
        binding.removeButton.setOnClickListener { onRemove?.invoke() }
    }
}
