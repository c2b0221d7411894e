package com.syrino.android.features.web3.adapters.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.InfiniteLoadStrategy
import com.syrino.android.data.models.generic.LegacyListIndexablePageableModel
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The member's linked wallets. The server lists them all at once, so one fetch loads them and no
 * further page follows until the list is cleared and marked as having more.
 */
class Wallets : LegacyListIndexablePageableModel<Wallet>() {
    override val loadStrategy: InfiniteLoadStrategy = InfiniteLoadStrategy.FORWARD

    override var hasNext: Boolean = true
        @JvmName("updateHasNext") set

    override val hasPrevious: Boolean = false

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    override fun fetchNext(handler: SubscriptionHandler, onSuccess: MNConsumer<Int>, onError: MNConsumer<CommandError>) {
        NetworkPresenter.getWallets(handler, IndexedResultConsumer(this, onSuccess, 12), onError)
    }

    override fun fetchPrevious(handler: SubscriptionHandler, onSuccess: MNConsumer<Int>, onError: MNConsumer<CommandError>) {
        onSuccess.accept(0)
    }
}
