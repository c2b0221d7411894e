package com.syrino.android.features.live.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.braveren.SpeakerControlListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.BadgeView

/**
 * A speaker getting ready to go on the air: the camera's picture, or the speaker's avatar while the
 * camera is off, with a button that turns the camera on and off and one that mutes and unmutes the
 * microphone. [micStateConsumer] hears every change of the microphone.
 */
class LiveSpeakerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isCameraEnabled = true

    var isMicActive = true

    var micStateConsumer: MNConsumer<Boolean> = MNConsumer { }

    /** Covers the camera's picture while the camera is off. */
    val cameraOffContainer = FrameLayout(context)

    val avatarView = AvatarView(context)

    private val cameraButton = BadgeView(context)
    private val micButton = BadgeView(context)

    init {
        cameraOffContainer.addView(avatarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(cameraOffContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cameraOffContainer.visibility = GONE
        avatarView.visibility = GONE

        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(cameraButton)
        buttons.addView(micButton)
        addView(buttons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        cameraButton.setRightIcon(R.drawable.ic_camera_on)
        micButton.setRightIcon(R.drawable.ic_mic_on)
        cameraButton.setOnClickListener(SpeakerControlListener(this, cameraButton, 0))
        micButton.setOnClickListener(SpeakerControlListener(this, micButton, 1))
    }
}
