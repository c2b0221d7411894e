/*
 * Shows a blank area or a loading spinner whose colour, bottom margin and, for one style, height
 * are chosen by a Style value rather than by model data. Callers pick the style through setStyle,
 * setCustomHeight or a companion factory. Each setter stores the value, calls renderLayout and
 * returns this. onRenderLayout then switches on the stored style to configure the root view and
 * the progress bar. Initialisation and population do nothing, so every visual comes from style and
 * customHeight.
 */
package com.syrino.android.ui.components

import android.view.View
import androidx.annotation.Dimension
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPlaceholderBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.SpinnerView

/**
 * Constructed with an empty BaseComponentModel<Any>, so there is no model data for this component
 * to show.
 */
@Deprecated("Use the newer Spinner Component instead")
class PlaceholderComponent : BaseComponent<PlaceholderComponent, BaseComponentModel<*>>(BaseComponentModel<Any>()) {

    /**
     * Binding created from rootView by AutoComponentViewBinding; onRenderLayout reaches the
     * progress bar through it.
     */
    val b: ComponentPlaceholderBinding by AutoComponentViewBinding(this) {
        ComponentPlaceholderBinding.bind(rootView)
    }

    /**
     * Starts as BLANK, so a component that never receives a style renders with the spinner hidden
     * and a zero bottom margin.
     */
    private var style = Style.BLANK
    /**
     * Read only by the SPINNER_GREY_CUSTOM branch, and stays 0 until setCustomHeight is called.
     */
    private var customHeight = 0

    /***************************************************************************************************
     ** Style Methods
     ***************************************************************************************************/

    fun setCustomHeight(@Dimension height: Int): PlaceholderComponent {
        // Switches to SPINNER_GREY_CUSTOM because that is the only branch that reads customHeight.
        // @Dimension defaults to pixels, so passing 300 sets the root height to 300 px.
        style = Style.SPINNER_GREY_CUSTOM
        customHeight = height
        renderLayout()
        return this
    }

    fun setStyle(style: Style): PlaceholderComponent {
        this.style = style
        renderLayout()
        return this
    }

    companion object {
        /**
         * Each factory creates a new component and returns it already styled, ready for further
         * chaining.
         */
        fun darkSpinner250DpPlaceholder(): PlaceholderComponent {
            return PlaceholderComponent().setStyle(Style.SPINNER_GREY_1_250DP)
        }

        fun darkSpinnerPlaceholder(): PlaceholderComponent {
            return PlaceholderComponent().setStyle(Style.SPINNER_GREY_1)
        }

        fun darkSpinnerTallPlaceholder(): PlaceholderComponent {
            return PlaceholderComponent().setStyle(Style.SPINNER_GREY_1_TALL)
        }

        fun defaultSpinnerPlaceholder(): PlaceholderComponent {
            return PlaceholderComponent().setStyle(Style.SPINNER_DEFAULT)
        }

        fun defaultSpinnerTallPlaceholder(): PlaceholderComponent {
            return PlaceholderComponent().setStyle(Style.SPINNER_DEFAULT_TALL)
        }
    }

    /***************************************************************************************************
     * Rendering
     ***************************************************************************************************/

    override fun getLayoutResource(): Int = R.layout.component_placeholder

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView() {}

    /**
     * Bottom margin differs per branch. TALL variants use R.dimen.card_height,
     * SPINNER_GREY_1_250DP uses R.dimen._250dp, and BLANK and SPINNER_GREY_CUSTOM set it to 0.
     * SPINNER_DEFAULT and SPINNER_GREY_1 leave whatever bottom margin is already set.
     */
    override fun onRenderLayout() {
        when (style) {
            Style.BLANK_TALL -> {
                rootView.setMarginsRes(bottom = R.dimen.card_height)
                b.progressBar.gone()
            }
            Style.BLANK -> {
                rootView.setMargins(bottom = 0)
                b.progressBar.gone()
            }
            Style.SPINNER_DEFAULT_TALL -> {
                rootView.setMarginsRes(bottom = R.dimen.card_height)
                b.progressBar.run {
                    visible()
                    // The colour follows the current theme through ifDarkLight, choosing between
                    // LIGHT and DEFAULT; the GREY styles always use DARK instead.
                    setColor(ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT))
                }
            }
            Style.SPINNER_DEFAULT -> {
                b.progressBar.run {
                    visible()
                    setColor(ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT))
                }
            }
            Style.SPINNER_GREY_1_TALL -> {
                rootView.setMarginsRes(bottom = R.dimen.card_height)
                b.progressBar.run {
                    visible()
                    setColor(SpinnerView.Color.DARK)
                }
            }
            Style.SPINNER_GREY_1 -> {
                b.progressBar.run {
                    visible()
                    setColor(SpinnerView.Color.DARK)
                }
            }
            Style.SPINNER_GREY_1_250DP -> {
                rootView.setMarginsRes(bottom = R.dimen._250dp)
                b.progressBar.run {
                    visible()
                    setColor(SpinnerView.Color.DARK)
                }
            }
            Style.SPINNER_GREY_CUSTOM -> {
                rootView.setMargins(bottom = 0)
                // Only this branch changes the root height; every other style leaves the layout
                // params height as it was.
                rootView.setLayoutParamsHeight(customHeight)
                b.progressBar.run {
                    visible()
                    setColor(SpinnerView.Color.DARK)
                }
            }
        }
    }

    /**
     * BLANK styles hide the spinner, names ending in TALL add a card_height bottom margin, and
     * GREY styles force the DARK spinner colour.
     */
    enum class Style {
        BLANK,
        BLANK_TALL,
        SPINNER_DEFAULT,
        SPINNER_DEFAULT_TALL,
        SPINNER_GREY_1,
        SPINNER_GREY_1_TALL,
        SPINNER_GREY_1_250DP,
        SPINNER_GREY_CUSTOM
    }
}
