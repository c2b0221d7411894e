package com.syrino.android.features.live.models

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.features.live.constants.LiveBroadcastRole
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The participants of the live session [liveSpaceId] as the participants list shows them: one
 * section per role (hosts, invited, viewers) with a separator between sections. Loading asks the
 * server for the attendees whose names match [searchTerm].
 */
class LiveParticipantPresence(private val liveSpaceId: Long) : IndexablePageableModel<ParticipantItem>, Serializable {

    private val attendees = CopyOnWriteArrayList<LiveAttendeeAvatar>()

    @Transient
    private var items: List<ParticipantItem> = emptyList()

    /** Names are matched against this when loading; blank loads everyone. */
    var searchTerm: String = ""

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        suspendCancellableCoroutine { continuation ->
            NetworkPresenter.getLiveAttendees(null, liveSpaceId, searchTerm, { list ->
                attendees.clear()
                list.forEach { addWithRole(LiveAttendeeAvatar(it), it.broadcastRole) }
                rebuild()
                continuation.resume(PageLoadResult.Success(list.size, true))
            }, { error -> continuation.resume(PageLoadResult.Error(error)) })
        }
    }

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val count: Int
        get() = rows().size

    override fun getItem(index: Int): ParticipantItem = rows()[index]

    override fun getItemPosition(item: ParticipantItem): Int = rows().indexOf(item)

    override fun iterator(): Iterator<ParticipantItem> = rows().iterator()

    override fun clear() {
        attendees.clear()
        rebuild()
        nextPageLoadStrategy.clear()
    }

    /** Adds [avatar] in [role], or moves it there when it is in the list already. */
    fun addWithRole(avatar: LiveAttendeeAvatar, role: LiveBroadcastRole) {
        attendees.removeAll { it.id == avatar.id }
        avatar.role = role
        attendees.add(avatar)
        rebuild()
    }

    /** The number of attendees in [role]. */
    fun count(role: LiveBroadcastRole): Int = attendees.count { it.role == role }

    fun remove(avatar: LiveAttendeeAvatar) {
        attendees.removeAll { it.id == avatar.id }
        rebuild()
    }

    private fun rows(): List<ParticipantItem> {
        if (items.isEmpty() && attendees.isNotEmpty()) rebuild()
        return items
    }

    private fun rebuild() {
        val rows = ArrayList<ParticipantItem>()
        LiveBroadcastRole.entries.forEach { role ->
            val inRole = attendees.filter { it.role == role }
            if (inRole.isEmpty()) return@forEach
            if (rows.isNotEmpty()) rows.add(ParticipantSeparatorItem())
            rows.add(ParticipantSectionItem(role))
            rows.addAll(inRole)
        }
        items = rows
    }
}
