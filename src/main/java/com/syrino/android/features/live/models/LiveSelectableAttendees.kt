package com.syrino.android.features.live.models

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.features.live.components.LiveSelectableAttendeeModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The attendees of [broadcast]'s session as rows the creator picks speakers from: which are
 * selected, and which can still be picked.
 */
class LiveSelectableAttendees(private val broadcast: LiveBroadcast) : IndexablePageableModel<LiveSelectableAttendeeModel> {

    private val rows = CopyOnWriteArrayList<LiveSelectableAttendeeModel>()

    /** Only the attendees whose names hold this are listed; all when blank. */
    var searchTerm: String = ""

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        suspendCancellableCoroutine { continuation ->
            NetworkPresenter.getLiveAttendees(null, broadcast.liveSpace.id, searchTerm.takeIf { it.isNotBlank() }, { attendees ->
                val selected = rows.filter { it.isSelected }.map { it.attendeeData.user.id }.toSet()
                val disabled = rows.any { it.isNotEnabled }
                rows.clear()
                attendees.forEach { attendee ->
                    rows.add(LiveSelectableAttendeeModel(attendee).apply {
                        isSelected = attendee.user.id in selected
                        markEnabled(isSelected || !disabled)
                    })
                }
                continuation.resume(PageLoadResult.Success(attendees.size, true))
            }, { error -> continuation.resume(PageLoadResult.Error(error)) })
        }
    }

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val count: Int
        get() = rows.size

    override fun getItem(index: Int): LiveSelectableAttendeeModel = rows[index]

    override fun getItemPosition(item: LiveSelectableAttendeeModel): Int = rows.indexOf(item)

    override fun getItemId(item: LiveSelectableAttendeeModel): String = item.attendeeData.attendeeId.toString()

    override fun iterator(): Iterator<LiveSelectableAttendeeModel> = rows.iterator()

    override fun clear() {
        rows.clear()
        nextPageLoadStrategy.clear()
    }

    /** Selects (or, with [selected] false, deselects) the row of member [userId]. */
    @JvmOverloads
    fun toggleMemberSelection(userId: Long, selected: Boolean = true) {
        rows.filter { it.attendeeData.user.id == userId }.forEach { it.isSelected = selected }
    }

    /** Once the selection is full, rows not selected cannot be picked. */
    fun disableAllUnselected() {
        rows.filter { !it.isSelected }.forEach { it.markDisabled() }
    }

    fun enableAll() {
        rows.forEach { it.markEnabled() }
    }
}
