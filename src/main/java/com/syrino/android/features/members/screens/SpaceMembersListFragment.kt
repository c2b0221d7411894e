/*
 * Shows one filtered page of a space's members, built from the arguments that create stores. The
 * lazily built MembersList owns the loader for as long as the fragment lives. Each onCreateView
 * builds a new adapter over that loader and points MembersList at it, and onDestroyView unhooks it
 * again. Pulling the list calls refresh. Refresh has the adapter reload, then stops the spinner
 * and shows the empty text when no member came back. MemberBinder turns each member into a row and
 * is also used by GeneralMembersListFragment.
 */
package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.databinding.SpaceMembersListFragmentBinding
import com.syrino.android.features.members.models.MembersLoader
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.models.SearchResultMemberModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.fragments.MBFragment

/**
 * One page of a [SpaceMembersFragment]: the members of a space that its filter asks for, as a list
 * that loads more as it is scrolled and reloads when pulled.
 */
class SpaceMembersListFragment : MBFragment() {

    /**
     * Built once per fragment, so the loader outlives view recreation. Each new view gets a fresh
     * adapter over the same loader.
     */
    val membersList: MembersList by lazy {
        val args = requireArguments()
        // A segment id of -1 marks "no segment" and becomes null. For example, create(5,
        // "hosts_moderators", null) stores -1, which is read back here as null.
        MembersList(MembersLoader.forSpace(
            args.getLong(ARG_SPACE_ID),
            MemberQueryOptions.create(args.getString(ARG_FILTER)),
            args.getLong(ARG_SEGMENT_ID, -1L).takeIf { it != -1L },
        ))
    }

    /**
     * Null between onDestroyView and the next onCreateView, so callbacks that arrive late must
     * check it.
     */
    private var binding: SpaceMembersListFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SpaceMembersListFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = ComponentAdapter.create(lifecycleScope, membersList.loader, requireContext())
            .registerComponentBinder(MemberBinder())
        // The adapter is attached before the refresh listener is set, so a pull always finds an
        // adapter.
        membersList.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        binding.pullRefreshLayout.setOnRefreshListener { membersList.refresh() }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        // Dropping the adapter here keeps MembersList from holding a view that no longer exists. A
        // refresh made after this point only clears the loader.
        membersList.adapter = null
        super.onDestroyView()
    }

    /**
     * The members shown, and the adapter showing them while the view exists.
     */
    inner class MembersList(val loader: MembersLoader) {
        var adapter: ComponentAdapter? = null

        /**
         * Drops the members loaded and loads the first page again.
         */
        fun refresh() {
            // With no adapter, the loaded members are dropped and nothing is reloaded here.
            // clear() returns Unit, so the early return still yields Unit.
            val adapter = adapter ?: return loader.clear()
            // Both the success and the failure callback call finishRefresh, so the spinner stops
            // either way.
            adapter.forceRefresh({ finishRefresh() }, { finishRefresh() })
        }

        private fun finishRefresh() {
            binding?.pullRefreshLayout?.isRefreshing = false
            // The empty text depends on the loader's count after the reload. Zero members shows
            // it, and any other count hides it.
            binding?.emptyTextview?.visibility = if (loader.count == 0) View.VISIBLE else View.GONE
        }
    }

    /** A member row; a tap opens the member's profile. */
    internal class MemberBinder : ComponentBinder<MemberData, SearchResultMemberComponent> {
        /**
         * Empty member data gets no row.
         */
        override fun canBind(data: MemberData): Boolean = data.isNotEmpty()

        /**
         * Each row gets its own model, so rows never share member data.
         */
        override fun createComponent(): SearchResultMemberComponent = SearchResultMemberComponent(SearchResultMemberModel())

        override fun populateComponent(component: SearchResultMemberComponent, data: MemberData) {
            component.model.memberData = data
        }
    }

    companion object {
        private const val ARG_SPACE_ID = "space_id"
        private const val ARG_FILTER = "filter"
        private const val ARG_SEGMENT_ID = "segment_id"

        @JvmStatic
        fun create(spaceId: Long, filter: String?, segmentId: Long?): SpaceMembersListFragment =
            SpaceMembersListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SPACE_ID, spaceId)
                    putString(ARG_FILTER, filter)
                    // A null segment is stored as -1 because a Bundle Long cannot hold null. The
                    // membersList property turns it back into null.
                    putLong(ARG_SEGMENT_ID, segmentId ?: -1L)
                }
            }
    }
}
