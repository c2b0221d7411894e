package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Looks up spaces of one kind among the spaces the app has loaded ([Spaces]) and loads those it
 * has not.
 */
interface SpaceRepository<T : Space>
{
    /**
     * The loaded space with [spaceId], or the kind's placeholder when none is loaded.
     */
    operator fun get(spaceId: Long): T

    /**
     * The loaded space with [spaceId], loading it first when it is not.
     */
    fun getOrFetch(
        handler: SubscriptionHandler?,
        spaceId: Long,
        inviteToken: String?,
        referralToken: String?,
        onSuccess: MNConsumer<T>,
        onError: MNConsumer<CommandError>
    )

    /**
     * Loads the space with [spaceId] again from the server.
     */
    fun refresh(
        handler: SubscriptionHandler?,
        spaceId: Long,
        inviteToken: String?,
        referralToken: String?,
        onSuccess: MNConsumer<T>,
        onError: MNConsumer<CommandError>
    )
}
