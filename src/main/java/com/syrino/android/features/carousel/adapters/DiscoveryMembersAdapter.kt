/*
 * Shows a list of MemberData as small avatar cards in a RecyclerView, together with the
 * BaseDiscovery they came from. updateModels swaps both at once and rebinds everything. On each
 * bind the discovery decides whether the more button is shown, and the button's clicks go to a
 * ClickDispatcher holding this adapter.
 */
package com.syrino.android.features.carousel.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consumers.ClickDispatcher
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.json.MemberData
import com.syrino.android.databinding.DiscoveryMemberItemBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.utils.sendNavigationCommand

/**
 * The members of a sideways discovery carousel: each member's avatar and name, opening their
 * profile; the more button of the discovery ([discoveryModule]) opens its link to see more.
 */
class DiscoveryMembersAdapter : RecyclerView.Adapter<DiscoveryMembersAdapter.MemberViewHolder>()
{
    /** What the carousel shows, with its link to see more. */
    var discoveryModule: BaseDiscovery = DiscoveryEmpty()
        private set

    /**
     * Filled by copying the elements passed in, so later changes to the caller's list do not reach
     * the adapter unnoticed.
     */
    private val members = ArrayList<MemberData>()

    fun updateModels(discovery: BaseDiscovery, members: List<MemberData>)
    {
        discoveryModule = discovery
        this.members.clear()
        this.members.addAll(members)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(DiscoveryMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) = holder.bind(members[position])

    /**
     * A member's card.
     */
    inner class MemberViewHolder(val binding: DiscoveryMemberItemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(member: MemberData)
        {
            binding.avatarImageView.load(member.avatarUrl, circle = true)
            binding.nameTextView.text = member.getFullName()
            // The profile is opened by the id of the member bound here.
            binding.smallProfileLayout.setOnClickListener { sendNavigationCommand(NavigateToProfile(member.id)) }
            // Every member card carries the more button, shown on each of them when the discovery
            // has more to see.
            binding.moreButton.visible(discoveryModule.hasMore())
            binding.moreButton.setOnClickListener(ClickDispatcher(this@DiscoveryMembersAdapter, 13))
        }
    }
}
