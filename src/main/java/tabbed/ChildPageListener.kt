package tabbed

import androidx.viewpager.widget.ViewPager

/**
 * Listens to page changes of a tabbed parent's child pager; a parent holds at most one.
 */
open class ChildPageListener : ViewPager.SimpleOnPageChangeListener()
