/*
 * Shows a member attribution made of an avatar, the member's full name and a signed timestamp, all
 * taken from ChatAttributionModel. onPopulateView pushes the member and the tracking mode into the
 * avatar's own model, refreshes the avatar, and applies the shadow flag to the avatar's elevation
 * and to both texts. onRenderLayout wires one click handler to all three views, so a tap on any of
 * them reports through model.signalClick.
 */
package com.syrino.android.features.chat.component.detail

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.constants.Elevation
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.extensions.toStandardTime
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper

class ChatAttributionComponent (model: ChatAttributionModel)
    : BaseComponent<ChatAttributionComponent, ChatAttributionModel>(model) {
//################# BINDING CONFIGURATION #################
    private val binding by AutoComponentViewBinding(this) { ComponentChatAttributionBinding.bind(it) }

//################# COMPONENT METHODS #####################
    override fun getLayoutResource(): Int = R.layout.component_chat_attribution
    
    override fun onInitializeLayout(view: View) {
        // No Implementation
    }

    override fun onPopulateView() {
        binding.also { view ->
            val avatar = view.avatarImage.model
            avatar.setPerson(model.member)
            avatar.setUpdateTrackingMode(model.updateTrackingMode)
            // refreshData runs after both avatar settings are assigned, so the avatar redraws with
            // the new person and tracking mode.
            view.avatarImage.refreshData()
            ViewHelper.toggleElevation(model.hasShadow, Elevation.LOW_ELEVATION, view.avatarImage)
            view.nameText.apply {
                text = model.member.fullName
                toggleTextShadow(model.hasShadow)
            }
            view.timestampText.apply {
                // The timestamp is formatted with toStandardTime and inserted into the
                // chat_timestamp_signed string.
                text = resolveString(R.string.chat_timestamp_signed, model.timestamp.toStandardTime(context))
                toggleTextShadow(model.hasShadow)
                // The timestamp text is filled even when it is hidden, because hasTimestamp
                // controls only its visibility.
                visible(model.hasTimestamp)
            }
        }
    }

    override fun onRenderLayout() {
        binding.also { view ->
            ViewHelper.setOnClickToViews({ model.signalClick() },
                view.avatarImage, view.nameText, view.timestampText)
        }
    }
}
