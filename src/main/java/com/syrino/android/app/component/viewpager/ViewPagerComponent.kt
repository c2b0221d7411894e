/*
 * Hosts a ViewPager2 whose adapter comes from the model. The adapter is set when the view attaches
 * and set to null on detach. Each populate copies the swipe flag, the orientation and, when it is
 * non-null, the adapter onto the pager.
 */
package com.syrino.android.app.component.viewpager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.syrino.android.R
import com.syrino.android.databinding.ComponentViewPagerBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ViewPagerComponent(model: ViewPagerModel) :
    BaseComponent<ViewPagerComponent, ViewPagerModel>(model) {

    private val bindingDelegate = AutoComponentViewBinding(this) { ComponentViewPagerBinding.bind(rootView) }
    private val binding by bindingDelegate

    override fun getLayoutResource(): Int
        = R.layout.component_view_pager

    /**
     * Returns null without a root view; the tab driver checks this before it links tabs to pages.
     */
    val viewPagerLayout: ViewPager2?
        get() = if (hasRootView()) binding.viewPager else null

    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        binding.viewPager.adapter = model.adapter
    }

    override fun onComponentViewDetached() {
        // The pager's adapter is cleared before the base detach runs, so the pager no longer
        // points at the model's adapter after detaching.
        binding.viewPager.adapter = null
        super.onComponentViewDetached()
    }

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        binding.viewPager.apply {
            isUserInputEnabled = model.canSwipePages
            orientation = model.orientation
            // A null model adapter leaves whatever adapter the pager already has in place.
            model.adapter?.let { adapter = it }
        }
    }

    override fun onRenderLayout() {
    }
}
