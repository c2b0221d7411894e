/*
 * Wraps a Material TabLayout in a component. Tab text colours and the indicator drawable are set
 * once at layout initialisation, while the model's mode, indicator colour and ripple colour are
 * applied on each render. One listener is added when the view attaches and removed when it
 * detaches. That listener writes the chosen tab position into the model and forwards every tab
 * event to the model's optional listener.
 */
package com.syrino.android.app.component.viewpager

import android.content.res.ColorStateList
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentTabLayoutBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class TabLayoutComponent(model: TabLayoutModel) :
    BaseComponent<TabLayoutComponent, TabLayoutModel>(model) {

    private val bindingDelegate = AutoComponentViewBinding(this) { ComponentTabLayoutBinding.bind(rootView) }
    private val binding by bindingDelegate

    // Keeps the model's selected tab in sync and forwards tab events to the model's listener
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The index is stored without marking the model dirty, so a tap on a tab does not
            // itself trigger the model's dirty handlers.
            model.setSelectedTab(tab.position)
            model.onTabSelectedListener?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            model.onTabSelectedListener?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            model.onTabSelectedListener?.onTabReselected(tab)
        }
    }

    override fun getLayoutResource(): Int
        = R.layout.component_tab_layout

    /**
     * Returns null when no root view exists, so callers such as the pager driver can detect an
     * unattached component before touching the binding.
     */
    val tabLayout: TabLayout?
        get() = if (hasRootView()) binding.tabLayout else null

    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        // Paired with the removal in onComponentViewDetached, so the listener is only on the view
        // while the component is attached.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onComponentViewDetached() {
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onComponentViewDetached()
    }

    override fun onInitializeLayout(view: View) {
        binding.tabLayout.apply {
            // The first colour is the normal (unselected) tab text colour and the second is the
            // selected one; each is an ifDarkLight pair resolved with get(this).
            setTabTextColors(
                ifDarkLight(
                    MNColor.grey_4,
                    MNColor.textTertiaryColor
                ).get(this),
                ifDarkLight(
                    MNColor.grey_7,
                    MNColor.textPrimaryColor
                ).get(this),
            )
            setSelectedTabIndicator(R.drawable.ic_tab_layout_selected_indicator)
        }
    }

    override fun onPopulateView() {
    }

    override fun onRenderLayout() {
        binding.tabLayout.apply {
            setTabMode(model.scrollMode)
            // This colour is resolved against the component, while the ripple colour below is
            // resolved against viewContext.
            setSelectedTabIndicatorColor(model.selectTabIndicatorColor.get(this@TabLayoutComponent))
            setUnboundedRipple(false)
            setTabRippleColor(
                ColorStateList.valueOf(model.tabRippleColor.get(viewContext))
            )
        }
    }
}
