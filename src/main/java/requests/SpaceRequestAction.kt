package requests

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.BaseAboutFragment
import timber.log.Timber

/**
 * Success handler of a request to join a space, started from [button] on the about screen
 * [fragment]; [kind] picks what the screen does with the answer.
 */
class SpaceRequestAction(
    val button: LegacyButtonModel,
    val ownableSpace: OwnableSpace?,
    val kind: Int,
    val fragment: BaseAboutFragment<*>,
) : MNAction {
    override fun runThrows() {
        when (kind) {
            // The request went out: the space counts as awaiting a host's answer, and the screen
            // shows that instead of the request button.
            27 -> {
                Timber.d("Join request sent for space %s", fragment.space.id)
                button.markIdle()
                ((ownableSpace ?: fragment.space) as? FlexSpace)?.hasPendingInviteRequest = true
                ToastUtil.showSuccess(R.string.join_request_sent)
                fragment.showPendingInviteState()
            }
            else -> {
                button.markIdle()
                fragment.showPendingInviteState()
            }
        }
    }
}
