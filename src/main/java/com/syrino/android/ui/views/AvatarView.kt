package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A member's or space's picture, round or a rounded square ([styleModel]), at one of the
 * [AvatarSize]s, loaded from its URL.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** How the picture is outlined. */
    inner class StyleModel {
        var avatarShape: SingleAvatarShape = SingleAvatarShape.CIRCLE
            set(value) {
                field = value
                applyShape()
            }
    }

    private val imageView = AsyncShapeableImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var size: AvatarSize? = null

    val styleModel = StyleModel()

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        applyShape()
    }

    /**
     * The member shown and what of their live state the view follows; [refreshData] draws it.
     */
    var model: Avatar = Avatar.createForPerson(PersonThinData())

    /** Draws the picture of the member of [model]. */
    fun refreshData() {
        setAvatarUrl(model.avatarUrl)
    }

    fun setAvatarUrl(url: String) {
        imageView.load(url)
    }

    fun setSize(size: AvatarSize) {
        this.size = size
        applyShape()
        requestLayout()
    }

    /** A set size wins over the layout; with none, a wrapping avatar takes [DEFAULT_SIZE]. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val avatarSize = size ?: DEFAULT_SIZE.takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY }
        if (avatarSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val spec = MeasureSpec.makeMeasureSpec(avatarSize.getDimenFromAvatarSize(this), MeasureSpec.EXACTLY)
            super.onMeasure(spec, spec)
        }
    }

    private fun applyShape() {
        val corner = when (styleModel.avatarShape) {
            SingleAvatarShape.CIRCLE -> RelativeCornerSize(0.5f)
            SingleAvatarShape.SQUARE -> AbsoluteCornerSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (size ?: DEFAULT_SIZE).cornerRadius, resources.displayMetrics)
            )
        }
        imageView.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(corner).build()
    }

    private companion object {
        val DEFAULT_SIZE = AvatarSize.SIZE_40
    }
}
