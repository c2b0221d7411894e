/*
 * Lists the members suggested while a mention is typed. search records the term and asks
 * NetworkPresenter for the first page of matching space members. A response replaces the list
 * through the companion's updateMembers, but only if its term is still the latest one, and then
 * onUpdated runs. clear and onFetchFail empty the list. Each row shows a member's full name and
 * circular avatar, with a click listener carrying a MemberMention.
 */
package com.syrino.android.features.content.composer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.MultiActionClickListener
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.MemberMention
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.databinding.MentionMemberItemBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The members of a space whose name starts with what follows the "@" being typed; tapping one
 * mentions them.
 */
class MentionMemberAdapter(
    private val handler: SubscriptionHandler
) : RecyclerView.Adapter<MentionMemberAdapter.MemberHolder>() {

    /** Hears the member tapped, as a mention. */
    var onMemberSelected: MNConsumer<MemberMention>? = null

    companion object {
        /**
         * Used as the page size together with page 1, so only the first page of matches is
         * requested.
         */
        private const val MAX_SUGGESTIONS = 10

        /**
         * Shows [members] in [adapter].
         */
        @JvmStatic
        fun updateMembers(adapter: MentionMemberAdapter, members: List<MemberData>) {
            // Replaces the whole list, then redraws every row with notifyDataSetChanged.
            adapter.members.clear()
            adapter.members.addAll(members)
            adapter.notifyDataSetChanged()
        }

        /**
         * Shows in [adapter] (if there is one) the [members] found for [query]; the ones the server
         * gave in short form are taken as members with their name and avatar.
         */
        @JvmStatic
        fun updateMembers(adapter: MentionMemberAdapter?, query: String?, members: List<PersonThinData?>) {
            if (adapter == null) return
            // Null entries are dropped. Entries that are already MemberData are kept as they are,
            // and the others are copied into a new MemberData. Example: [null, a thin person]
            // shows one member.
            updateMembers(adapter, members.filterNotNull().map { person ->
                person as? MemberData ?: MemberData().apply {
                    id = person.id
                    firstName = person.firstName
                    lastName = person.lastName
                    avatarUrl = person.avatarUrl
                }
            })
        }
    }

    class MemberHolder(val binding: MentionMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val members = ArrayList<MemberData>()
    /**
     * The term of the latest search; responses for any other term are dropped.
     */
    private var searchTerm = ""

    val isEmpty: Boolean
        get() = members.isEmpty()

    /**
     * Looks for the members of [spaceId] whose name starts with [term].
     */
    fun search(spaceId: Long, term: String, onUpdated: () -> Unit) {
        // Set before the request so that late answers to earlier calls fail the check below.
        // Example: search "Jo" then "Joh"; if the "Jo" answer arrives last, "Jo" != "Joh" and it
        // is ignored.
        searchTerm = term
        NetworkPresenter.getSpaceAllMembers(handler, spaceId, 1, MAX_SUGGESTIONS, MemberQueryOptions.create(), term, null,
            { found ->
                if (term == searchTerm) {
                    updateMembers(this, found.items)
                    onUpdated()
                }
            },
            { error -> if (term == searchTerm) onFetchFail(error) })
    }

    fun clear() {
        // Resetting the term makes answers to any pending non-empty search be ignored.
        searchTerm = ""
        updateMembers(this, emptyList())
    }

    fun onFetchFail(error: CommandError) {
        Timber.d("Failed to query for members: %s", error.message)
        // Emptying the list keeps stale suggestions from staying on screen after a failed search.
        updateMembers(this, emptyList())
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
        MemberHolder(MentionMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.binding.nameText.text = member.getFullName()
        holder.binding.avatarImage.load(url = member.avatarUrl, circle = true)
        holder.binding.spinner.visible(false)
        holder.binding.root.setOnClickListener(MultiActionClickListener(this, MemberMention(member), 7))
    }
}
