package com.syrino.android.legacy

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrino.android.app.managers.AppUtil
import timber.log.Timber

/**
 * In-process broadcasts by name: a fragment's [BroadcastObserver]s receive the bundles sent under
 * their names while the fragment is registered. Broadcasts to a fragment that is not in the
 * foreground are held (the latest per observer) and delivered when it comes back, unless the
 * observer receives in the background.
 */
object BroadcastUtil
{
    private val observers = LinkedHashSet<BroadcastObserver>()

    @JvmStatic
    @JvmOverloads
    fun sendLocalBroadcast(broadcastName: String, bundle: Bundle = Bundle())
    {
        AppUtil.runOnUiThread {
            val receivers = synchronized(observers) { observers.filter { it.broadcastName == broadcastName } }
            Timber.d("Broadcast '$broadcastName' to ${receivers.size} observer(s)")
            receivers.forEach { it.receive(bundle) }
        }
    }

    /**
     * Turns delivery to the observers of [fragment] on (delivering what was held for them) or off.
     */
    @JvmStatic
    fun toggleBroadcasts(fragment: Fragment, enabled: Boolean)
    {
        val owned = synchronized(observers) { observers.filter { it.fragment === fragment } }
        owned.forEach { it.setEnabled(enabled) }
    }

    internal fun register(observer: BroadcastObserver)
    {
        synchronized(observers) { observers.add(observer) }
    }

    internal fun unregister(observer: BroadcastObserver)
    {
        synchronized(observers) { observers.remove(observer) }
    }
}
