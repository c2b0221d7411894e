/*
 * Consumes a table-of-contents load result or error, depending on kind. The success path chains
 * into a space refresh. It passes along a post-refresh action of kind 2, which lands in that
 * action's else branch and ends the refresh, plus a new callback of kind 1 for this class's error
 * branch. The error path ends the refresh itself.
 */
package app.ui.spaces

import app.ui.actions2.UiCallbackAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

// kind 0 refreshes the space, any other kind handles a refresh error
class TableOfContentsRefreshCallback(
    private val fragment: TableOfContentsFragment,
    private val kind: Int,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            0 -> {
                (t as TableOfContentsComposite)
                fragment.space.refresh(
                    fragment,
                    UiCallbackAction(29, TableOfContentsPostRefreshAction(fragment, 2), fragment),
                    TableOfContentsRefreshCallback(fragment, 1)
                )
            }

            else -> {
                // After this cast, t is smart-cast, so showError receives it as a CommandError.
                t as CommandError
                DialogUtil.showError(t)
                fragment.refreshLayout().setIsRefreshing(false)
                (fragment.refreshLayout().model as TableOfContentsModel).markIdle()
            }
        }
    }
}
