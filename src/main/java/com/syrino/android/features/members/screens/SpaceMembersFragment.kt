package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syrino.android.R
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.SpaceMembersFragmentBinding
import com.syrino.android.ui.fragments.MBFragment

/**
 * The members of a space, one page per [MemberListType] (or, for a segment, the members of that
 * segment only); the filter badge switches between the pages.
 */
class SpaceMembersFragment : MBFragment() {

    /**
     * A page of the members screen: which members it lists ([filter], the server's member filter).
     */
    enum class MemberListType(@StringRes val titleRes: Int, val filter: String?) {
        ALL(R.string.profile2_members_all, null),
        HOSTS(R.string.profile2_members_hosts, "hosts_moderators"),
    }

    /** A page of the screen and its title. */
    class Tab(val type: MemberListType?, val title: MNString)

    val space: OwnableSpace
        get() = (Spaces.get(requireArguments().getLong(ARG_SPACE_ID)) as? OwnableSpace) ?: Network.current()

    private val segmentId: Long?
        get() = requireArguments().getLong(ARG_SEGMENT_ID, -1L).takeIf { it != -1L }

    val tabs: List<Tab> by lazy {
        val segmentTitle = requireArguments().getString(ARG_SEGMENT_TITLE)
        if (segmentId != null) listOf(Tab(null, MNString.fromString(segmentTitle.orEmpty())))
        else MemberListType.entries.map { Tab(it, MNString.fromStringRes(it.titleRes)) }
    }

    private var binding: SpaceMembersFragmentBinding? = null

    override fun isPopupNavigation(): Boolean = requireArguments().getBoolean(ARG_POPUP, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SpaceMembersFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val spaceId = space.id
        // Inviting from the members screen is not offered here.
        binding.floatingActionButton.visibility = View.GONE
        binding.viewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size

            override fun getItem(position: Int): Fragment =
                SpaceMembersListFragment.create(spaceId, tabs[position].type?.filter, segmentId)

            override fun getPageTitle(position: Int): CharSequence = tabs[position].title.get(requireContext())
        }
        binding.basicFilterBadge.setOnClickListener { view ->
            // With one page there is nothing to switch to.
            if (tabs.size < 2) return@setOnClickListener
            PopupMenu(view.context, view).apply {
                tabs.forEachIndexed { index, tab -> menu.add(0, index, index, tab.title.get(view.context)) }
                setOnMenuItemClickListener { item -> showTab(item.itemId); true }
            }.show()
        }
        showTab(tabs.indexOfFirst { it.type == initialType() }.coerceAtLeast(0))
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Shows the page of [type]; a screen of a segment has only its own page.
     */
    fun switchToTab(type: MemberListType) {
        val index = tabs.indexOfFirst { it.type == type }
        if (index >= 0) showTab(index)
    }

    fun showTab(index: Int) {
        val binding = binding ?: return
        binding.viewpager.currentItem = index
        binding.basicFilterBadge.setTitle(tabs[index].title.get(requireContext()))
    }

    private fun initialType(): MemberListType? =
        (requireArguments().getSerializable(ARG_LIST_TYPE) as? MemberListType) ?: MemberListType.ALL

    companion object {
        private const val ARG_SPACE_ID = "space_id"
        private const val ARG_SEGMENT_ID = "segment_id"
        private const val ARG_SEGMENT_TITLE = "segment_title"
        private const val ARG_LIST_TYPE = "member_list_type"
        private const val ARG_POPUP = "popup"

        /**
         * The members of [space]; with a [segment], only the members of that segment. [asPopup]
         * shows the screen over the current one.
         */
        @JvmStatic
        @JvmOverloads
        fun create(space: OwnableSpace, segment: Segment? = null, asPopup: Boolean = false,
                   listType: MemberListType? = null): SpaceMembersFragment =
            SpaceMembersFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SPACE_ID, space.id)
                    segment?.let {
                        putLong(ARG_SEGMENT_ID, it.id)
                        putString(ARG_SEGMENT_TITLE, it.title)
                    }
                    putSerializable(ARG_LIST_TYPE, listType)
                    putBoolean(ARG_POPUP, asPopup)
                }
            }
    }
}
