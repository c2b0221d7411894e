package com.syrino.android.features.welcomechecklist.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * How many of the checklist items are done; the click handler runs from the view-list button.
 */
class WelcomeProgressModel : BaseComponentModel<WelcomeProgressModel>()
{
    var totalCount: Int = 0
    var completedCount: Int = 0
}
