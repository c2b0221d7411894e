package com.syrino.android.features.live.views.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.Dimension
import com.syrino.android.app.models.colors.MNColor

/**
 * The frame that holds the video of a live space in the live gallery's cards. It plays the stream
 * [mediaUri] through a [LiveVideoAvatarView], which shows the [fallbackAvatar] until the video
 * does; the stream starts at the next [updateLayout] after it was set.
 */
class LiveVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val video = LiveVideoAvatarView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The stream being played, so a new [mediaUri] is started once. */
    private var playingUri: Uri? = null

    var aspectRatio: Float
        get() = video.aspectRatio
        set(value) { video.aspectRatio = value }

    var mediaUri: Uri? = null

    var livespaceId: Long = -1
        set(value) {
            field = value
            video.setLivespaceId(value)
        }

    var fallbackAvatar: String = ""
        set(value) {
            field = value
            video.setFallbackAvatar(value)
        }

    var shouldUseLowDefinition: Boolean
        get() = video.shouldUseLowDefinition
        set(value) { video.shouldUseLowDefinition = value }

    var surfaceBackgroundColor: MNColor? = null
        set(value) {
            field = value
            value?.let { video.setSurfaceBackgroundColor(it) }
        }

    var mute: Boolean = false
        set(value) {
            field = value
            video.setMute(value)
        }

    /** The height the video takes at the next [updateLayout]; its width follows from [aspectRatio]. */
    fun setFixedHeight(@Dimension height: Int) {
        video.setFixedHeight(height)
    }

    /** Applies the size set before and starts the stream if it changed. */
    fun updateLayout() {
        video.updateLayout()
        val uri = mediaUri
        if (uri != null && uri != playingUri) {
            playingUri = uri
            video.initializePlayer(uri)
        }
    }

    override fun onDetachedFromWindow() {
        // The inner view lets its player go; the stream starts again at the next updateLayout.
        playingUri = null
        super.onDetachedFromWindow()
    }
}
