/*
 * Plays one live session full width. startActivity opens it with the session id as an extra;
 * onCreate puts the video view in a FrameLayout, then takes the session from the Spaces cache or
 * fetches it from the server. Either way play sets up the view and starts the stream. The
 * SubscriptionHandler methods give the fetch a context and report whether the activity can still
 * take its result.
 */
package com.syrino.android.features.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.live.views.ui.LiveVideoAvatarView
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/**
 * Watching a live session: its stream plays full width, with the creator's picture standing in
 * until the video shows. The session is loaded from the server when it is not loaded yet.
 */
class LiveSpaceActivity : AppCompatActivity(), SubscriptionHandler {

    companion object {
        const val ARGUMENT_LIVE_SPACE_ID = "live_space_id"

        /** Opens live session [liveSpaceId] from the main activity. */
        @JvmStatic
        fun startActivity(liveSpaceId: Long) {
            // Launched from the main activity, so callers need no context of their own.
            val activity = MBApplication.getMainActivity()
            activity.startActivity(
                Intent(activity, LiveSpaceActivity::class.java).putExtra(ARGUMENT_LIVE_SPACE_ID, liveSpaceId)
            )
        }
    }

    private lateinit var video: LiveVideoAvatarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        video = LiveVideoAvatarView(this)
        setContentView(FrameLayout(this).apply {
            addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })

        // Without the extra the id is -1, which is still used for the lookup and the fetch.
        val liveSpaceId = intent.getLongExtra(ARGUMENT_LIVE_SPACE_ID, -1)
        // A cached space that is not a LiveSpace counts as not loaded and is fetched.
        val loaded = Spaces.get(liveSpaceId) as? LiveSpace
        if (loaded != null) {
            play(loaded)
        } else {
            // A failed fetch shows the error and closes the activity through the dialog's
            // callback, so no empty player is left open.
            LiveSpace.forceFetch(this, liveSpaceId, { play(it) }, { error -> DialogUtil.showError(error) { finish() } })
        }
    }

    override fun getViewContext(): Context = this

    /**
     * Unavailable once finishing or destroyed.
     */
    override fun isViewAvailable(): Boolean = !isFinishing && !isDestroyed

    /**
     * Layout values go in before updateLayout, and the player starts last, once the view is sized.
     */
    private fun play(liveSpace: LiveSpace) {
        title = liveSpace.name
        video.aspectRatio = liveSpace.aspectRatio
        video.setLivespaceId(liveSpace.id)
        video.setFallbackAvatar(liveSpace.creator.avatarUrl)
        // Height is screen width over the aspect ratio: a 1080 px wide screen and a 16:9 ratio
        // give 1080 / 1.777… = 607.5, truncated to 607.
        video.setFixedHeight(resources.displayMetrics.widthPixels.let { (it / liveSpace.aspectRatio).toInt() })
        video.updateLayout()
        video.initializePlayer(liveSpace.url.toUri())
    }
}
