/*
 * A popup settings screen that lists the member's wallets. Adding a wallet goes through a header
 * initializer bound to this fragment and the list model. Tapping a wallet opens a dialog; only
 * confirm passes the wallet on, together with a reload action, to a dispatcher that holds this
 * fragment and an index. Cancel changes nothing.
 */
package com.syrino.android.features.web3.screens

import app.consumers.DispatchBiConsumer
import app.consumers.HeaderComponentInitializer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * The member's linked crypto wallets, from the settings: tapping one offers to unlink it.
 */
class WalletManagementFragment : FullComponentFragment(), DisableSpaceContext {

    val walletsComponent = WalletsListComposite(WalletsListModel())

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g4_wallets_title))).attachToFragment(this)
        val model = walletsComponent.model
        model.onCreateWallet = HeaderComponentInitializer(this, model, 18)
        model.onWalletClicked = MNConsumer { wallet ->
            val reload = MNAction {
                model.walletsList.clear()
                (model.walletsList as Wallets).setHasNext(true)
                model.markDirty()
                walletsComponent.renderAndPopulate()
            }
            // The action is created for the wallet tapped, but it is only dispatched from the
            // confirm button.
            DialogUtil.showInfo(R.string.g4_unlink_wallet_title, R.string.g4_unlink_wallet_message,
                ActionWithTitle(R.string.common_cancel, MNAction { }),
                ActionWithTitle(R.string.common_confirm, MNAction { DispatchBiConsumer(this, 28).accept(wallet, reload) }))
        }
        addBodyComponent(walletsComponent)
    }
}
