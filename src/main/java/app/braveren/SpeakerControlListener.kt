/*
 * Toggles either the camera or the microphone of a live speaker tile on each click, depending on
 * the mode fixed at construction. Each click reads the current flag from the speaker view, inverts
 * it, and sets the badge's right icon to the new state. A camera toggle also shows or hides the
 * camera-off container and avatar. A mic toggle also reports the new value through the speaker's
 * micStateConsumer.
 */
package app.braveren

import android.view.View
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.BadgeView

class SpeakerControlListener(speaker: LiveSpeakerView, badge: BadgeView, kind: Int) : View.OnClickListener {
    val speaker: LiveSpeakerView
    val badge: BadgeView
    /**
     * Mode 0 selects the camera branch; every other value, including negatives, falls to the
     * microphone branch.
     */
    val mode: Int

    override fun onClick(v: View) {
        val buttonView: BadgeView = badge
        when (mode) {
            0 -> {
                val cameraEnabled = speaker.isCameraEnabled
                val cameraOffContainer: FrameLayout = speaker.cameraOffContainer
                val avatarView: AvatarView = speaker.avatarView
                // Turning the camera off reveals the camera-off container and avatar in place of
                // the video, and turning it on hides both again, so the icon and the placeholder
                // stay in step with isCameraEnabled.
                if (cameraEnabled) {
                    speaker.isCameraEnabled = false
                    buttonView.setRightIcon(R.drawable.ic_camera_off)
                    cameraOffContainer.visible()
                    avatarView.visible()
                } else {
                    speaker.isCameraEnabled = true
                    buttonView.setRightIcon(R.drawable.ic_camera_on)
                    cameraOffContainer.gone()
                    avatarView.gone()
                }
            }
            else -> {
                if (speaker.isMicActive) {
                    // The flag is set before the consumer is called, so a consumer that reads
                    // isMicActive already sees the new value.
                    speaker.isMicActive = false
                    speaker.micStateConsumer.accept(false)
                    buttonView.setRightIcon(R.drawable.ic_mic_off)
                } else {
                    speaker.isMicActive = true
                    speaker.micStateConsumer.accept(true)
                    buttonView.setRightIcon(R.drawable.ic_mic_on)
                }
            }
        }
    }

    init {
        this.speaker = speaker
        this.badge = badge
        mode = kind
    }
}
