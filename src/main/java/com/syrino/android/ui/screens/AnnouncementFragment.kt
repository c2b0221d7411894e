/*
 * Shows one announcement in a two-row list: the author's name, which reacts to taps, above the
 * announcement's text. The adapter keeps the fragment and reads the announcement from its
 * arguments on every bind, so onCreateView only wires up the list.
 */
package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.TaggedClickListener
import com.syrino.android.data.json.PostData
import com.syrino.android.databinding.AnnouncementFragmentBinding
import com.syrino.android.ui.fragments.MBFragment

/**
 * An announcement of the network: who posted it, then its text. Tapping the author opens their
 * profile.
 */
class AnnouncementFragment : MBFragment()
{
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: AnnouncementFragmentBinding
        private set

    /**
     * The announcement shown, from the fragment's arguments.
     */
    val announcement: PostData
        get() = getArgumentSafe(ARGUMENT_ANNOUNCEMENT, PostData())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = AnnouncementFragmentBinding.inflate(inflater, container, false)
        binding.recyclerview.layoutManager = LinearLayoutManager(viewContext)
        binding.recyclerview.adapter = RecyclerViewAdapter(this)
        return binding.root
    }

    /**
     * Two rows: the author (tappable) and the announcement's text.
     */
    class RecyclerViewAdapter(val fragment: AnnouncementFragment) : RecyclerView.Adapter<RecyclerViewAdapter.RowHolder>()
    {
        class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * The list always has exactly two rows, whatever the announcement holds.
         */
        override fun getItemCount(): Int = 2

        /**
         * Using the position as the view type keeps the two rows' holders apart. The click
         * listener given to the author row at creation therefore never ends up on a recycled text
         * row.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder
        {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // ROW_CREATOR is 0, which is the author row's position and so also its view type.
            if (viewType == ROW_CREATOR) text.setOnClickListener(TaggedClickListener(this, 24))
            return RowHolder(text)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int)
        {
            val announcement = fragment.announcement
            // Trimming removes the stray space when one name is blank: a first name "Ana" with an
            // empty last name gives "Ana ", then "Ana".
            holder.text.text = if (position == ROW_CREATOR)
            {
                "${announcement.creator.firstName} ${announcement.creator.lastName}".trim()
            }
            else
            {
                announcement.text
            }
        }
    }

    companion object
    {
        // Public so that callers can put the PostData under this key.
        const val ARGUMENT_ANNOUNCEMENT = "announcement"
        private const val ROW_CREATOR = 0
    }
}
