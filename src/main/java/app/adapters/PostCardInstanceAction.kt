package app.adapters

import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.feed.models.PostCard
import java.io.Serializable

/**
 * The two answers of the single-or-all-instances dialog for sharing a recurring event's card:
 * [kind] 0 shares this instance, 1 the whole series.
 */
class PostCardInstanceAction(val context: Any?, val card: Any?, val kind: Int) : MNAction, Serializable {

    override fun runThrows() {
        val postCard = card as PostCard
        when (kind) {
            0 -> AppUtil.launchShareCard(context as Context, postCard.shareLink)
            // Every instance's link leads to the series, so the same link is shared.
            else -> AppUtil.launchShareCard(context as Context, postCard.shareLink)
        }
    }
}
