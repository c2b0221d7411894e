/*
 * Binds a MemberListModel's member into one list row. The bio is capped at COLLAPSED_LINES until
 * expand sets the model's flag and refresh repopulates the row. The flag lives in the model, so it
 * survives until the model is replaced. Nothing here collapses the row again.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of a member list: the member's picture, their location and bio (two lines until the row
 * is expanded by its "more" button).
 */
class MemberListComponent(model: MemberListModel = MemberListModel()) : BaseComponent<MemberListComponent, MemberListModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentMemberListItemBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_member_list_item

    override fun onInitializeLayout(view: View)
    {
        // The button only expands; tapping it when the row is already expanded does nothing.
        b.moreButton.setOnClickListener { if (!model.isExpanded()) expand() }
    }

    override fun onPopulateView()
    {
        val member = model.member
        // A blank avatar URL skips the load, leaving whatever image the view already holds.
        if (member.avatarUrl.isNotBlank()) b.memberAttribution.image.load(member.avatarUrl)
        b.locationTextview.text = member.location
        b.locationTextview.visible(member.location.isNotBlank())
        b.locationImageview.visible(member.location.isNotBlank())
        b.bioTextview.text = member.miniBio
        b.bioTextview.visible(member.miniBio.isNotBlank())
        // Int.MAX_VALUE removes the line cap once the row is expanded.
        b.bioTextview.maxLines = if (model.isExpanded()) Int.MAX_VALUE else COLLAPSED_LINES
        // The button shows only while the row is collapsed and there is a bio to reveal. An
        // expanded row or an empty bio hides it.
        b.moreButton.visible(!model.isExpanded() && member.miniBio.isNotBlank())
    }

    override fun onRenderLayout()
    {
    }

    /** Shows the member's whole bio. */
    fun expand()
    {
        model.setExpanded(true)
        refresh()
    }

    /** Draws the row again from its model. */
    fun refresh()
    {
        // Before the layout exists this does nothing. The expanded flag is still applied by the
        // next onPopulateView.
        if (isLayoutInitialized) onPopulateView()
    }

    companion object
    {
        private const val COLLAPSED_LINES = 2
    }
}
