package com.syrino.android.app.models.spaces

import androidx.databinding.BaseObservable
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A loaded space: its fields read from the [data] last sent by the server. Loading the space again
 * ([refresh]) swaps in the new data ([updateData]) and tells the space's observers.
 */
abstract class SpaceImpl<T : SpaceData>(data: T) : BaseObservable(), Space
{
    var data: T = data
        private set

    /**
     * Takes newer data of the same space and tells observers that the space changed.
     */
    open fun updateData(data: T)
    {
        this.data = data
        notifyChange()
    }

    override val isValid: Boolean
        get() = data.isNotEmpty

    override val id: Long
        get() = data.id

    override val type: String
        get() = data.type

    override val creatorId: Long
        get() = data.creatorId

    override val createdAt: String
        get() = data.createdAt

    override val updatedAt: String
        get() = data.updatedAt

    override val lastActivityAt: String
        get() = data.lastActivityAt

    override val name: String
        get() = data.name

    override val description: String
        get() = data.description

    override val location: String
        get() = data.location

    override val theme: ThemeData
        get() = data.theme

    /**
     * Loads the space again; the data the server sends replaces this space's data.
     */
    override fun refresh(scope: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.getSpace(scope, id, null, null, { data ->
            Spaces.createOrUpdate(scope, data, { onSuccess.run() }, onError)
        }, onError)
    }

    override fun toString(): String = "${javaClass.simpleName}($id, $name)"
}
