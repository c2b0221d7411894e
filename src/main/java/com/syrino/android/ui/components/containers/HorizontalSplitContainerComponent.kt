/*
 * Arranges up to three child components in a row. The setters store a child and call
 * renderAndPopulate, so every change is laid out at once. onRenderLayout sizes the left, center
 * and right containers through one ConstraintSet chain, and onPopulateView puts each child's view
 * into its container. A missing child gives its column weight 0, which hides the column and drops
 * the divider beside it, while the other weights come from ColumnWidth for the model's weight
 * value.
 */
package com.syrino.android.ui.components.containers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.R
import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.databinding.ComponentSplitContainerBinding
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Lays up to three components side by side, in left, center and right columns whose widths
 * follow the model's column width. An empty column takes no space.
 */
class HorizontalSplitContainerComponent(model: HorizontalSplitContainerModel) :
    BaseComponent<HorizontalSplitContainerComponent, HorizontalSplitContainerModel>(model)
{
    val binding by AutoComponentViewBinding(this) { ComponentSplitContainerBinding.bind(it) }

    var leftComponent: BaseComponent<*, *>? = null
        private set
    var centerComponent: BaseComponent<*, *>? = null
        private set
    var rightComponent: BaseComponent<*, *>? = null
        private set

    override fun getLayoutResource(): Int = R.layout.component_split_container

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
    }

    override fun onRenderLayout()
    {
        // A divider shows only with dividers on and a filled column on its far side; e.g. left and
        // right filled with no center still shows both dividers.
        binding.leftDivider.visible(model.showDividers && leftComponent != null && (centerComponent != null || rightComponent != null))
        binding.rightDivider.visible(model.showDividers && rightComponent != null && (centerComponent != null || leftComponent != null))
        binding.root.updateConstraints {
            val columns = listOf(
                binding.leftComponentContainer to (if (leftComponent != null) ColumnWidth.getLeftWeight(model.weight) else 0f),
                binding.centerComponentContainer to (if (centerComponent != null) ColumnWidth.getCenterWeight(model.weight) else 0f),
                binding.rightComponentContainer to (if (rightComponent != null) ColumnWidth.getRightWeight(model.weight) else 0f),
            )
            // Every column is sized before the chain is built from the same weights.
            columns.forEach { (container, weight) -> applyWeight(this, container, weight) }
            // The columns form a chain from the start of the row to its end.
            val ids = columns.map { it.first.id }.toIntArray()
            // A spread chain from the parent's left to its right splits the width by weight; e.g.
            // weights 1, 2 and 1 give the center half the row, and a column of weight 0 gets none.
            createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                ids, columns.map { it.second }.toFloatArray(), ConstraintSet.CHAIN_SPREAD)
            // The chain sets only horizontal constraints, so each column is pinned to the parent's
            // top here.
            ids.forEach { connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP) }
        }
    }

    override fun onPopulateView()
    {
        attach(binding.leftComponentContainer, leftComponent)
        attach(binding.centerComponentContainer, centerComponent)
        attach(binding.rightComponentContainer, rightComponent)
    }

    /**
     * Gives the column its share of the row's width; a column of weight 0 is gone.
     */
    fun applyWeight(set: ConstraintSet, container: View, weight: Float)
    {
        // MATCH_CONSTRAINT lets the horizontal weight decide the width; a fixed or wrapped width
        // would ignore it.
        set.constrainWidth(container.id, ConstraintSet.MATCH_CONSTRAINT)
        set.setHorizontalWeight(container.id, weight)
        set.setVisibility(container.id, if (weight > 0f) View.VISIBLE else View.GONE)
    }

    private fun attach(container: FrameLayout, component: BaseComponent<*, *>?)
    {
        // Emptying the container means a child cleared through a setter leaves no old view behind.
        if (component == null)
        {
            container.removeAllViews()
            return
        }
        // Falls back to an inflater from the view's context when mInflater is null.
        val view = component.createView(mInflater ?: android.view.LayoutInflater.from(getViewContext()), container, mSavedInstanceState)
        // A view already in this container stays in place across populates; otherwise the
        // container is emptied and the view is taken from any other parent before it is added.
        if (view.parent !== container)
        {
            container.removeAllViews()
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
        // The child is rendered and populated on every populate, even when its view was already
        // attached.
        component.renderAndPopulate()
    }

    fun setLeftComponent(component: BaseComponent<*, *>?): HorizontalSplitContainerComponent
    {
        leftComponent = component
        // Returns the result of renderAndPopulate, so setter calls can be chained.
        return renderAndPopulate()
    }

    fun setCenterComponent(component: BaseComponent<*, *>?): HorizontalSplitContainerComponent
    {
        centerComponent = component
        return renderAndPopulate()
    }

    fun setRightComponent(component: BaseComponent<*, *>?): HorizontalSplitContainerComponent
    {
        rightComponent = component
        return renderAndPopulate()
    }
}
