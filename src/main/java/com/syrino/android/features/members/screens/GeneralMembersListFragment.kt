/*
 * Shows a titled, paged list of members built only from the arguments that create stores. The
 * loader is made lazily from those arguments, and onCreateView hands it to a ComponentAdapter that
 * draws each row with SpaceMembersListFragment's MemberBinder. The adapter pages through the
 * loader on its own. Unlike SpaceMembersListFragment, this screen has no pull-to-refresh and never
 * shows its empty text. The arguments must be set before the loader is first read, which is why
 * the factory methods are the way to build it.
 */
package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.databinding.MembersListFragmentBinding
import com.syrino.android.features.members.models.MembersLoader
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.MBFragment

/**
 * A titled list of members: those of a space, or those who bought a bundle, that a member filter
 * asks for (for example the hosts and moderators).
 */
class GeneralMembersListFragment : MBFragment() {

    private val loader: MembersLoader by lazy {
        val args = requireArguments()
        // The cast with as? falls back to MemberQueryOptions.create() both when the argument is
        // missing and when it holds some other type.
        val options = args.getSerializable(ARG_OPTIONS) as? MemberQueryOptions ?: MemberQueryOptions.create()
        // A space is loaded with a null segment, so it lists the whole space. A missing ARG_ID
        // reads as 0 from getLong.
        if (args.getBoolean(ARG_IS_BUNDLE)) MembersLoader.forBundle(args.getLong(ARG_ID), options)
        else MembersLoader.forSpace(args.getLong(ARG_ID), options, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MembersListFragmentBinding.inflate(inflater, container, false)
        TitleComponent(TitleModel.createFor(this).apply {
            // A missing title becomes an empty title rather than failing.
            setTitle(requireArguments().getString(ARG_TITLE).orEmpty())
        }).attachToFragment(this, binding.topBarLayout.root)
        // Nothing in this fragment turns the empty text back on, so an empty list shows no
        // message.
        binding.emptyTextview.visibility = View.GONE
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The adapter runs its page loads in lifecycleScope, so they stop with the fragment. It
        // keeps asking the loader for the next page until the loader reports there are no more
        // pages.
        binding.recyclerview.adapter = ComponentAdapter.create(lifecycleScope, loader, requireContext())
            .registerComponentBinder(SpaceMembersListFragment.MemberBinder())
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ID = "id"
        private const val ARG_IS_BUNDLE = "is_bundle"
        private const val ARG_OPTIONS = "options"

        /** The members of the space [spaceId] that [options] asks for, under [title]. */
        @JvmStatic
        fun forSpaceMembersFiltered(title: String, spaceId: Long, options: MemberQueryOptions): GeneralMembersListFragment =
            create(title, spaceId, false, options)

        /** The members who bought the bundle [bundleId] that [options] asks for, under [title]. */
        @JvmStatic
        fun forBundleMembersFiltered(title: String, bundleId: Long, options: MemberQueryOptions): GeneralMembersListFragment =
            create(title, bundleId, true, options)

        /**
         * Both public factories come here. isBundle is the one flag that picks between the bundle
         * and space endpoints when the loader is built.
         */
        private fun create(title: String, id: Long, isBundle: Boolean, options: MemberQueryOptions) =
            GeneralMembersListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putLong(ARG_ID, id)
                    putBoolean(ARG_IS_BUNDLE, isBundle)
                    putSerializable(ARG_OPTIONS, options)
                }
            }
    }
}
