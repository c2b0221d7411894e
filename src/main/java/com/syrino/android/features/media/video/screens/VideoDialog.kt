/*
 * Builds a full-screen player for the URL passed in the arguments. onCreateView adds a PlayerView
 * to the layout and creates an ExoPlayer. It listens for playback errors, loads the URL and starts
 * preparing, then keeps the player so that onDestroyView can release it. A new view builds a new
 * player.
 */
package com.syrino.android.features.media.video.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.consumers.ClickDispatcher
import app.handlers.ActionConsumer
import com.syrino.android.databinding.VideoDialogBinding
import com.syrino.android.ui.dialogs.MBDialog

/**
 * Plays one video over the whole screen. A tap beside the player closes it; a video that cannot
 * play shows its error, and closing the error closes the dialog.
 */
class VideoDialog : MBDialog()
{
    /**
     * Read lazily on first use in onCreateView; a missing key becomes an empty string rather than
     * null, and requireArguments throws if the dialog has no arguments.
     */
    private val videoUrl: String by lazy { requireArguments().getString(ARGUMENT_VIDEO_URL).orEmpty() }
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = VideoDialogBinding.inflate(inflater, container, false)
        // ClickDispatcher receives this dialog.
        binding.root.setOnClickListener(ClickDispatcher(this, 1))
        val playerView = PlayerView(requireContext())
        binding.videoDialog.addView(playerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        exoPlayer.addListener(object : Player.Listener
        {
            override fun onPlayerError(error: PlaybackException)
            {
                // Errors are handed to ActionConsumer with this dialog; a null message becomes an
                // empty string.
                ActionConsumer(this@VideoDialog, 0).accept(error.message.orEmpty())
            }
        })
        playerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
        // The player's view is attached first, and playWhenReady is set before prepare, so
        // playback starts by itself once the media is ready.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        player = exoPlayer
        // No views are bound through ButterKnife here, so the inherited unbinder is set to
        // ButterKnife's no-op one.
        mUnbinder = butterknife.Unbinder.EMPTY
        return binding.root
    }

    override fun onDestroyView()
    {
        // Released before the base teardown and then cleared, so a second call does not release it
        // again and the dialog keeps no reference to a released player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object
    {
        // Key of the arguments bundle under which the opener must put the video's address.
        private const val ARGUMENT_VIDEO_URL = "video_url"
    }
}
