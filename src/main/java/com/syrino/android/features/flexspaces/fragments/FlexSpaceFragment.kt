package com.syrino.android.features.flexspaces.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.component.viewpager.TabLayoutModel
import com.syrino.android.app.component.viewpager.ViewPagerComponent
import com.syrino.android.app.component.viewpager.ViewPagerModel
import com.syrino.android.app.component.viewpager.ViewPagerTabLayoutDriver
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.databinding.FeatureTabLayoutBinding
import com.syrino.android.databinding.FragmentFlexSpaceBinding
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * A flex space: its header, and one tab per feature of the space (feed, events, members, ...),
 * each showing that feature's page.
 */
class FlexSpaceFragment : MBFragment()
{
    /** The space shown; [refreshSpace] loads it again. */
    var space: FlexSpace = FlexSpace.EMPTY
        private set

    /** The space the screen's pages belong to. */
    val primarySpaceContext: FlexSpace
        get() = space

    private var _binding: FragmentFlexSpaceBinding? = null

    /** The screen's views; only while the screen has its view. */
    val binding: FragmentFlexSpaceBinding
        get() = _binding ?: throw IllegalStateException("FlexSpaceFragment.binding was read without a view")

    val spaceHeaderComponent = SpaceHeaderComponent(SpaceHeaderModel())
    val tabLayoutComponent = TabLayoutComponent(TabLayoutModel())
    private val viewPagerComponent = ViewPagerComponent(ViewPagerModel())

    /** The pages of the features, one per tab. */
    val adapter: FeaturePagerAdapter by lazy { FeaturePagerAdapter() }

    /** Actions waiting for a feature's tab to be shown; each gets the tab's page. */
    private val pendingActions = mutableMapOf<OwnableSpaceFeature, MNConsumer<Any?>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        space = FlexSpace.get(requireArguments().getLong(ARG_SPACE_ID))
        val binding = FragmentFlexSpaceBinding.inflate(inflater, container, false)
        _binding = binding

        spaceHeaderComponent.attachRootView(binding.spaceHeaderComponent.root, inflater)
        spaceHeaderComponent.model.setOwnableSpace(space)
        spaceHeaderComponent.renderAndPopulate()

        viewPagerComponent.attachRootView(binding.viewPagerComponent.root, inflater)
        viewPagerComponent.model.adapter = adapter
        // The pager has its adapter before the driver links the tabs to it.
        viewPagerComponent.renderAndPopulate()
        tabLayoutComponent.attachRootView(binding.tabLayoutComponent.root, inflater)
        tabLayoutComponent.model.onTabSelectedListener = object : TabLayout.OnTabSelectedListener
        {
            override fun onTabSelected(tab: TabLayout.Tab) = onFeatureTabShown(tab, true)

            override fun onTabUnselected(tab: TabLayout.Tab) = onFeatureTabShown(tab, false)

            override fun onTabReselected(tab: TabLayout.Tab) = adapter.onTabReselected(tab.position)
        }

        // The tab of the feature asked for is the first shown; without one, the space's first.
        val feature = requireArguments().getSerializable(ARG_FEATURE) as OwnableSpaceFeature?
        tabLayoutComponent.model.setSelectedTab(space.features.indexOfFirst { it.toOwnableSpaceFeature() == feature }.coerceAtLeast(0))

