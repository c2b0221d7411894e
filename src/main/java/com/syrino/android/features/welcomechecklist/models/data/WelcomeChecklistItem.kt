package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistItemData
import com.syrino.android.ui.components.todo.base.BaseComponent
import timber.log.Timber

/**
 * One item of the welcome checklist and what doing it involves.
 */
class WelcomeChecklistItem(val data: WelcomeChecklistItemData) {

    val isCompleted: Boolean
        get() = data.completed

    /**
     * A card of the checklist showing a post (an event) was tapped: the item is checked and the
     * post opens, with a spinner while it loads.
     */
    fun handleClick(component: BaseComponent<*, *>) {
        updateProgress(component, true)
        ContentController.selectPostId(data.post.id).withSpinner(true).withLoggingErrorHandler().go()
    }

    /**
     * Marks the item done (or not) on the server; the checklist takes the new progress and
     * [component], the item's card, is drawn again.
     */
    fun updateProgress(component: BaseComponent<*, *>, completed: Boolean) {
        if (data.completed == completed) return
        data.completed = completed
        component.getModel().markDirty()
        NetworkPresenter.updateWelcomeChecklistItem(null, data.id, completed,
            { progress -> Network.current().welcomeChecklist.updateProgress(progress.totalCount, progress.totalCompletedCount) },
            MNConsumer { error ->
                Timber.e("Could not update the welcome checklist item ${data.id}: ${error.message}")
                data.completed = !completed
                component.getModel().markDirty()
            })
    }
}
