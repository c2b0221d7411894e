package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.LabelSwitchViewBinding

/**
 * A switch drawn as a pill-shaped track with a word on it, for example "On" or "Off": the on text
 * sits at the start of a filled track, the off text at the end of a muted one.
 */
class LabelSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LabelSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val track = GradientDrawable().apply { cornerRadius = Float.MAX_VALUE }

    private var onText = MNString.EMPTY
    private var offText = MNString.EMPTY
    private var toggled = false

    init {
        binding.switchTrack.background = track
        render()
    }

    fun setOnText(text: MNString) {
        onText = text
        render()
    }

    fun setOffText(text: MNString) {
        offText = text
        render()
    }

    fun setToggle(toggled: Boolean) {
        this.toggled = toggled
        render()
    }

    private fun render() {
        binding.label.apply {
            setText(if (toggled) onText else offText)
            setTextColor(if (toggled) MNColor.textOnSuccessColor else MNColor.textSecondaryColor)
            layoutParams = (layoutParams as LayoutParams).apply {
                gravity = (if (toggled) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
            }
        }
        track.setColor((if (toggled) MNColor.fillSuccessColor else MNColor.fillSecondaryColor).get(context))
    }
}
