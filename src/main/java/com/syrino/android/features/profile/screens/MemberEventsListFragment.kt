/*
 * Shows one member's events in a scrolling list. create stores the member in the fragment's
 * arguments, and onCreate reads it back. onCreateView builds the title bar, hides the empty text
 * and gives the recycler its layout manager and the adapter. The empty text is held in a field so
 * other code can show it; that field is cleared when the view is destroyed.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.databinding.MemberEventsListFragmentBinding
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment

/**
 * The events a member answered in the network, a page at a time ([MemberEventsAdapter]); a text
 * says so when there are none.
 */
class MemberEventsListFragment : MBFragment() {

    /** The member whose events are listed. */
    @JvmField
    var member: PersonThinData = PersonThinData()

    /**
     * Built once per fragment instance and given this fragment. The same adapter is attached to
     * each new recycler if the view is recreated.
     */
    @JvmField
    val eventsAdapter: MemberEventsAdapter = MemberEventsAdapter(this)

    /** The text shown while the member has no events. */
    @JvmField
    var mEmptyListText: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or is not a PersonThinData, an empty member is used instead
        // of failing. requireArguments still throws when no arguments were set at all, so the
        // fragment should come from create.
        member = requireArguments().getSerializable(ARG_MEMBER) as? PersonThinData ?: PersonThinData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MemberEventsListFragmentBinding.inflate(inflater, container, false)
        TitleComponent(TitleModel.createFor(this).apply {
            setTitle(R.string.profile2_member_events)
        }).attachToFragment(this, binding.topBarLayout.root)
        mEmptyListText = binding.emptyTextview.apply { visibility = View.GONE }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = eventsAdapter
        return binding.root
    }

    override fun onDestroyView() {
        mEmptyListText = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MEMBER = "member"

        @JvmStatic
        fun create(member: PersonThinData): MemberEventsListFragment = MemberEventsListFragment().apply {
            // Keeping the member in the arguments lets it survive the system recreating the
            // fragment.
            arguments = Bundle().apply { putSerializable(ARG_MEMBER, member) }
        }
    }
}
