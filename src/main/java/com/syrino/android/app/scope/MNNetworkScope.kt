package com.syrino.android.app.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syrino.android.app.models.spaces.api.Network

/**
 * What a composable inside a network reads: the network.
 */
interface MNNetworkScope
{
    val network: Network
}

/**
 * Runs [content] inside [network], the current network unless another is given.
 */
@Composable
fun MNNetworkScope(network: Network = Network.current(), content: @Composable MNNetworkScope.() -> Unit)
{
    val scope = remember(network) {
        object : MNNetworkScope
        {
            override val network = network
        }
    }
    scope.content()
}
