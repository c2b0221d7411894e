package com.syrino.android.features.events.screens

import android.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.events.components.evmeren.EvmeRenComponent
import com.syrino.android.features.events.components.evmeren.EvmeRenModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/**
 * A tap on the row [model] of an events list opens the event's post, after the tap is counted.
 */
fun EventCard.onEventCardClick(model: EvmeRenModel) {
    LegacyAnalytics.sendGAEvent("user_gesture_interaction", "button_pressed", "post_detail")
    ContentController.selectCard(this).go()
}

/**
 * The options of an events-list row: see who replied to the event, and delete it when the member
 * may. A repeating event first asks whether only [instance] goes or the whole series; after the
 * series goes the list is loaded again, since more than the row went; otherwise only [instance]'s
 * row leaves the list.
 */
fun EventCard.showMoreMenu(list: EventsList, row: EvmeRenComponent, instance: EventInstanceData) {
    val context = row.viewContext
    val options = ArrayList<Pair<String, () -> Unit>>()
    options.add(context.getString(R.string.live2_event_menu_replies) to {
        FragmentNavigator.showFragment(RsvpMembersFragment.create(this))
    })
    if (canCurrentUserDelete) {
        options.add(context.getString(R.string.dialog_delete_thing, postTypeFriendly.get(context)) to {
            if (isRecurring) DialogUtil.showSingleVsAllInstanceDialog(3, false,
                MNAction { deleteFromList(list, instance, true) }, MNAction { deleteFromList(list, instance, false) })
            else deleteFromList(list, instance, false)
        })
    }
    AlertDialog.Builder(context)
        .setItems(options.map { it.first }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            options[which].second()
        }
        .show()
}

/** Deletes [instance] alone ([occurrenceOnly]) or the whole event, and updates [list] after. */
private fun EventCard.deleteFromList(list: EventsList, instance: EventInstanceData, occurrenceOnly: Boolean) {
    LoadingDialog.showDark()
    val onError = MNConsumer<CommandError> { error ->
        LoadingDialog.close()
        DialogUtil.showError(error)
    }
    if (occurrenceOnly) {
        NetworkPresenter.deleteEventInstance(list, event.id, instance.id, MNAction {
            LoadingDialog.close()
            list.removeItem(instance)
        }, onError)
    } else {
        delete(list, {
            LoadingDialog.close()
            if (isRecurring) list.refreshList(true) else list.removeItem(instance)
        }, onError)
    }
}
