package com.syrino.android.data.models

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil

/**
 * An event as the post the member acts on: its detail text, and deleting it from the app.
 */
class EventDetail(private val event: Event)
{
    val text: String
        get() = event.data.detail

    /**
     * Deletes the event's post on the server; [onDeleteSuccess] runs once the server confirms, a
     * failure goes to [onDeleteError] (an error dialog unless given).
     */
    @JvmOverloads
    fun deleteFromClient(onDeleteSuccess: () -> Unit, onDeleteError: (CommandError) -> Unit = { DialogUtil.showError(it) })
    {
        NetworkPresenter.deletePost(null, event.id, { onDeleteSuccess() }, { onDeleteError(it) })
    }
}
