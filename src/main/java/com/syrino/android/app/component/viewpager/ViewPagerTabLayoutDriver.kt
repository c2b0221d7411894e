/*
 * Links a TabLayoutComponent and a ViewPagerComponent through a TabLayoutMediator. populate
 * registers one handler on both models, so marking either model dirty calls repopulate. repopulate
 * checks that the tab layout, the pager and its adapter exist and moves the pager to the model's
 * selected tab. It then replaces any earlier mediator with a freshly attached one.
 */
package com.syrino.android.app.component.viewpager

import com.google.android.material.tabs.TabLayoutMediator
import com.syrino.android.extensions.simpleName

import timber.log.Timber

class ViewPagerTabLayoutDriver(
    private val tabLayoutComponent: TabLayoutComponent,
    private val viewPagerComponent: ViewPagerComponent
) {
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Stored as a single lambda instance so that the remove calls in populate match the instance
     * added earlier and repeated populate calls don't register it twice.
     */
    private val dirtyHandler = { repopulate() }

    /**
     * The default strategy leaves each tab as the mediator creates it; set this before populate to
     * give tabs text or icons.
     */
    var tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
        TabLayoutMediator.TabConfigurationStrategy { _, _ -> }

    fun repopulate() {
        val tabLayout = tabLayoutComponent.tabLayout

        if (tabLayout == null) {
            Timber.e("Can't repopulate ${simpleName()}, TabLayout is null!")
            return
        }

        val viewPager = viewPagerComponent.viewPagerLayout

        if (viewPager == null) {
            Timber.e("Can't repopulate ${simpleName()}, ViewPager is null!")
            return
        }

        if (viewPager.adapter == null) {
            Timber.e("Can't repopulate ${simpleName()}, ViewPager Adapter is null!")
            return
        }

        val tabLayoutModel = tabLayoutComponent.model
        val currentTab = tabLayoutModel.selectedTabIndex
        val viewPagerModel = viewPagerComponent.model
        // For example, a selectedTabIndex of 2 moves the pager to page 2 before the mediator
        // attaches.
        viewPager.setCurrentItem(currentTab, viewPagerModel.smoothScroll)

        // The old mediator is detached first so that only one mediator links the two views.
        tabLayoutMediator?.detach()

        // The true flag makes the mediator refresh its tabs when the adapter's data changes, and
        // smoothScroll follows the pager model's setting.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            viewPagerModel.smoothScroll,
            tabConfigurationStrategy
        ).also { tabLayoutMediator ->
            tabLayoutMediator.attach()
        }
    }

    fun populate() {
        tabLayoutComponent.model.apply {
            removeOnDirtyHandler(dirtyHandler)
            addOnDirtyHandler(dirtyHandler)
        }

        viewPagerComponent.model.apply {
            removeOnDirtyHandler(dirtyHandler)
            addOnDirtyHandler(dirtyHandler)
        }

        repopulate()
    }
}
