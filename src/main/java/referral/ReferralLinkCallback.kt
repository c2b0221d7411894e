package referral

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.ui.utils.DialogUtil

/**
 * The answer to a referral link request made from an avatar detail card: the invite button stops
 * spinning; kind 2 offers the link to share, kind 0 shows the error.
 */
class ReferralLinkCallback(val binding: ComponentAvatarDetailBinding, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(t: Any?) {
        binding.inviteButton.showSpinner(false)
        when (kind) {
            2 -> AppUtil.launchShareCard(binding.root.context, t as String)
            else -> DialogUtil.showError(t as CommandError)
        }
    }
}
