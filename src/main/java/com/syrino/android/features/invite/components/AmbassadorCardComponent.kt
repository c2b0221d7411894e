package com.syrino.android.features.invite.components

import android.view.View
import app.ui.clicks.TaggedClickListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentAmbassadorBinding
import com.syrino.android.extensions.gone
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The card of the member list that asks the member to invite others. Tapping its invite row tells
 * [callback], then opens the invite screen.
 */
class AmbassadorCardComponent(model: AmbassadorCardModel) : BaseComponent<AmbassadorCardComponent, AmbassadorCardModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentAmbassadorBinding.bind(rootView) }

    /** Told of a tap on the invite row, before the invite screen opens. */
    var callback: MNConsumer<AmbassadorCardComponent>? = null

    override fun getLayoutResource(): Int = R.layout.component_ambassador

    override fun onInitializeLayout(view: View) {
        binding.ambassadorLayout.gone()
        // TaggedClickListener case 3 tells the callback, logs the tap and opens the invite screen.
        binding.inviteAmbassadorLayout.setOnClickListener(TaggedClickListener(this, 3))
    }

    override fun onPopulateView() {
        binding.inviteAmbassadorTextView.text = model.inviteText.get(viewContext)
    }

    override fun onRenderLayout() {
    }
}
