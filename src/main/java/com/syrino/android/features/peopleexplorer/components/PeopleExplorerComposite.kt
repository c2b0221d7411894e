/*
 * Shows a segment's members as a horizontal row of avatars and, below it, a detail card for the
 * member picked. The row's click handlers write the pick into the model's selectedMember and mark
 * the model dirty. onPopulateView then draws both the row and the card from the model, so the
 * selection lives only in the model. The card's close button clears the pick, and its primary
 * button opens the picked member's profile. An invite placeholder gets the card's invite layout
 * instead of the member's details.
 */
package com.syrino.android.features.peopleexplorer.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.databinding.ComponentPeopleExplorerBinding
import com.syrino.android.extensions.visible
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.utils.sendNavigationCommand

/**
 * The members of a segment as a row of avatars; picking one shows who they are, with a button to
 * their profile.
 */
class PeopleExplorerComposite(model: PeopleExplorerComponentModel) :
    BaseComponent<PeopleExplorerComposite, PeopleExplorerComponentModel>(model) {

    /**
     * Every view access in this component goes through this binding of rootView.
     */
    private val binding by AutoComponentViewBinding(this) { ComponentPeopleExplorerBinding.bind(rootView) }

    /**
     * One adapter serves the component's whole life; onPopulateView swaps its member list rather
     * than creating a new adapter.
     */
    private val avatarsAdapter = AvatarsAdapter()

    override fun getLayoutResource(): Int = R.layout.component_people_explorer

    override fun onInitializeLayout(view: View) {
        // Horizontal and not reversed, so the segment's first member sits at the start of the row.
        binding.selectableAvatarsList.recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.selectableAvatarsList.recycler.adapter = avatarsAdapter
        // Clearing the pick hides the card on the next populate, because onPopulateView shows the
        // card only for a non-null selectedMember.
        binding.selectedAvatarDetailContainer.closeButton.setOnClickListener {
            model.selectedMember = null
            model.markDirty()
        }
        binding.selectedAvatarDetailContainer.primaryButton.setOnClickListener {
            // Nothing happens while no member is picked; the id is read at click time, so it
            // always follows the latest pick.
            model.selectedMember?.let { sendNavigationCommand(NavigateToProfile(it.id)) }
        }
    }

    override fun onPopulateView() {
        // The whole list is replaced and every row is rebound, because the adapter cannot tell
        // which members changed; an empty segment leaves the row empty.
        avatarsAdapter.members = model.segmentData.members
        avatarsAdapter.notifyDataSetChanged()

        val detail = binding.selectedAvatarDetailContainer
        val selected = model.selectedMember
        detail.root.visible(selected != null)
        // A placeholder avatar stands for a member still to be invited.
        val isPlaceholder = (selected as? MemberData)?.isInvitePlaceholder == true
        detail.inviteLayout.visible(isPlaceholder)
        detail.detailLayout.visible(!isPlaceholder)
        // With a placeholder or no pick, the hidden detail layout keeps the previous name and
        // avatar until a real member is picked again.
        if (selected != null && !isPlaceholder) {
            detail.avatarInnerIcon.setAvatarUrl(selected.avatarUrl)
            detail.avatarName.text = HtmlUtil.stripHtml(selected.getFullName())
            // The segment's title says what the members have in common.
            detail.avatarDescription.text = HtmlUtil.stripHtml(model.segmentData.segment.title)
            detail.primaryButton.setText(MNString.fromStringRes(R.string.profile2_view_profile))
            detail.secondaryButton.visible(false)
        }
    }

    override fun onRenderLayout() {
    }

    /**
     * An inner class, so its click handlers can write the component's model directly.
     */
    private inner class AvatarsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var members: List<PersonThinData> = emptyList()

        override fun getItemCount(): Int = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // For example, a 48 px dimension gives a 48 × 48 px avatar with a 12 px gap after it
            // (size / 4, integer division).
            val size = parent.resources.getDimensionPixelSize(R.dimen.profile2_explorer_avatar)
            val avatar = AvatarView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 4 }
            }
            // An anonymous holder is enough because the item view is the AvatarView itself, and
            // onBindViewHolder casts itemView back to it.
            return object : RecyclerView.ViewHolder(avatar) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = members[position]
            (holder.itemView as AvatarView).setAvatarUrl(member.avatarUrl)
            // The listener is set again on every bind, so a recycled view always picks the member
            // now at its position.
            holder.itemView.setOnClickListener {
                model.selectedMember = member
                model.markDirty()
            }
        }
    }

    /**
     * The analytics event of a click in the explorer on [objectId], an object of [objectType].
     */
    fun buildClickEvent(event: ClickEvent, objectType: ObjectType, objectId: String): ClickAnalyticsEventModel =
        ClickAnalyticsEventModel(event, objectType = objectType, objectId = objectId)

    /**
     * create starts from an empty model, whose default segmentData gives an empty row until a
     * segment is assigned.
     */
    companion object {
        @JvmStatic
        fun create(): PeopleExplorerComposite = PeopleExplorerComposite(PeopleExplorerComponentModel())
    }
}
