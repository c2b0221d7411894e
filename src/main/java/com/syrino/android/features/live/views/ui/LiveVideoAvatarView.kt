package com.syrino.android.features.live.views.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.Dimension
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.ui.views.AsyncShapeableImageView

import timber.log.Timber

/**
 * A small live video of a live space, as in a space's header: it plays the space's stream muted
 * or not, at the stream's aspect ratio and a fixed height, inside a rounded border. Until the
 * first frame shows, and whenever playback fails, the space's avatar stands in for the video.
 */
class LiveVideoAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Width over height of the video, for example 0.5625 for a portrait 9:16 stream. */
    var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    /** When set before [initializePlayer], the player picks no video track above standard definition. */
    var shouldUseLowDefinition: Boolean = false

    private val surfaceView = TextureView(context)
    private val fallbackView = AsyncShapeableImageView(context)
    private val frame = GradientDrawable()

    @Dimension private var fixedHeight = 0
    private var mediaUri: Uri? = null
    private var livespaceId: Long = -1
    private var muted = false
    private var player: ExoPlayer? = null

    init {
        frame.cornerRadius = resources.getDimension(R.dimen.live_video_corner_radius)
        background = frame
        clipToOutline = true
        val inset = resources.getDimensionPixelSize(R.dimen.live_video_border_width)
        setPadding(inset, inset, inset, inset)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(fallbackView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        fallbackView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /** The height the view takes at the next [updateLayout]; its width follows from [aspectRatio]. */
    fun setFixedHeight(@Dimension height: Int) {
        fixedHeight = height
    }

    /** A TextureView takes no background: the fallback behind it shows the color. */
    fun setSurfaceBackgroundColor(color: MNColor) {
        fallbackView.setBackgroundColor(color.get(context))
    }

    fun setBorderColor(color: MNColor) {
        frame.setColor(color.get(context))
    }

    fun setFallbackAvatar(url: String) {
        fallbackView.load(url)
    }

    fun setMediaUri(uri: Uri) {
        mediaUri = uri
    }

    fun setLivespaceId(id: Long) {
        livespaceId = id
    }

    /** Starts playing [uri] from a new player, releasing the one playing before. */
    fun initializePlayer(uri: Uri) {
        releasePlayer()
        mediaUri = uri
        fallbackView.visible()
        player = ExoPlayer.Builder(context).build().also { exoPlayer ->
            if (shouldUseLowDefinition) {
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
                    .buildUpon()
                    .setMaxVideoSizeSd()
                    .build()
            }
            exoPlayer.setVideoTextureView(surfaceView)
            exoPlayer.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    fallbackView.gone()
                }

                override fun onPlayerError(error: PlaybackException) {
                    Timber.w(error, "Live video of live space $livespaceId failed to play $mediaUri")
                    fallbackView.visible()
                }
            })
            exoPlayer.volume = if (muted) 0f else 1f
            exoPlayer.setMediaItem(MediaItem.fromUri(uri))
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    fun setMute(mute: Boolean) {
        muted = mute
        player?.volume = if (mute) 0f else 1f
    }

    /** Applies the fixed height and aspect ratio set before. */
    fun updateLayout() {
        if (fixedHeight > 0) {
            val params = layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.height = fixedHeight
            params.width = (fixedHeight * aspectRatio).toInt()
            layoutParams = params
        }
        requestLayout()
    }

    /** The player is let go when the view leaves the window; [initializePlayer] starts a new one. */
    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private companion object {
        const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }
}
