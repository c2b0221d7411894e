package com.syrino.android.data.contracts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.InfiniteLoadStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The older form of [IndexablePageableModel]: a list whose pages are loaded through callbacks.
 * Each fetch reports how many items its page added.
 */
interface LegacyIndexablePageableModel<T> : Iterable<T>
{
    /** The direction the list grows in as pages are loaded. */
    val loadStrategy: InfiniteLoadStrategy

    val hasNext: Boolean

    val hasPrevious: Boolean

    /** How many items are loaded. */
    val count: Int

    fun getItem(index: Int): T

    fun fetchNext(handler: SubscriptionHandler, onSuccess: MNConsumer<Int>, onError: MNConsumer<CommandError>)

    fun fetchPrevious(handler: SubscriptionHandler, onSuccess: MNConsumer<Int>, onError: MNConsumer<CommandError>)

    /**
     * Drops the loaded items, so that the next page loaded is the first.
     */
    fun clear()
}
