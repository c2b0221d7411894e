package com.syrino.android.features.events.screens

import android.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.navigation.FragmentNavigator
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
 * may. After a delete a repeating event's list is loaded again, since more than the row went;
 * otherwise only [instance]'s row leaves the list.
 */
fun EventCard.showMoreMenu(list: EventsList, row: EvmeRenComponent, instance: EventInstanceData) {
    val context = row.viewContext
    val options = ArrayList<Pair<String, () -> Unit>>()
    options.add(context.getString(R.string.live2_event_menu_replies) to {
        FragmentNavigator.showFragment(RsvpMembersFragment.create(this))
    })
    if (canCurrentUserDelete) {
        options.add(context.getString(R.string.dialog_delete_thing, postTypeFriendly.get(context)) to {
            LoadingDialog.showDark()
            delete(list, {
                LoadingDialog.close()
                if (isRecurring) list.refreshList(true) else list.removeItem(instance)
            }, { error ->
                LoadingDialog.close()
                DialogUtil.showError(error)
            })
        })
    }
    AlertDialog.Builder(context)
        .setItems(options.map { it.first }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            options[which].second()
        }
        .show()
}
