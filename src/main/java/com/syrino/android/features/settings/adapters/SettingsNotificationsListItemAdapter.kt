/*
 * Lists notification settings in a RecyclerView, one SwitchComponent row per entry of items. The
 * outer adapter only counts and indexes items. The inner BodyAdapter builds a row and binds a
 * setting into it, and BodyViewHolder keeps the component so binding can reach its model. Nothing
 * here notifies the adapter when items change.
 */
package com.syrino.android.features.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchedConsumer
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.SwitchModel

/**
 * The rows of a notification settings list: one switch per [items] entry. Toggling a row sends the
 * new setting of its space to the server.
 */
class SettingsNotificationsListItemAdapter :
    RecyclerView.Adapter<SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder>()
{
    /**
     * The list is public and mutable, and positions index straight into it, so it must not shrink
     * between a count and a bind.
     */
    val items = ArrayList<NotificationSettingsData>()

    private val body = BodyAdapter()

    override fun getItemCount(): Int = items.size

    /**
     * Every row has the same view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = body.createViewHolder(parent)

    override fun onBindViewHolder(holder: BodyAdapter.BodyViewHolder, position: Int) = body.bind(holder, items[position])

    /**
     * Builds and fills the switch rows.
     */
    inner class BodyAdapter
    {
        fun createViewHolder(parent: ViewGroup): BodyViewHolder
        {
            // Each holder gets its own component and model. createView runs at once so rootView
            // exists when the ViewHolder is built.
            val component = SwitchComponent(SwitchModel())
            component.createView(LayoutInflater.from(parent.context), parent)
            return BodyViewHolder(component)
        }

        fun bind(holder: BodyViewHolder, setting: NotificationSettingsData)
        {
            holder.component.model.apply {
                setTitle(MNString.fromString(setting.label))
                setToggled(setting.value)
                // The handler is replaced on every bind, so a recycled row acts on the setting it
                // now shows. Both toggle arguments are dropped, and SwitchedConsumer gets the
                // setting and holder instead.
                onToggleHandler = MNBiConsumer { _, _ -> SwitchedConsumer(setting, holder, 24).accept(null) }
            }
            // Rendering after the model is set makes a reused view show this row's title and
            // state.
            holder.component.renderAndPopulate()
        }

        inner class BodyViewHolder(val component: SwitchComponent) : RecyclerView.ViewHolder(component.rootView)
    }
}
