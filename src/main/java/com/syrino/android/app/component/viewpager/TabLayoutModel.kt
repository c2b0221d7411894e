package com.syrino.android.app.component.viewpager

import com.google.android.material.tabs.TabLayout
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.BaseComponentModel

import timber.log.Timber

class TabLayoutModel : BaseComponentModel<TabLayoutModel>() {

    /**
     * Tabs scroll horizontally unless a caller picks another TabLayout mode.
     */
    var scrollMode: Int = TabLayout.MODE_SCROLLABLE
    var onTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Changed only through setSelectedTab, which rejects negatives, so this is never below zero.
     */
    var selectedTabIndex: Int = 0
        private set

    var selectTabIndicatorColor: MNColor = ifDarkLight(
        MNColor.white,
        MNColor.fillColor
    )

    var tabRippleColor: MNColor = ifDarkLight(
        MNColor.grey_2,
        MNColor.fillSecondaryColor
    )

    /**
     * Sets the selected tab index. Negative indexes are ignored.
     *
     * The model is only marked dirty when [markDirty] is true.
     *
     * @param index The index of the tab to select.
     * @param markDirty If true, the model will be marked dirty after setting the index.
     * @return This model instance for method chaining.
     */
    @JvmOverloads
    fun setSelectedTab(index: Int, markDirty: Boolean = false): TabLayoutModel {
        // Only negatives are rejected; the index is not checked against the tab count.
        if (index < 0) {
            Timber.d("Invalid selected tab index '$index'!")
            return this
        }

        selectedTabIndex = index

        if (markDirty) {
            markDirty()
        }

        return this
    }
}
