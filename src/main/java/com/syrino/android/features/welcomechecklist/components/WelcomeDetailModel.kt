package com.syrino.android.features.welcomechecklist.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The greeting above the checklist progress; the member can close it.
 */
class WelcomeDetailModel : BaseComponentModel<WelcomeDetailModel>()
{
    var title: MNString = MNString.EMPTY
    var subtitle: MNString = MNString.EMPTY
}
