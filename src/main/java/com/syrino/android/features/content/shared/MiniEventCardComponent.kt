/*
 * Binds a MiniEventCardModel into a small card: the event title, the start as a date tile and
 * text, and the checklist checkbox. checkItem changes only the local model's checked flag and
 * redraws if the view already exists; otherwise the flag is picked up on the next populate.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.models.Event
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import java.time.format.DateTimeFormatter

/**
 * A small card of an event: its date tile, title and start; as an item of the welcome checklist,
 * with the item's check box.
 */
class MiniEventCardComponent(model: MiniEventCardModel = MiniEventCardModel()) :
    BaseComponent<MiniEventCardComponent, MiniEventCardModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentMiniEventCardBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_mini_event_card

    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
        val event = model.event
        b.eventTitle.text = event.title
        val start = event.eventStart
        // With no start time, the date tile and date text are left as they were.
        if (start != null)
        {
            b.dateTile.setDate(start)
            // Gives abbreviated weekday, abbreviated month, day, then 12-hour time with AM/PM. The
            // formatter uses the default locale.
            b.eventDate.text = start.format(DateTimeFormatter.ofPattern("EEE, MMM d, h:mm a"))
        }
        // Visibility follows isChecklistShown, which only setChecklistItem sets.
        b.checkboxLayout.root.visible(model.isChecklistShown)
        b.checkboxLayout.checkboxIcon.setImageResource(if (model.isChecked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)
    }

    override fun onRenderLayout()
    {
    }

    /** Marks the card's checklist item done. */
    fun checkItem(): MiniEventCardComponent
    {
        model.isChecked = true
        // Redraws at once only if the view exists.
        if (isLayoutInitialized) onPopulateView()
        return this
    }

    companion object
    {
        /** A card of [event]. */
        @JvmStatic
        fun create(event: Event): MiniEventCardComponent = MiniEventCardComponent(MiniEventCardModel(event))
    }
}
