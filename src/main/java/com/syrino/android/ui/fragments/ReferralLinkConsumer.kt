/*
 * Handles the result of a referral link request for the about screen's share button. Index 0 takes
 * ReferralLinkData and shares its link, and any other index takes a CommandError, shows it in a
 * dialog and logs it.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

class ReferralLinkConsumer(val model: LegacyButtonModel, val fragment: BaseAboutFragment<*>, val index: Int) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(component: Any?) {
        val fragment = fragment
        val model = model
        // Both paths first mark the button idle, which ends the busy state set by
        // AboutFragmentActionConsumer index 5 before the request.
        if (index != 0) {
            val e = component as CommandError
            model.markIdle()
            DialogUtil.showError(e)
            Timber.e("Request Access Failed for Space: %d because %s", fragment.space.id, e.message)
        } else {
            val referralLinkData = component as ReferralLinkData
            model.markIdle()
            ExternalServiceHelper.share(fragment, referralLinkData.referralLink)
        }
    }
}
