package com.syrino.android.features.web3.components

import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One linked wallet in a wallets list; busy while the wallet is being used.
 */
class WalletListItemModel(val wallet: Wallet) : BaseComponentModel<WalletListItemModel>()
