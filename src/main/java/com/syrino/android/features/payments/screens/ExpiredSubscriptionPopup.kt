/*
 * Shows a popup telling the member that their subscription to a space has ended. The space comes
 * from the argument that create stores. The renew button loads the bundle of the space's suggested
 * plan. Because that plan is picked, the launcher then opens the wallet choice for buying it, not
 * the plans' about page.
 */
package com.syrino.android.features.payments.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Tells the member their subscription to a space ended, with the way to renew it (the about page
 * of the space's suggested plan).
 */
class ExpiredSubscriptionPopup : FullComponentFragment(), DisableSpaceContext {

    /**
     * Without the argument (a popup not made by create), this falls back to FlexSpace.EMPTY, so
     * the message names that empty space.
     */
    fun getSpace(): FlexSpace = getArgumentSafe(KEY_SPACE, FlexSpace.EMPTY)

    /** The plan suggested for renewing. */
    val plan: PlanData
        get() = getSpace().suggestedPlan

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g4_subscription_expired_title))).attachToFragment(this)
        addBodyComponent(
            TextComponent(TextModel().setText(resolveString(R.string.g4_subscription_expired_message, getSpace().name).toMNString()).setStyleResourceId(R.style.body))
                .withHorizontalMarginsRes(R.dimen.s)
                .withTopMarginRes(R.dimen.m)
        )
        addBodyComponent(
            LegacyButtonComponent(LegacyButtonModel().setTitle(R.string.g4_renew).setOnClickHandler {
                // forBundle(plan) takes the plan's bundleId and picks the plan. withSpinner keeps
                // the dark loading dialog up until the bundle loads or fails. Since no error
                // handler is set, a failure shows the error dialog.
                PlanAboutLauncher.forBundle(plan).withSpinner(true).go()
            }).withHorizontalMarginsRes(R.dimen.s).withTopMarginRes(R.dimen.l)
        )
    }

    companion object {
        private const val KEY_SPACE = "space"

        @JvmStatic
        fun create(space: FlexSpace): ExpiredSubscriptionPopup = ExpiredSubscriptionPopup().apply {
            arguments = Bundle().apply { putSerializable(KEY_SPACE, space) }
        }
    }
}
