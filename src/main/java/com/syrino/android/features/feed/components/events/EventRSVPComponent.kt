/*
 * Turns the model's answer into the look of three buttons, and each button's tap into a call to
 * the model's handler. The map below is rebuilt from the binding on every read, so setup and every
 * populate walk the same three pairs.
 */
package com.syrino.android.features.feed.components.events

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ButtonView

/**
 * The member's answer to an event: going, maybe, not going. The answer given is filled, the others
 * outlined; a tap hands the answer to the model's handler, which sends it.
 */
class EventRSVPComponent(model: EventRSVPModel) : BaseComponent<EventRSVPComponent, EventRSVPModel>(model) {

    private val binding by AutoComponentViewBinding(this, ComponentEventRsvpBinding::bind)

    /**
     * NONE has no button here, so before the member answers no entry matches model.response and
     * all three buttons are outlined.
     */
    private val buttons: Map<RsvpResponse, ButtonView>
        get() = mapOf(
            RsvpResponse.YES to binding.rsvpYesButton,
            RsvpResponse.MAYBE to binding.rsvpMaybeButton,
            RsvpResponse.NO to binding.rsvpNoButton,
        )

    override fun getLayoutResource(): Int = R.layout.component_event_rsvp

    override fun onInitializeLayout(view: View) {
        // The handler is read when the tap happens, so one set after setup still gets taps; with
        // none set a tap does nothing.
        buttons.forEach { (response, button) ->
            button.setOnClickListener { model.onResponseClick?.accept(this, response) }
        }
    }

    override fun onPopulateView() {
        buttons.forEach { (response, button) ->
            button.setText(response.shortDisplayString)
            // Example: MAYBE fills the maybe button and outlines yes and no.
            button.setButtonFromStyle(
                if (response == model.response) LegacyButtonStyle.FILL_SPACE else LegacyButtonStyle.OUTLINE_SPACE,
                model.themeContext
            )
        }
    }

    override fun onRenderLayout() { }
}
