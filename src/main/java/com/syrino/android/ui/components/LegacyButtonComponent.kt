/*
 * Renders a button from a LegacyButtonModel. Style, horizontal anchor and width are kept in fields
 * of the component, not the model. onPopulateView sets the icon and title. onRenderLayout applies
 * the style, size, enabled state, spinner colour, bottom margin, width and gravity. Each setter
 * stores its value, then reapplies layout. updateLayoutParams touches the view only when a root
 * view exists, so values set earlier take effect on the first render.
 */
package com.syrino.android.ui.components

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.extensions.setLayoutParamsGravity
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.updateDimensions
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.DynamicWidthComponent
import com.syrino.android.ui.views.SpinnerView

@Deprecated("This is deprecated! Use ButtonComponent instead",
  ReplaceWith(expression = "ButtonComponent",
    imports = arrayOf("com.syrino.android.app.component.button.ButtonComponent")))
/**
 * A Component that Inflates a Button
 */
class LegacyButtonComponent : BaseComponent<LegacyButtonComponent, LegacyButtonModel>, DynamicWidthComponent<LegacyButtonComponent>
{
    constructor(model: LegacyButtonModel) : super(model) { }

    private val viewBinding = AutoComponentViewBinding(this, ComponentButtonBinding::bind)

    // Defaults are a full-width FILL_SPACE button with anchor 0. HorizontalAlignmentStyle maps the
    // anchor to a gravity.
    private var buttonStyle = LegacyButtonStyle.FILL_SPACE
    private var horizontalAnchor = 0
    private var widthDimen = MNDimen.MATCH_PARENT
    private val buttonBinding by viewBinding

    override fun getLayoutResource() = R.layout.component_button
    override fun onInitializeLayout(view: View)
    {
        // Renders right after inflation so the style and width stored before the view existed get
        // applied.
        this.onRenderLayout()
        this.buttonBinding.button.isEnabled = this.model.isEnabled
    }

    override fun onPopulateView()
    {
        if (this.model.hasIconRes())
        {
            this.buttonBinding.button.setIconSize(this.model.iconSize)
            // The icon takes the current style's text colour and the horizontal anchor, so it
            // matches the title's colour and side.
            this.buttonBinding.button.setIcon(this.model.iconRes, LegacyButtonStyle.getTextColor(this.buttonStyle, this.themeContext), this.horizontalAnchor, R.dimen.mn_base_padding_and_half)
        }
        else
        {
            this.buttonBinding.button.clearIcon()
        }
        this.buttonBinding.button.setText(this.model.title)
    }

    override fun onRenderLayout()
    {
        val context = this.themeContext
        val textColor = LegacyButtonStyle.getTextColor(buttonStyle, context)
        // Null when the style defines no bottom margin. The margin call below then receives null
        // for bottom.
        val bottomMargin = LegacyButtonStyle.getBottomMarginRes(buttonStyle)

        this.buttonBinding.button.setButtonFromStyle(this.buttonStyle, context)
        this.buttonBinding.button.setSize(this.model.size)
        this.buttonBinding.button.isEnabled = this.model.isEnabled

        // The spinner colour is the one with lower contrast against the text colour, so the
        // spinner matches the text's tone. White text, for example, gives about 1:1 against LIGHT
        // and a high ratio against DARK, so LIGHT is chosen. A tie picks DARK.
        val contrast = ColorUtils.calculateContrast(textColor.get(this), this.resolveColor(SpinnerView.Color.LIGHT.value))
        val darkContrast = ColorUtils.calculateContrast(textColor.get(this), this.resolveColor(SpinnerView.Color.DARK.value))

        when
        {
            contrast < darkContrast -> this.buttonBinding.button.setSpinnerColor(SpinnerView.Color.LIGHT)
            else                    -> this.buttonBinding.button.setSpinnerColor(SpinnerView.Color.DARK)
        }

        this.buttonBinding.button.setMargins(
            bottom = bottomMargin?.let { this.resolveDimen(it) })

        // Width and gravity are reapplied on every render, so a style change keeps the chosen
        // width.
        this.updateLayoutParams()
    }

    override fun onEnableChanged(enabled: Boolean)
    {
        super.onEnableChanged(enabled)
        // Re-rendering needs the view, and onInitializeLayout renders anyway once the view is
        // created.
        if (this.hasRootView())
        {
            this.onRenderLayout()
        }
    }

    override fun onShowSpinner(busy: Boolean)
    {
        super.onShowSpinner(busy)
        // The base class handles the busy state first, then the button view shows or hides its own
        // spinner.
        this.buttonBinding.button.showSpinner(busy)
    }

    fun setStyle(style: LegacyButtonStyle): LegacyButtonComponent {
        this.buttonStyle = style
        // Returns the component so the factories below can chain the call.
        this.renderLayout()
        return this
    }

    /**
     * Sets the horizontal alignment used for the button's layout gravity and icon placement.
     *
     * @param alignment Horizontal alignment style.
     */
    override fun setHorizontalAnchor(alignment: Int): LegacyButtonComponent {
        // The anchor sets layout gravity here. It reaches the icon only on the next
        // onPopulateView.
        this.horizontalAnchor = alignment
        this.updateLayoutParams()
        return this
    }

    override fun setAsWrapContent(): LegacyButtonComponent {
        this.widthDimen = MNDimen.WRAP_CONTENT
        this.updateLayoutParams()
        return this
    }

    override fun setAsFullWidth(): LegacyButtonComponent {
        this.widthDimen = MNDimen.MATCH_PARENT
        this.updateLayoutParams()
        return this
    }

    override fun setAsFixedWidth(@Dimension widthDp: Int): LegacyButtonComponent {
        // Stored as an MNDimen and resolved against the root view's context each time layout
        // params update.
        this.widthDimen = MNDimen.fromDimension(widthDp)
        this.updateLayoutParams()
        return this
    }

    override fun setAsFixedWidthRes(@DimenRes widthDimensionRes: Int): LegacyButtonComponent {
        this.widthDimen = MNDimen.fromDimensionRes(widthDimensionRes)
        this.updateLayoutParams()
        return this
    }

    private fun updateLayoutParams()
    {
        if (this.hasRootView())
        {
            // Null leaves the height unchanged. Only the width is set.
            this.rootView.updateDimensions(null, this.widthDimen.get(this.rootView.context))

            this.rootView.setLayoutParamsGravity(HorizontalAlignmentStyle.mapStyleToGravity(this.horizontalAnchor))
        }
    }

    companion object
    {
        // The model starts with only a title, so the icon, size and enabled state keep the model's
        // defaults.
        fun create(text: String, style: LegacyButtonStyle): LegacyButtonComponent
        {
            val model = LegacyButtonModel()
                .setTitle(text)
            return LegacyButtonComponent(model)
                .setStyle(style)
        }

        // Wraps the string resource in an MNString and uses the overload below, so the text
        // resolves later and not here.
        fun create(@StringRes stringId: Int, style: LegacyButtonStyle) =
            create(MNString.fromStringRes(stringId), style)

        fun create(string: MNString, style: LegacyButtonStyle): LegacyButtonComponent
        {
            val model = LegacyButtonModel()
                .setTitle(string)
            return LegacyButtonComponent(model)
                .setStyle(style)
        }
    }
}
