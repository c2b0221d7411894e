/*
 * Keeps one component list per section, plus an optional collapsing header, and mirrors them into
 * the views of the inflated binding. While a view exists an added component is attached at once;
 * otherwise only the list changes. On each view creation onClearComponents empties the lists and
 * views before onSetupComponents fills them again. After onDestroyView the binding is null, so
 * every view step is skipped until the next view.
 */
package com.syrino.android.ui.fragments.component

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.syrino.android.databinding.ContainerDynamicFragmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A component screen whose header is pinned above a scrolling body and whose footer is pinned
 * below it.
 */
abstract class DynamicComponentFragment : BaseComponentFragment()
{
    /**
     * Non-null only from inflation until onDestroyView.
     */
    private var binding: ContainerDynamicFragmentBinding? = null

    private val headerComponents = mutableListOf<BaseComponent<*, *>>()
    private val bodyComponents = mutableListOf<BaseComponent<*, *>>()
    private val footerComponents = mutableListOf<BaseComponent<*, *>>()
    /**
     * Held apart from the section lists because its view sits in containerLayout, not in a
     * section.
     */
    private var specialHeaderComponent: BaseComponent<*, *>? = null

    @ColorRes
    private var backgroundColorRes: Int? = null

    override fun onCreateContainerView(inflater: LayoutInflater, container: ViewGroup?): View =
        ContainerDynamicFragmentBinding.inflate(inflater, container, false).also {
            binding = it
            // Applies a color set before this view existed.
            applyBackground(it)
        }.root

    override fun onClearComponents()
    {
        // Detached separately because removeAllViews on the three sections does not reach
        // containerLayout.
        specialHeaderComponent?.let { detachComponent(it) }
        specialHeaderComponent = null
        headerComponents.clear()
        bodyComponents.clear()
        footerComponents.clear()
        binding?.let {
            it.pinnedHeader.removeAllViews()
            it.scrollingBody.removeAllViews()
            it.pinnedFooter.removeAllViews()
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Drops the destroyed view tree; later add, scroll and style calls then do nothing to
        // views.
        binding = null
    }

    /**
     * A direction of -1 asks about scrolling up; without a view the answer is false.
     */
    override fun canScrollUp(): Boolean = binding?.scrollContainer?.canScrollVertically(-1) ?: false

    override fun canScrollDown(): Boolean = binding?.scrollContainer?.canScrollVertically(1) ?: false

    //region Sections
    fun addHeaderComponent(component: BaseComponent<*, *>)
    {
        headerComponents.add(component)
        binding?.let { attachComponent(component, it.pinnedHeader) }
    }

    fun removeHeaderComponent(component: BaseComponent<*, *>)
    {
        // Detached only when it was in the header list; a component of another section is left
        // alone.
        if (headerComponents.remove(component)) detachComponent(component)
    }

    fun addBodyComponent(component: BaseComponent<*, *>)
    {
        bodyComponents.add(component)
        binding?.let { attachComponent(component, it.scrollingBody) }
    }

    fun removeBodyComponent(component: BaseComponent<*, *>)
    {
        if (bodyComponents.remove(component)) detachComponent(component)
    }

    fun addFooterComponent(component: BaseComponent<*, *>)
    {
        footerComponents.add(component)
        binding?.let { attachComponent(component, it.pinnedFooter) }
    }

    fun removeFooterComponent(component: BaseComponent<*, *>)
    {
        if (footerComponents.remove(component)) detachComponent(component)
    }
    //endregion

    /**
     * Puts a header that collapses as the body scrolls (its view is an AppBarLayout) above the
     * body, in place of an earlier one.
     */
    fun setSpecialHeaderComponent(component: BaseComponent<*, *>)
    {
        specialHeaderComponent?.let { detachComponent(it) }
        specialHeaderComponent = component
        binding?.let {
            // Index 0 puts the header ahead of the scroll container in the coordinator layout.
            attachComponent(component, it.containerLayout, 0)
            // The body scrolls under the header, which collapses as it goes.
            (it.scrollContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = AppBarLayout.ScrollingViewBehavior()
            // Lays out again so the new scrolling behavior takes effect.
            it.scrollContainer.requestLayout()
        }
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int)
    {
        backgroundColorRes = colorRes
        binding?.let { applyBackground(it) }
    }

    private fun applyBackground(binding: ContainerDynamicFragmentBinding)
    {
        // The resource is resolved against the view's context on each call; with no color set, the
        // background is left alone.
        backgroundColorRes?.let { binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, it)) }
    }

    //region Scrolling
    fun scrollToTop()
    {
        binding?.scrollContainer?.smoothScrollTo(0, 0)
    }

    fun scrollToBottom()
    {
        // Posted, so it runs after pending layout, once newly added views have their height.
        binding?.scrollContainer?.let { it.post { it.fullScroll(View.FOCUS_DOWN) } }
    }

    /**
     * Whether the component's view is entirely inside the visible part of the scrolling body.
     */
    fun isWithinScrollBounds(component: BaseComponent<*, *>): Boolean
    {
        val scrollContainer = binding?.scrollContainer ?: return false
        val view = component.rootView ?: return false
        // isShown is false when the view or any ancestor is not visible.
        if (!view.isShown) return false

        val visible = Rect()
        scrollContainer.getDrawingRect(visible)
        val bounds = Rect()
        view.getDrawingRect(bounds)
        // The view's rect is moved into the scroll container's content coordinates, the same space
        // as its drawing rect. Example: a container 1000 high scrolled by 500 sees 500 to 1500; a
        // view from 1400 to 1600 is not contained, so the result is false.
        scrollContainer.offsetDescendantRectToMyCoords(view, bounds)
        return visible.contains(bounds)
    }
    //endregion
}
