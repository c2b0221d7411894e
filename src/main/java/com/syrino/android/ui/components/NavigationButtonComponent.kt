/*
 * Shows a NavigationButtonModel as a row and filters its taps. onPopulateView fills in the title,
 * subtitle, left icon, stacked avatars, badge and indicator, hiding each one the model leaves
 * empty. onRenderLayout sets the chevron, the divider and the disabled fade, and onShowSpinner
 * swaps the chevron for a spinner. Taps reach the base click handling only while the model is
 * enabled and not busy.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.IndicatorView
import com.syrino.android.ui.views.StackedAvatarView

/**
 * A tappable row leading to another screen. While the model is busy a spinner takes the
 * chevron's place.
 */
class NavigationButtonComponent(model: NavigationButtonModel) :
    BaseComponent<NavigationButtonComponent, NavigationButtonModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentNavigationButtonBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_navigation_button

    override fun onInitializeLayout(view: View)
    {
        // The indicator's size and style are set once, when the layout is built; each populate
        // changes only its count.
        b.indicator.setSize(IndicatorView.Size.SMALL_TEXT)
        b.indicator.setStyle(IndicatorView.Style.SQUARE)
    }

    override fun onClick()
    {
        // Matches the fade and the spinner: a disabled or busy row swallows the tap.
        if (model.isEnabled && !model.isBusy) super.onClick()
    }

    override fun onShowSpinner(busy: Boolean)
    {
        b.spinner.visible(busy)
        // The chevron returns after the spinner only if the model asks for one; onRenderLayout
        // applies the same rule.
        b.rightIconLayout.visible(!busy && model.showChevron)
    }

    override fun onPopulateView()
    {
        b.title.setText(model.title)
        b.title.maxLines = model.titleMaxLines
        b.subtitle.visible(model.subtitle.isNotBlank())
        b.subtitle.setText(model.subtitle)

        val leftIcon = model.leftIconRes
        // leftIconRes is nullable, so null, not 0, is what hides the icon.
        b.leftImageLayout.visible(leftIcon != null)
        if (leftIcon != null) b.leftIcon.setImageResource(leftIcon)

        b.avatars.visible(model.avatars.isNotEmpty())
        if (model.avatars.isNotEmpty()) b.avatars.setAvatarUrls(model.avatars, StackedAvatarView.BorderStyle.GREY_3_THIN)

        val badge = model.badge
        b.badge.visible(badge != null)
        if (badge != null) b.badge.setBadgeModel(badge)
        // The title badge is hidden on every populate; the model's badge goes only to the separate
        // badge view.
        b.titleBadge.visible(false)

        b.indicator.visible(model.indicatorCount > 0)
        // The count is written even when it is 0, while the view stays hidden.
        b.indicator.setCount(model.indicatorCount)
    }

    override fun onRenderLayout()
    {
        b.rightIconLayout.visible(model.showChevron && !model.isBusy)
        b.divider.visible(model.showDivider)
        rootView.alpha = if (model.isEnabled) 1f else 0.5f
    }

    companion object
    {
        /**
         * A settings row with the title and the avatars.
         */
        @JvmStatic
        fun forSettings(title: String, avatars: ArrayList<String>): NavigationButtonComponent =
            NavigationButtonComponent(NavigationButtonModel().apply {
                // Inside apply the receiver is the model, so this.title is the model's field, not
                // the parameter.
                this.title = title
                this.avatars = avatars
            })

        /**
         * A profile row with the title that runs onClick when tapped.
         */
        @JvmStatic
        fun forProfile(title: String, onClick: MNConsumer<NavigationButtonModel>): NavigationButtonComponent =
            NavigationButtonComponent(NavigationButtonModel().apply {
                this.title = title
                // Called on the model inside apply, so the handler receives the
                // NavigationButtonModel.
                setOnClickHandler(onClick)
            })
    }
}
