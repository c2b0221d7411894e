package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A one-line summary of where the user's membership of a bundle stands, with a chevron that leads
 * to the details.
 */
class MembershipStatusAtAGlanceComponent(
    model: MembershipStatusAtAGlanceModel
) : BaseComponent<MembershipStatusAtAGlanceComponent, MembershipStatusAtAGlanceModel>(model) {

    val binding by AutoComponentViewBinding(this, ComponentMembershipStatusAtAGlanceBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_membership_status_at_a_glance

    override fun onInitializeLayout(view: View) {
        attachViewClickListener(view)
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        binding.statusLabel.text = model.statusText
    }
}
