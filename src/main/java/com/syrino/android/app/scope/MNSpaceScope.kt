package com.syrino.android.app.scope

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.models.User

/**
 * What a composable of a space reads: the space, the member looking at it and the network it
 * belongs to, and whether the space is still loading.
 */
interface MNSpaceScope : MNUserScope
{
    val space: FlexSpace
    val isLoading: Boolean
}

/**
 * Runs [content] for [space] as [user] sees it in [network].
 */
@Composable
fun MNSpaceScope(
    space: FlexSpace,
    user: User = User.current(),
    network: Network = Network.current(),
    isLoading: Boolean = false,
    content: @Composable MNSpaceScope.() -> Unit
)
{
    val scope = remember(space, user, network, isLoading) {
        object : MNSpaceScope
        {
            override val space = space
            override val user = user
            override val network = network
            override val isLoading = isLoading
        }
    }
    scope.content()
}
