package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.webui.WebUiNavigator

import java.io.Serializable

/**
 * Clicks on a space's management rows selected by [kind]: 1 opens the space's management pages
 * in the web UI, themed by the space.
 */
class GroupManagementHandler(val kind: Int, val space: OwnableSpace) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            1 -> WebUiNavigator.inSpace(space).settings().show()
        }
    }
}
