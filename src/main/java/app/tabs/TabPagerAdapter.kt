package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment

/**
 * Pages of a tabbed parent's pager: one page per registered child tab of [fragment], in the order
 * the tabs were registered, titled with the tab's title. Only the page shown is resumed.
 */
@Suppress("DEPRECATION")
class TabPagerAdapter(private val fragment: LegacyBaseTabbedParentFragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragment.childTabs.size

    override fun getItem(position: Int): Fragment = fragment.childTabs[position]!!.fragment

    override fun getPageTitle(position: Int): CharSequence? = fragment.childTabs[position]?.title
}
