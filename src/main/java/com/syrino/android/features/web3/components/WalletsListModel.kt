package com.syrino.android.features.web3.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The member's linked wallets as a list shows them, what picking one does, and what linking a new
 * one does (it gets the signed body, and an action to run once the request ended).
 */
class WalletsListModel : BaseComponentModel<WalletsListModel>() {
    val walletsList: LegacyIndexablePageableModel<Wallet> = Wallets()

    var selectedWallet: Wallet? = null

    var onWalletClicked: MNConsumer<Wallet>? = null

    var onCreateWallet: MNBiConsumer<CreateWalletBody, MNAction>? = null
}
