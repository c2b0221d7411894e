package com.syrino.android.legacy

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.fragments.MBFragment

/**
 * Receives the broadcasts named [broadcastName] for [fragment] between its creation and its
 * destruction (it is added to the fragment's lifecycle). While the fragment is not in the
 * foreground a broadcast is held until it comes back, unless [receiveInBackground] is set.
 */
class BroadcastObserver(
    val fragment: MBFragment,
    val broadcastName: String,
    val receiveInBackground: Boolean,
    val consumer: MNConsumer<Bundle>
) : DefaultLifecycleObserver
{
    private var enabled = true
    private var held: Bundle? = null

    val debugString: String
        get() = "'$broadcastName'" + if (receiveInBackground) " (in background)" else ""

    override fun onCreate(owner: LifecycleOwner)
    {
        BroadcastUtil.register(this)
    }

    override fun onDestroy(owner: LifecycleOwner)
    {
        BroadcastUtil.unregister(this)
        held = null
    }

    internal fun receive(bundle: Bundle)
    {
        if (enabled || receiveInBackground) consumer.accept(bundle) else held = bundle
    }

    internal fun setEnabled(enabled: Boolean)
    {
        this.enabled = enabled
        if (enabled) held?.let { held = null; consumer.accept(it) }
    }
}
