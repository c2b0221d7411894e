package com.syrino.android.app.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A model that needs a step of its own after it has been loaded (more requests, say) before it is
 * handed to whoever asked for it.
 */
interface OnAfterFetchHandler
{
    fun onAfterFetch(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
}
