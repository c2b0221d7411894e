package com.syrino.android.features.web3.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The confirmation of buying a token-gated [plan] of [bundle] with [wallet]; confirming hands an
 * action that returns the button to idle to [onConfirmClickHandler].
 */
class ConfirmWalletModel(
    var bundle: BundleData = BundleData(),
    var plan: PlanData = PlanData(),
    var wallet: Wallet = Wallet()
) : BaseComponentModel<ConfirmWalletModel>() {
    var onConfirmClickHandler: MNConsumer<MNAction>? = null
}
