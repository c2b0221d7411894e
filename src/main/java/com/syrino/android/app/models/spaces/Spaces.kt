package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.OnAfterFetchHandler
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The spaces the app has loaded, by id, one object per space: loading a space again updates the
 * object screens already hold. Also keeps the space the member is looking at ([currentSpace]).
 */
object Spaces
{
    private val spaces = ConcurrentHashMap<Long, Space>()

    /**
     * The space the member is in now; screens publish theirs as they open.
     */
    @JvmStatic
    val currentSpaceFlow: MutableStateFlow<Space> = MutableStateFlow(Space.EMPTY)

    @JvmStatic
    @get:JvmName("currentSpaceState")
    val currentSpace: StateFlow<Space> = currentSpaceFlow.asStateFlow()

    @JvmStatic
    fun getCurrentSpace(): Flow<Space> = currentSpace

    /**
     * Makes the loaded space with [spaceId] the current one ([Space.EMPTY] when it is not loaded).
     */
    @JvmStatic
    fun setCurrentSpace(spaceId: Long)
    {
        currentSpaceFlow.value = get(spaceId) ?: Space.EMPTY
    }

    @JvmStatic
    fun get(spaceId: Long): Space? = spaces[spaceId]

    /** Every loaded space. */
    @JvmStatic
    fun all(): List<Space> = spaces.values.toList()

    /**
     * Keeps [space] as the loaded space of its id, and hands it back.
     */
    @JvmStatic
    fun <T : Space> cache(space: T): T
    {
        if (space.isValid)
        {
            spaces[space.id] = space
        }
        return space
    }

    /**
     * Drops every loaded space, as when the member signs out.
     */
    @JvmStatic
    fun clear()
    {
        spaces.clear()
        currentSpaceFlow.value = Space.EMPTY
    }

    /**
     * Whether a live session plays picture-in-picture.
     */
    @JvmStatic
    fun isAnyLiveSpaceInPip(): Boolean = spaces.values.any { it is LiveSpace && it.isInPip }

    /**
     * The loaded space for [data], made or updated by the kind of space the data is; null for a
     * kind this app does not know.
     */
    @JvmStatic
    fun fromData(data: SpaceData): Space? = when (data)
    {
        is NetworkData   -> NetworkImpl.from(data)
        is FlexSpaceData -> FlexSpaceImpl.from(data)
        is LiveSpaceData -> LiveSpaceImpl.from(data)
        is SegmentData   -> SegmentImpl.from(data)
        else             -> null
    }

    /**
     * Makes or updates the loaded space for [data], by the kind of space the data is, and hands
     * it to [onSuccess] once any step the space needs after loading ([OnAfterFetchHandler]) is
     * done.
     */
    @JvmStatic
    fun createOrUpdate(
        handler: SubscriptionHandler?,
        data: SpaceData,
        onSuccess: MNConsumer<Space>,
        onError: MNConsumer<CommandError>
    )
    {
        val space = fromData(data)
        if (space == null)
        {
            Timber.w("Space %d has a type this app does not know: %s", data.id, data.type)
            onError.accept(CommandError.genericError())
            return
        }
        if (space is OnAfterFetchHandler)
        {
            space.onAfterFetch(handler, { onSuccess.accept(space) }, onError)
        }
        else
        {
            onSuccess.accept(space)
        }
    }

    /**
     * The loaded space with the data's id when it is of class [type], updated with [data];
     * otherwise a new one made by [create] and kept.
     */
    internal fun <D : SpaceData, S : SpaceImpl<D>> update(data: D, type: Class<S>, create: (D) -> S): S
    {
        val existing = spaces[data.id]
        if (type.isInstance(existing))
        {
            val space = type.cast(existing)!!
            space.updateData(data)
            return space
        }
        return cache(create(data))
    }
}