        ViewPagerTabLayoutDriver(tabLayoutComponent, viewPagerComponent).apply {
            tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val customView = tab.setCustomView(R.layout.feature_tab_layout).customView
                if (customView != null)
                {
                    bindFeatureTab(FeatureTabLayoutBinding.bind(customView), position == tabLayoutComponent.model.selectedTabIndex,
                                   space.features[position])
                }
            }
        }.populate()
        return binding.root
    }

    override fun onDestroyView()
    {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Shows [feature]'s tab name on a tab, marked when the tab is the one [selected].
     */
    fun bindFeatureTab(binding: FeatureTabLayoutBinding, selected: Boolean, feature: Feature<*>)
    {
        binding.labelTextView.text = feature.name.get(binding.root.context)
        binding.labelTextView.isSelected = selected
        binding.tabIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    private fun onFeatureTabShown(tab: TabLayout.Tab, selected: Boolean)
    {
        val customView = tab.customView
        val feature = space.features.getOrNull(tab.position) ?: return
        if (customView != null) bindFeatureTab(FeatureTabLayoutBinding.bind(customView), selected, feature)
        if (selected) runPendingAction(feature.toOwnableSpaceFeature(), tab.position)
    }

    /**
     * Keeps [action] until [feature]'s tab is shown (or shown again), then hands it the tab's page, once.
     */
    fun setPendingAction(feature: OwnableSpaceFeature, action: MNConsumer<Any?>)
    {
        pendingActions[feature] = action
    }

    private fun runPendingAction(feature: OwnableSpaceFeature?, position: Int)
    {
        if (feature == null) return
        // The pager keeps each page under the tag "f" and the page's item id (its position).
        pendingActions.remove(feature)?.accept(childFragmentManager.findFragmentByTag("f$position"))
    }

    /**
     * Shows [feature]'s tab; a feature the space does not have leaves the tab shown as it is.
     */
    fun switchToFeature(feature: OwnableSpaceFeature?)
    {
        val index = space.features.indexOfFirst { it.toOwnableSpaceFeature() == feature }
        if (index < 0)
        {
            Timber.d("Feature '$feature' is not a tab of '${space.name}'")
            return
        }
        if (index == tabLayoutComponent.model.selectedTabIndex) adapter.onTabReselected(index)
        else tabLayoutComponent.model.setSelectedTab(index, true)
    }

    /**
     * Loads [space] again; the header and the tabs then show it as it is now.
     */
    fun refreshSpace(space: FlexSpace)
    {
        FlexSpace.refresh(this, space.id, {
            this.space = FlexSpace.get(space.id)
            spaceHeaderComponent.model.setOwnableSpace(this.space).markDirty()
            adapter.notifyDataSetChanged()
        }, { error -> DialogUtil.showError(error) })
    }

    /**
     * The pages of the space's features: feed, members and events have their screens; a feature
     * without a screen of its own shows an empty page.
     */
    inner class FeaturePagerAdapter : FragmentStateAdapter(this@FlexSpaceFragment)
    {
        override fun getItemCount(): Int = space.features.size

        override fun createFragment(position: Int): Fragment =
            when (space.features[position].toOwnableSpaceFeature())
            {
                OwnableSpaceFeature.MEMBER_LIST -> SpaceMembersFragment.create(space, listType =
                    requireArguments().getSerializable(ARG_MEMBER_LIST_TYPE) as SpaceMembersFragment.MemberListType?)
                OwnableSpaceFeature.EVENTS      -> EventsFragment.create(space, requireArguments().getString(ARG_EVENT_LIST_TYPE) ?: "upcoming")
                OwnableSpaceFeature.FEED        -> ContextualFeedFragment.createDoubleFiltered(space, NonOwnableSpace.EMPTY)
                else                            -> PlaceholderFragment()
            }

        /** The tab shown was picked again: what waits for its feature runs now. */
        fun onTabReselected(position: Int)
        {
            runPendingAction(space.features.getOrNull(position)?.toOwnableSpaceFeature(), position)
        }
    }

    companion object
    {
        private const val ARG_SPACE_ID = "space_id"
        private const val ARG_FEATURE = "feature"
        private const val ARG_EVENT_LIST_TYPE = "event_list_type"
        private const val ARG_MEMBER_LIST_TYPE = "member_list_type"
        private const val ARG_PRIMARY_ID = "primary_id"
        private const val ARG_SECONDARY_ID = "secondary_id"

        /**
         * The space with [spaceId], at [feature]'s tab; [eventListType] and [memberListType] pick
         * the list those tabs show, [primaryId] and [secondaryId] what the tab opens.
         */
        @JvmStatic
        fun createForSpace(spaceId: Long, feature: OwnableSpaceFeature?, eventListType: String?,
                           memberListType: SpaceMembersFragment.MemberListType?, primaryId: Long?, secondaryId: Long?): FlexSpaceFragment =
            FlexSpaceFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SPACE_ID, spaceId)
                    putSerializable(ARG_FEATURE, feature)
                    putString(ARG_EVENT_LIST_TYPE, eventListType)
                    putSerializable(ARG_MEMBER_LIST_TYPE, memberListType)
                    primaryId?.let { putLong(ARG_PRIMARY_ID, it) }
                    secondaryId?.let { putLong(ARG_SECONDARY_ID, it) }
                }
            }
    }
}
