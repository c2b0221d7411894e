/*
 * Shows log lines in a RecyclerView whose adapter is a field of the fragment, so its text size
 * outlives a rebuilt view. Each onCreateView splits DebugHelper.getLogs() into lines and hands
 * them, with the adapter, to a DispatchingCallback. The size buttons change the adapter's size and
 * rebind every row. Share sends the whole log text as one string, not the split lines, through the
 * system chooser.
 */
package com.syrino.android.features.debug.bugreporter.screens

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.DispatchingCallback
import com.syrino.android.databinding.LogsFragmentBinding
import com.syrino.android.features.debug.DebugHelper
import com.syrino.android.ui.fragments.MBFragment

/**
 * A debug screen listing the app's recent log lines, with buttons to make the text larger or
 * smaller, to jump to the newest line and to share the lines.
 */
class LogsFragment : MBFragment()
{
    /** One row per log line, in [textSize] sp. */
    class LogsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        /**
         * Any element type is accepted. Each row shows the element's toString(), and a null
         * element gives an empty row.
         */
        var logs: List<*> = emptyList<Any?>()
        /**
         * Applied only in onBindViewHolder, so a change shows once rows are bound again.
         */
        var textSize: Float = 12f

        /**
         * Each row is a bare TextView built in code, with no layout file and a single view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            val view = holder.itemView as TextView
            // Set on every bind, because a recycled TextView keeps the size it had for its
            // previous line.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            view.text = logs[position]?.toString()
        }

        override fun getItemCount(): Int = logs.size
    }

    /**
     * The same adapter, with its logs and textSize, is attached to each new RecyclerView this
     * fragment creates.
     */
    private val adapter = LogsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = LogsFragmentBinding.inflate(inflater, container, false)
        binding.logsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.logsRecyclerView.adapter = adapter
        DispatchingCallback(adapter, 10).invoke(DebugHelper.getLogs().lines())
        binding.increaseTextSizeFab.setOnClickListener { changeTextSize(2f) }
        binding.lowerTextSizeFab.setOnClickListener { changeTextSize(-2f) }
        binding.scrollToBottomFab.setOnClickListener {
            // The guard is needed because an empty list would make the target position -1.
            if (adapter.itemCount > 0) binding.logsRecyclerView.scrollToPosition(adapter.itemCount - 1)
        }
        binding.shareLogsFab.setOnClickListener {
            // The chooser is given a null title.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, DebugHelper.getLogs())
            startActivity(Intent.createChooser(intent, null))
        }
        return binding.root
    }

    private fun changeTextSize(step: Float)
    {
        // Clamped to 6..32 sp in 2 sp steps. From the default 12, five raises give 22. At 32 a
        // further raise stays at 32, and at 6 a further lowering stays at 6.
        adapter.textSize = (adapter.textSize + step).coerceIn(6f, 32f)
        // Every row is rebound, so all visible lines take the new size, not only lines bound
        // later.
        adapter.notifyDataSetChanged()
    }
}
