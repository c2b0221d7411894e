/*
 * Draws a ButtonModel into the button layout and keeps the views in step with it. Set-up finds the
 * views once and moves tap handling from the root view onto the button surface. Rendering applies
 * the style's colors, corner radius and text look, populating sets the label and icon, and the
 * busy state swaps the spinner in for the content. The lateinit views are assigned in
 * onInitializeLayout, so the other steps depend on it having run first.
 */
package com.syrino.android.app.component.button

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.SpinnerView

/**
 * A button drawn from its model's [ButtonModel.componentStyle]: the style gives the text
 * appearance, the corner radius and, from the model's theme, the colors. While the model is busy
 * a spinner takes the place of the label and taps are ignored.
 */
class ButtonComponent(model: ButtonModel) : BaseComponent<ButtonComponent, ButtonModel>(model)
{
    private lateinit var surface: FrameLayout
    private lateinit var content: LinearLayout
    private lateinit var icon: ImageView
    private lateinit var text: TextView
    private lateinit var spinner: SpinnerView

    override fun getLayoutResource(): Int = R.layout.components_button

    override fun onInitializeLayout(view: View)
    {
        surface = view.requireViewById<FrameLayout>(R.id.components_button_surface)
        content = view.requireViewById<LinearLayout>(R.id.components_button_content)
        icon = view.requireViewById<ImageView>(R.id.components_button_icon)
        text = view.requireViewById<TextView>(R.id.components_button_text)
        spinner = view.requireViewById<SpinnerView>(R.id.components_button_spinner)

        // Only the button itself takes taps, not the row it sits in.
        detachRootViewClickListener()
        attachViewClickListener(surface)
    }

    override fun onClick()
    {
        // A tap is passed on only while the model is enabled and not busy; otherwise it never
        // reaches the base class.
        if (model.isEnabled && !model.isBusy) super.onClick()
    }

    override fun onShowSpinner(busy: Boolean)
    {
        spinner.visibility = if (busy) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the content's space, so the surface keeps its size
        // while the spinner shows.
        content.visibility = if (busy) View.INVISIBLE else View.VISIBLE
    }

    override fun onEnableChanged(enabled: Boolean)
    {
        super.onEnableChanged(enabled)
        // The enabled state drives the fade and the surface's enabled flag, so the layout is
        // redrawn. This happens only once the views exist, because they are lateinit.
        if (isLayoutInitialized) renderLayout()
    }

    override fun onRenderLayout()
    {
        val style = model.componentStyle
        val theme = model.themeContext

        // A fresh drawable is built on each render, so the color and the radius always come from
        // the current style and theme.
        val background = GradientDrawable()
        background.setColor(style.computeBackgroundColor(theme).get(this))
        background.cornerRadius = resolveDimen(style.cornerRadius).toFloat()
        surface.background = background
        surface.isEnabled = model.isEnabled
        // A disabled button is shown faded.
        surface.alpha = if (model.isEnabled) 1f else 0.4f

        TextViewCompat.setTextAppearance(text, style.textStyleResId)
        text.isAllCaps = style.textIsAllCaps
        text.setTextColor(style.computeTextColor(theme).get(this))
        icon.imageTintList = ColorStateList.valueOf(style.computeIconColor(theme).get(this))
        // The padding is on the right side only and makes the gap between the icon and the label.
        icon.setPadding(0, 0, style.iconTextPadding.get(getViewContext()), 0)
        spinner.setColor(style.computeSpinnerColor(theme))

        (surface.layoutParams as FrameLayout.LayoutParams).gravity = model.horizontalAnchor.gravity
        // The gravity is changed in place on the existing layout params, so a new layout pass is
        // needed for it to take effect.
        surface.requestLayout()
    }

    override fun onPopulateView()
    {
        text.text = model.buttonText.get(this)
        val iconRes = model.iconRes
        // With no icon the image view is removed from the row, so the label is not pushed aside by
        // an empty slot.
        icon.visibility = if (iconRes != null) View.VISIBLE else View.GONE
        if (iconRes != null) icon.setImageResource(iconRes)
    }
}
