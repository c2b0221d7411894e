package com.syrino.android.features.web3.components

import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.utils.DialogUtil

/**
 * The member's linked wallets under a title; the title shows a spinner while a wallet is being
 * linked. Tapping a wallet picks it.
 */
class WalletsListComposite(model: WalletsListModel) : BaseCompositeComponent<WalletsListComposite, WalletsListModel>(model) {

    val titleComponent = TextComponent(TextModel().setText(R.string.g4_wallets_title).setStyleResourceId(R.style.BaseText_Large_Bold))

    private val itemsContainer = ContainerComponent(ContainerModel())

    override fun onSetupComponents() {
        addComponent(titleComponent)
        addComponent(itemsContainer)
    }

    override fun onPopulateView() {
        val wallets = model.walletsList
        if (wallets.hasNext) {
            wallets.fetchNext(this, MNConsumer { renderItems() }, MNConsumer { DialogUtil.showError(it) })
        }
        renderItems()
    }

    override fun onRenderLayout() = Unit

    private fun renderItems() {
        itemsContainer.clearChildren()
        for (wallet in model.walletsList) {
            val item = WalletListItemModel(wallet)
            val text = TextModel().setText(wallet.address)
            text.setOnClickHandler { onItemClickedHandler(item, wallet) }
            itemsContainer.addChild(TextComponent(text))
        }
        itemsContainer.renderAndPopulate()
    }

    /** Picks [wallet] (the one [item] shows). */
    fun onItemClickedHandler(item: WalletListItemModel?, wallet: Wallet) {
        model.selectedWallet = wallet
        item?.markIdle()
        MNCallback.safeInvoke(model.onWalletClicked, wallet)
    }

    /** Links the wallet that signed [body]; the title's spinner shows until the request ended. */
    fun createWallet(body: CreateWalletBody) {
        val handler = model.onCreateWallet ?: return
        (titleComponent.model as TextModel).markBusy(true)
        handler.accept(body, ActionDispatcher(this, 2))
    }
}
