package com.syrino.android.app.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User

/**
 * What a composable of a member reads: the member and the network they are seen in.
 */
interface MNUserScope : MNNetworkScope
{
    val user: User
}

/**
 * Runs [content] for [user] in [network], the signed-in user in the current network unless others
 * are given.
 */
@Composable
fun MNUserScope(
    user: User = User.current(),
    network: Network = Network.current(),
    content: @Composable MNUserScope.() -> Unit
)
{
    val scope = remember(user, network) {
        object : MNUserScope
        {
            override val user = user
            override val network = network
        }
    }
    scope.content()
}
