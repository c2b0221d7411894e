package com.syrino.android.features.payments.screens

import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Reminds the member that a payment of theirs did not go through, with the way to their purchases,
 * where they update the billing details.
 */
class PastDuePopup : FullComponentFragment(), DisableSpaceContext {

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.badge_past_due))).attachToFragment(this)
        addBodyComponent(
            TextComponent(TextModel().setText(User.current().getPastDueBillingInfoText(this)).setStyleResourceId(R.style.body))
                .withHorizontalMarginsRes(R.dimen.s)
                .withTopMarginRes(R.dimen.m)
        )
        addBodyComponent(
            LegacyButtonComponent(LegacyButtonModel().setTitle(R.string.billing_update_information).setOnClickHandler {
                SettingsPurchasesFragment().show()
            }).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.l)
        )
    }

    companion object {
        /** The popup, or null when no payment of the member is past due. */
        @JvmStatic
        fun create(): PastDuePopup? = if (User.current().hasPastDueSubscription()) PastDuePopup() else null
    }
}
