package course

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.legacy.BroadcastUtil
import java.io.Serializable

/**
 * Success action of marking a space's table of contents seen, chosen by [kind]: kind 0 tells the
 * listeners that the space's coursework activity changed.
 */
class TableOfContentsSeenCallback(
    val viewModel: TableOfContentsFragmentViewModel,
    val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            // The broadcast bundle carries only the space id, as the fragment's own refresh does.
            else -> BroadcastUtil.sendLocalBroadcast(
                "event:data:coursework_activity",
                Bundle().withSpaceId(viewModel.space.id)
            )
        }
    }
}
