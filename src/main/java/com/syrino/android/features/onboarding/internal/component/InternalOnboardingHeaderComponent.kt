/*
 * Shows the internal onboarding header as three text lines: super title, sub title and secondary
 * title. A blank line takes no space. The avatar view is hidden once, when the layout is built,
 * and filling in the view never shows it again.
 */
package com.syrino.android.features.onboarding.internal.component

import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The header of an internal onboarding screen. A title that is empty takes no room.
 */
class InternalOnboardingHeaderComponent(
    model: InternalOnboardingHeaderModel
) : BaseComponent<InternalOnboardingHeaderComponent, InternalOnboardingHeaderModel>(model) {

    val binding by AutoComponentViewBinding(this, ComponentInternalOnboardingHeaderBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_internal_onboarding_header

    override fun onInitializeLayout(view: View) {
        // onPopulateView never touches the avatar, so it stays hidden for the component's whole
        // life.
        binding.avatar.visibility = View.GONE
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        // All three titles go through setTitle, so each one's visibility follows its own text on
        // every populate.
        setTitle(binding.superTitleTextview, model.superTitle)
        setTitle(binding.subTitleTextview, model.subTitle)
        setTitle(binding.secondaryTitleTextview, model.secondaryTitle)
    }

    private fun setTitle(view: TextView, title: String) {
        view.text = title
        // isBlank also hides a title made only of whitespace, such as " ". GONE, not INVISIBLE,
        // lets the lines below move up into the freed space.
        view.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
    }
}
