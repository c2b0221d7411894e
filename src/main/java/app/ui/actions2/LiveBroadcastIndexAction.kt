package app.ui.actions2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Follow-up of a live broadcast step bound to [fragment], run as the success action or the error
 * consumer of joining a broadcast; [kind] selects the step: 16, 21 and 27 end a join that worked,
 * 17 and 22 a join that failed, and any other kind declines the pending invite.
 */
class LiveBroadcastIndexAction(
    @JvmField val fragment: LiveBroadcastFragment,
    @JvmField val kind: Int
) : MNAction, MNConsumer<Any?>, Serializable {
    override fun runThrows() = handle(null)

    override fun acceptThrows(result: Any?) = handle(result)

    private fun handle(result: Any?) {
        when (kind) {
            // The loading dialog of the join closes and the broadcast shows its speaker layout.
            16, 21, 27 -> {
                LoadingDialog.close()
                fragment.broadcastActive = true
                fragment.showSpeakerLayout(fragment.liveBroadcast().isSpeaker)
            }

            // The join failed: its error is shown and the setup screen comes back.
            17, 22 -> {
                LoadingDialog.close()
                if (result is CommandError) {
                    DialogUtil.showError(result)
                }
                fragment.showBroadcastSetup()
            }

            else -> {
                fragment.liveBroadcast().declineInvite(fragment)
                fragment.invitePending = false
            }
        }
    }
}
