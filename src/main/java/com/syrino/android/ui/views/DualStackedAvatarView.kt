package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.visible
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * Two avatars, the right one overlapping the lower right quarter of the left one, for example a network's
 * avatar and the avatar of one of its spaces. A side with a blank URL is hidden.
 */
class DualStackedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftImage = avatarImage(0)
    private val rightImage = avatarImage(dp(AVATAR_DP) / 2).apply {
        val border = dp(BORDER_DP)
        setPadding(border / 2, border / 2, border / 2, border / 2)
        setBorderColor(MNColor.surfaceColor.get(context))
        setBorderWidth(border)
        borderEnabled = true
    }

    init {
        addView(leftImage)
        addView(rightImage)
    }

    fun setLeftImageUrl(url: String) = setUrl(leftImage, url)

    fun setRightImageUrl(url: String) = setUrl(rightImage, url)

    fun setLeftImageShape(shape: SingleAvatarShape) = leftImage.setShape(shape)

    fun setRightImageShape(shape: SingleAvatarShape) = rightImage.setShape(shape)

    private fun setUrl(image: AsyncShapeableImageView, url: String) {
        image.visible(url.isNotBlank())
        if (url.isNotBlank()) image.load(url)
    }

    /** An avatar [offset] pixels right of and below the top left corner. */
    private fun avatarImage(offset: Int) = AsyncShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(dp(AVATAR_DP), dp(AVATAR_DP), Gravity.TOP or Gravity.START).apply {
            marginStart = offset
            topMargin = offset
        }
        setShape(SingleAvatarShape.CIRCLE)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val AVATAR_DP = 32f
        const val BORDER_DP = 2f
    }
}
