package com.syrino.android.features.welcomechecklist.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The progress of the network's welcome checklist, as the home card shows it. Once every item is
 * done the complete listener runs.
 */
class WelcomeChecklistModel : BaseComponentModel<WelcomeChecklistModel>()
{
    //region Properties
    var totalCount: Int = 0
        private set
    var completedCount: Int = 0
        private set

    private var onChecklistComplete: MNAction? = null
    //endregion Properties

    val isComplete: Boolean
        get() = totalCount > 0 && completedCount >= totalCount

    //region Fluent Setters
    fun setOnChecklistCompleteListener(listener: MNAction?) = apply { onChecklistComplete = listener }

    fun updateProgress(totalCount: Int, completedCount: Int) = apply {
        this.totalCount = totalCount
        this.completedCount = completedCount
    }
    //endregion Fluent Setters

    //region Events
    fun signalOnChecklistComplete()
    {
        onChecklistComplete?.run()
    }
    //endregion Events
}
