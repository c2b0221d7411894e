/*
 * On each populate, resolves the model's super, sub and secondary titles against the views'
 * context and writes them into their text views through setTitle. The avatar is hidden once, at
 * layout time, and never shown.
 */
package com.syrino.android.features.onboarding.external.component

import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentExternalOnboardingHeaderBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The header of an onboarding screen. A title that is empty takes no room.
 */
class ExternalOnboardingHeaderComponent(
    model: ExternalOnboardingHeaderModel
) : BaseComponent<ExternalOnboardingHeaderComponent, ExternalOnboardingHeaderModel>(model) {

    val binding by AutoComponentViewBinding(this, ComponentExternalOnboardingHeaderBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_external_onboarding_header

    override fun onInitializeLayout(view: View) {
        binding.avatar.visibility = View.GONE
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        setTitle(binding.superTitleTextview, model.superTitle)
        setTitle(binding.subTitleTextview, model.subTitle)
        setTitle(binding.secondaryTitleTextview, model.secondaryTitle)
    }

    private fun setTitle(view: TextView, title: MNString) {
        val text = title.get(view.context)
        view.text = text
        // This uses isBlank, not isEmpty, so a title of only spaces, such as " ", also hides its
        // view.
        view.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }
}
