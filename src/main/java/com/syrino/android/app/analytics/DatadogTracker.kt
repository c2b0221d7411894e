package com.syrino.android.app.analytics

import com.syrino.android.app.models.spaces.api.Network
import timber.log.Timber

/**
 * Real-user monitoring (RUM) of the app's sessions, tagged with the network the member is in. The
 * monitoring service's SDK is not part of this build, so the tracker keeps what the monitoring
 * needs from the network and logs it.
 */
object DatadogTracker
{
    // The network monitoring is configured for; null until the first configuration.
    private var networkId: Long? = null

    /**
     * Configures monitoring for [network] and enables it. Configuring the network it is already
     * configured for changes nothing.
     */
    @JvmStatic
    fun configureAndEnableRUM(network: Network)
    {
        if (networkId == network.id) return
        networkId = network.id
        Timber.i("Real-user monitoring enabled for network %d (%s)", network.id, network.name)
    }
}
