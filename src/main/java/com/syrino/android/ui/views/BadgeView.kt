/*
 * Inflates its layout into itself and draws its fill with one GradientDrawable that each
 * setBadgeModel call reconfigures: height, corner radius, colour and stroke. The left icon slot
 * serves either as the live dot or as the model's icon. The pulse animator is the one piece of
 * running state. It is stopped at the start of every setBadgeModel call and on detach, so at most
 * one pulse runs. The right icon, right border and avatar have their own setters, and
 * setBadgeModel leaves them alone.
 */
package com.syrino.android.ui.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.BadgeSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.databinding.BadgeViewLayoutBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A small rounded label: an optional icon and a title on a coloured fill, as a [BadgeModel]
 * describes it. A live badge leads with a dot, which pulses while the model asks for it. A
 * coloured strip can mark the badge's right edge, and an icon can follow the title.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BadgeViewLayoutBinding
    /**
     * This one drawable is the badge background, and every setBadgeModel call overwrites its
     * radius, colour and stroke.
     */
    private val fill = GradientDrawable()
    /**
     * Null whenever no pulse is running.
     */
    private var pulse: ObjectAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = BadgeViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        background = fill
        val padding = resources.getDimensionPixelSize(R.dimen.badge_horizontal_padding)
        setPaddingRelative(padding, 0, padding, 0)
        // Every optional part starts hidden. setBadgeModel only manages the title and the left
        // icon, so the others stay hidden until their setters are called.
        binding.avatarImageView.gone()
        binding.leftIconImageView.gone()
        binding.rightIconImageView.gone()
        binding.rightBorderLayout.gone()
        // Applies a default model so the fill and title have values before any caller sets one.
        setBadgeModel(BadgeModel())
    }

    fun setBadgeModel(model: BadgeModel) {
        // Stops any earlier pulse first. A model that is not live or not pulsing must not keep the
        // old animation, and startPulse would otherwise overwrite the reference while the old
        // animator keeps running.
        stopPulse()
        // For example, a size 24 dp high on a screen of density 2 gives 48 px and a 24 px corner
        // radius, so the ends are semicircles.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.size.height.value, resources.displayMetrics)
        minimumHeight = height.toInt()
        fill.cornerRadius = height / 2
        fill.setColor(model.backgroundColor.get(context))
        if (model.borderColor.isNotEmpty()) {
            fill.setStroke(resources.getDimensionPixelSize(R.dimen.badge_border_width), model.borderColor.get(context))
        } else {
            // A zero width clears a stroke left by an earlier model.
            fill.setStroke(0, 0)
        }

        binding.titleTextView.apply {
            setText(model.title)
            setTextColor(model.titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFor(model.size))
            visible(model.title.isNotBlank())
        }

        binding.leftIconImageView.apply {
            // A live model wins over an icon: when both apply, only the dot shows.
            when {
                model.isLive -> {
                    setImageDrawable(GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(model.titleColor.get(context))
                        val side = resources.getDimensionPixelSize(R.dimen.badge_live_dot)
                        setSize(side, side)
                    })
                    // Clears any tint that an earlier icon model put on this view, so the dot
                    // keeps the title colour.
                    clearColorFilter()
                    visible()
                    if (model.isPulsing) startPulse()
                }
                model.hasIcon() -> {
                    setImageResource(model.iconRes)
                    if (model.iconColor.isNotEmpty()) {
                        // SRC_IN keeps the icon's shape and replaces its colours with the given
                        // one.
                        setColorFilter(model.iconColor.get(context), PorterDuff.Mode.SRC_IN)
                    } else {
                        clearColorFilter()
                    }
                    visible()
                }
                else -> gone()
            }
        }
    }

    /**
     * Changes only the text. Colour and size stay as the last model set them.
     */
    fun setTitle(title: String) {
        binding.titleTextView.text = title
        binding.titleTextView.visible(title.isNotBlank())
    }

    /** An icon after the title; 0 removes it. */
    fun setRightIcon(@DrawableRes iconRes: Int) {
        binding.rightIconImageView.setImageResource(iconRes)
        binding.rightIconImageView.visible(iconRes != 0)
    }

    /** Marks the badge's right edge with [color]; an empty colour removes the mark. */
    fun setRightBorderColor(color: MNColor) {
        binding.rightBorderLayout.apply {
            // The border keeps a fixed width from the dimension and stretches to the badge's full
            // height.
            layoutParams = (layoutParams as LayoutParams).apply {
                width = resources.getDimensionPixelSize(R.dimen.badge_right_border_width)
                height = LayoutParams.MATCH_PARENT
            }
            // An empty colour leaves the old background in place and only hides the view.
            if (color.isNotEmpty()) setBackgroundColor(color.get(context))
            visible(color.isNotEmpty())
        }
    }

    /** The badge's title; setting it shows the title, or hides it when blank. */
    var text: String
        get() = binding.titleTextView.text.toString()
        set(value) = setTitle(value)

    /**
     * Leads the title with the image at [imageUrl] cut to [shape]; while it loads, or without an
     * image, the shape is filled with the header colour of [theme].
     */
    fun setLeftIcon(shape: SingleAvatarShape, imageUrl: String, theme: ThemeData) {
        // Hides the left icon so that it and the avatar do not both lead the title. A later
        // setBadgeModel can show the left icon again, because it does not touch the avatar.
        binding.leftIconImageView.gone()
        binding.avatarImageView.apply {
            setShape(shape)
            load(imageUrl, ColorDrawable(theme.headerColor.get(context)))
            visible()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator before the view leaves the window and sets the dot back to
        // full opacity.
        stopPulse()
        super.onDetachedFromWindow()
    }

    private fun startPulse() {
        // The alpha goes from 1 down to 0.3 and back. Each leg takes 600 ms, so one full pulse
        // lasts 1.2 s.
        pulse = ObjectAnimator.ofFloat(binding.leftIconImageView, ALPHA, 1f, PULSE_MIN_ALPHA).apply {
            duration = PULSE_MILLIS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun stopPulse() {
        pulse?.cancel()
        pulse = null
        // Resets the alpha, because a cancel can stop the animation halfway and leave the dot
        // faded.
        binding.leftIconImageView.alpha = 1f
    }

    /**
     * Sizes in sp. The when covers every BadgeSize, so a new size will not compile until it is
     * given one.
     */
    private fun textSizeFor(size: BadgeSize): Float = when (size) {
        BadgeSize.TINY -> 10f
        BadgeSize.SMALL -> 12f
        BadgeSize.MEDIUM -> 14f
    }

    private companion object {
        const val PULSE_MILLIS = 600L
        const val PULSE_MIN_ALPHA = 0.3f
    }
}
