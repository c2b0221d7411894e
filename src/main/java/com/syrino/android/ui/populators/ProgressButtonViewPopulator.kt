package com.syrino.android.ui.populators

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.syrino.android.R
import com.syrino.android.databinding.LoadingButtonLayoutBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible

/**
 * Sets up a round loading button (the `loading_button_layout` under [root]): the size of its round
 * image, its progress bar, and the check mark it shows once its work is done. Setters return this
 * populator so calls can be chained.
 */
class ProgressButtonViewPopulator(val root: View)
{
    private val binding = LoadingButtonLayoutBinding.bind(root)

    /** The round image is [sizeRes] wide and high. */
    fun setImageSize(@DimenRes sizeRes: Int): ProgressButtonViewPopulator = apply {
        resize(binding.iconCircularImage, sizeRes)
    }

    /** Shows or hides the progress bar. */
    fun showProgressBar(show: Boolean): ProgressButtonViewPopulator = apply {
        binding.progressBar.visible(show)
    }

    /** The progress bar is [sizeRes] wide and high. */
    fun setProgressBarSize(@DimenRes sizeRes: Int): ProgressButtonViewPopulator = apply {
        resize(binding.progressBar, sizeRes)
    }

    /** Tints the progress bar with the colour [colorRes]. */
    fun setProgressBarColorId(@ColorRes colorRes: Int): ProgressButtonViewPopulator = apply {
        val tint = ColorStateList.valueOf(ContextCompat.getColor(root.context, colorRes))
        binding.progressBar.indeterminateTintList = tint
        binding.progressBar.progressTintList = tint
    }

    /** Puts the check mark in the round image, shrunk to nothing, ready for [startImageAnimation]. */
    fun setCheckedCircleAnimation(): ProgressButtonViewPopulator = apply {
        binding.iconCircularImage.run {
            visible()
            setImageResource(R.drawable.ic_circle_check)
            scaleX = 0f
            scaleY = 0f
        }
    }

    /** Grows the round image to its full size, then runs [onEnd]. */
    fun startImageAnimation(onEnd: () -> Unit): ProgressButtonViewPopulator = apply {
        binding.iconCircularImage.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(CHECK_ANIMATION_DURATION_MS)
            .withEndAction { onEnd() }
            .start()
    }

    /** The round image shows the completed check mark at full size, with no progress bar. */
    fun setCompletedCheckedCircle(): ProgressButtonViewPopulator = apply {
        binding.progressBar.gone()
        binding.iconCircularImage.run {
            visible()
            setImageResource(R.drawable.ic_check_circle_32)
            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun resize(view: View, @DimenRes sizeRes: Int)
    {
        val size = root.resources.getDimensionPixelSize(sizeRes)
        view.layoutParams?.let { params ->
            params.width = size
            params.height = size
            view.layoutParams = params
        }
    }

    companion object
    {
        private const val CHECK_ANIMATION_DURATION_MS = 300L
    }
}
