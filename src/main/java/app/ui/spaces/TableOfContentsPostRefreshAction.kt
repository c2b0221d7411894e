/*
 * Runs one of three follow-up steps for a table-of-contents fragment, chosen by kind. Kind 0
 * signals the refresh layout to refresh. Kind 1 clears the new-coursework flag and sends a local
 * coursework-activity broadcast carrying the space id. Any other kind ends a refresh in progress.
 */
package app.ui.spaces

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.legacy.BroadcastUtil
import java.io.Serializable

class TableOfContentsPostRefreshAction(
    private val fragment: TableOfContentsFragment,
    private val kind: Int,
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            0 -> {
                fragment.refreshLayout().signalOnRefresh()
            }

            1 -> {
                fragment.courseViewModel().clearHasNewCourseworkFlag()
                // A fresh, empty Bundle receives only the space id before the broadcast.
                val bundle = Bundle()
                BroadcastUtil.sendLocalBroadcast(
                    "event:data:coursework_activity",
                    bundle.withSpaceId(fragment.space.id)
                )
            }

            else -> {
                // Clears loading before stopping the spinner and marking the model idle.
                fragment.setLoading(false)
                // The model cast below assumes the refresh layout holds a TableOfContentsModel,
                // and throws ClassCastException otherwise.
                fragment.refreshLayout().setIsRefreshing(false)
                (fragment.refreshLayout().model as TableOfContentsModel).markIdle()
            }
        }
    }
}
