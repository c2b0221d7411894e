/*
 * Shows a LegacyAvatarBarModel as a sideways list whose adapter reads the model's items directly.
 * onInitializeLayout attaches the adapter once, onPopulateView makes it rebind every row, and
 * onRenderLayout sets the leading padding. The click listeners live on the component, not on the
 * model. Each row's click lambda reads them when the row is tapped, so a listener set after the
 * rows are bound still takes effect.
 */
package com.syrino.android.features.content.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentPresenceBarItemBinding
import com.syrino.android.databinding.ComponentPresenceBarLegacyBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of member avatars that scrolls sideways; tapping an avatar tells the item click listener,
 * and a "more" item at the end (when the model shows it) runs the more click listener.
 */
class LegacyPresenceBarComponent(model: LegacyAvatarBarModel) :
    BaseComponent<LegacyPresenceBarComponent, LegacyAvatarBarModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentPresenceBarLegacyBinding.bind(it) }

    /**
     * One adapter per component. As an inner class it reads this component's current model and
     * listener fields.
     */
    private val adapter = PresenceBarAdapter()

    private var style = 0

    private var moreClickListener: MNAction? = null

    /**
     * Receives the bar and the tapped item, in that order.
     */
    private var itemClickListener: MNBiConsumer<LegacyPresenceBarComponent, LegacyAvatarBarModel.Item>? = null

    /** Hears a tap on the bar itself. */
    @JvmField
    var clickConsumer: MNConsumer<LegacyPresenceBarComponent>? = null

    override fun getLayoutResource(): Int = R.layout.component_presence_bar_legacy

    override fun onInitializeLayout(view: View)
    {
        // Attached only once, when the layout is first set up; later data changes go through
        // notifyDataSetChanged.
        b.presenceListView.adapter = adapter
    }

    override fun onPopulateView()
    {
        // Rebinds every row, because syncFromMembersList can replace the whole item list and no
        // finer change information is kept.
        adapter.notifyDataSetChanged()
    }

    override fun onRenderLayout()
    {
        // The first avatar is inset by R.dimen.s only when the model asks for it. Turning off
        // clipToPadding lets rows scroll into that inset instead of being cut at its edge.
        val margin = if (model.hasFirstItemMargin) resolveDimen(R.dimen.s) else 0
        b.presenceListView.setPadding(margin, 0, 0, 0)
        b.presenceListView.clipToPadding = false
    }

    /** The look of the bar (0: the plain row). */
    fun setStyle(style: Int): LegacyPresenceBarComponent
    {
        this.style = style
        return this
    }

    fun setMoreClickListener(listener: MNAction?): LegacyPresenceBarComponent
    {
        moreClickListener = listener
        return this
    }

    fun setItemClickListener(listener: MNBiConsumer<LegacyPresenceBarComponent, LegacyAvatarBarModel.Item>?): LegacyPresenceBarComponent
    {
        itemClickListener = listener
        return this
    }

    /**
     * The avatars of the row, and the "more" item after them when the model shows it.
     */
    inner class PresenceBarAdapter : RecyclerView.Adapter<PresenceBarAdapter.Holder>()
    {
        inner class Holder(val binding: ComponentPresenceBarItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The "more" item adds one row after the avatars. For example, 3 members with showMoreIcon
         * give 4 rows, and position 3 is the "more" item.
         */
        override fun getItemCount(): Int = model.items.size + if (model.showMoreIcon) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ComponentPresenceBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int)
        {
            // getOrNull gives null only at the extra position past the last avatar, and that null
            // is how the "more" item is recognised.
            val item = model.items.getOrNull(position)
            val binding = holder.binding
            binding.icon.visible(item == null)
            binding.avatar.visible(item != null)
            // The title is cleared for the "more" item, so a recycled holder does not keep a
            // member's name.
            binding.title.text = item?.title.orEmpty()
            if (item == null)
            {
                binding.icon.setImageResource(R.drawable.ic_chevron_right_24)
                // The click listener is set again on every bind, because a recycled holder may
                // switch between the avatar role and the "more" role.
                binding.root.setOnClickListener { MNCallback.safeInvoke(moreClickListener) }
            }
            else
            {
                binding.avatar.load(item.imageUrl)
                binding.root.setOnClickListener {
                    // An avatar tap reports the item first, then notifies the bar-wide
                    // clickConsumer. A tap on the "more" item never reaches clickConsumer.
                    MNCallback.safeInvoke(itemClickListener, this@LegacyPresenceBarComponent, item)
                    MNCallback.safeInvoke(clickConsumer, this@LegacyPresenceBarComponent)
                }
            }
        }
    }
}
