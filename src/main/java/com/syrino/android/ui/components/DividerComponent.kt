package com.syrino.android.ui.components

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.databinding.ComponentDividerBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A horizontal line or a blank space between components.
 */
class DividerComponent(model: DividerModel) : BaseComponent<DividerComponent, DividerModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentDividerBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_divider

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
    }

    override fun onRenderLayout()
    {
        val params = rootView.layoutParams
        if (params != null)
        {
            if (model.isFullWeight && params is LinearLayout.LayoutParams)
            {
                // Takes what is left of the height, shared with the other full weight spacers.
                params.height = 0
                params.weight = 1f
            }
            else
            {
                params.height = model.height.get(getViewContext())
            }
            params.width = model.width.get(getViewContext())
            rootView.layoutParams = params
        }
        b.line.visibility = if (model.hasLine()) View.VISIBLE else View.INVISIBLE
        b.line.setBackgroundColor(model.lineColor.get(this))
    }

    override fun onPopulateView() {}

    companion object
    {
        /**
         * A line of the divider height; a thick one is twice as high.
         */
        @JvmStatic
        @JvmOverloads
        fun separator(color: MNColor, thick: Boolean = false): DividerComponent =
            DividerComponent(DividerModel()
                .setHeight(if (thick) R.dimen.dividerCustomThick else R.dimen.divider_height)
                .showLine(color))

        /**
         * A blank space of the given height.
         */
        @JvmStatic
        fun spaceDivider(@DimenRes height: Int): DividerComponent = DividerComponent(DividerModel().setHeight(height))

        @JvmStatic
        fun spaceDivider10dp(): DividerComponent = spaceDivider(R.dimen.dp10)

        @JvmStatic
        fun spaceDivider20dp(): DividerComponent = spaceDivider(R.dimen._20dp)

        @JvmStatic
        fun spaceDivider40dp(): DividerComponent = spaceDivider(R.dimen.dim_40)

        /**
         * A blank space that takes what is left of the screen's height, shared with the other
         * full weight spacers, for example to center content between two of them.
         */
        @JvmStatic
        fun spaceDividerFullWeight(): DividerComponent =
            DividerComponent(DividerModel().setHeight(MNDimen.ZERO).setFullWeight(true))
    }
}
