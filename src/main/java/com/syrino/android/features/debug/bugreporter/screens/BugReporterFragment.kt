/*
 * Binds a BugReport to a form of five text fields. onCreateView fills the fields from [report],
 * onPause copies them back, and onDestroyView drops the binding. [report] belongs to the fragment
 * instance, not to its view, so typed text survives the view being destroyed and rebuilt while the
 * fragment lives.
 */
package com.syrino.android.features.debug.bugreporter.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.databinding.BugReportFragmentBinding
import com.syrino.android.features.debug.bugreporter.data.BugReport
import com.syrino.android.ui.fragments.MBFragment

/**
 * The form of a bug report: title, description, steps, expected and actual results. What is
 * typed is kept in [report].
 */
class BugReporterFragment : MBFragment()
{
    /**
     * Public and made once per fragment. Its text fields can lag behind what is on screen, because
     * they are updated only in onPause.
     */
    val report = BugReport()

    /**
     * Null whenever there is no view. onPause checks it, so a pause without a view writes nothing.
     */
    private var binding: BugReportFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // This local binding shadows the field. The field is assigned only after every text field
        // has been filled from the report.
        val binding = BugReportFragmentBinding.inflate(inflater, container, false)
        binding.titleEditText.setText(report.title)
        binding.descriptionEditText.setText(report.description)
        binding.stepsEditText.setText(report.steps)
        binding.expectedResultsEditText.setText(report.expectedResults)
        binding.actualResultsEditText.setText(report.actualResults)
        this.binding = binding
        return binding.root
    }

    override fun onPause()
    {
        // Copies the screen back into the report before super.onPause. An empty field becomes an
        // empty string, never null.
        binding?.let {
            report.title = it.titleEditText.text.toString()
            report.description = it.descriptionEditText.text.toString()
            report.steps = it.stepsEditText.text.toString()
            report.expectedResults = it.expectedResultsEditText.text.toString()
            report.actualResults = it.actualResultsEditText.text.toString()
        }
        super.onPause()
    }

    override fun onDestroyView()
    {
        // Cleared so the fragment holds no views once they are destroyed. onPause has already run
        // by then, so no typed text is lost.
        binding = null
        super.onDestroyView()
    }
}
