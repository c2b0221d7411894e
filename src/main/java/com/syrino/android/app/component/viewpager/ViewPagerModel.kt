package com.syrino.android.app.component.viewpager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ViewPagerComponent]: the pages' adapter, the paging direction, whether the user can
 * swipe between pages and whether page changes are animated.
 */
class ViewPagerModel : BaseComponentModel<ViewPagerModel>()
{
    var adapter: RecyclerView.Adapter<*>? = null
    var orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL
    var canSwipePages: Boolean = true
    var smoothScroll: Boolean = true
}
