/*
 * Shows a horizontal list of avatars built from the model's data source, one row per member.
 * Rendering runs in two steps: onInitializeLayout wires the list and hides both arrows once, then
 * onPopulateView applies the model and refreshes the list. The inner adapter holds no data of its
 * own; it reads the members and display options from the model each time it is asked.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarBarBinding
import com.syrino.android.databinding.ComponentAvatarBarItemBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of avatars, one per member of the model's data source, each labelled with the member's
 * name; a tap on an avatar goes to the model's avatar click listener.
 */
class AvatarBarComponent(model: AvatarBarModel) : BaseComponent<AvatarBarComponent, AvatarBarModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentAvatarBarBinding.bind(rootView) }

    private val adapter = ItemAdapter()

    override fun getLayoutResource(): Int = R.layout.component_avatar_bar

    override fun onInitializeLayout(view: View) {
        // Horizontal and not reversed, so the first member sits at the leading edge.
        binding.recycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        binding.leftArrow.gone()
        binding.rightArrow.gone()
    }

    override fun onPopulateView() {
        // 0 is the model's default and means no background was chosen, so the current background
        // stays.
        if (model.backgroundColorRes != 0) binding.root.setBackgroundResource(model.backgroundColorRes)
        // The adapter keeps no copy of the members, so a full refresh is how a new data source or
        // new options reach the rows.
        adapter.notifyDataSetChanged()
    }

    override fun onRenderLayout() {
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        /**
         * Read from the model on each call; a null data source or a null member list gives zero
         * rows rather than failing.
         */
        private val items: List<Avatar>
            get() = model.dataSource?.memberList.orEmpty()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(ComponentAvatarBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val avatar = items[position]
            val person = avatar.person
            with(holder.item) {
                this.avatar.setAvatarUrl(avatar.avatarUrl)
                firstNameTextview.text = person.firstName
                // The last name shows only when the model asks for full names.
                if (model.showFullName) {
                    lastNameTextview.visible()
                    lastNameTextview.text = person.lastName
                } else {
                    lastNameTextview.gone()
                }
                seeMoreIcon.gone()
                // The listener is read at tap time, so one set after binding still gets the tap,
                // and a null listener makes the tap do nothing.
                root.setOnClickListener { model.onAvatarClickListener?.invoke(avatar) }
            }
        }
    }

    private class ItemHolder(val item: ComponentAvatarBarItemBinding) : RecyclerView.ViewHolder(item.root)
}
