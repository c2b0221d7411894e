package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [PeopleExplorerComposite]: the segment whose members are shown, and the member picked
 * among them, if any (an invite placeholder stands for a member still to be invited).
 */
class PeopleExplorerComponentModel : BaseComponentModel<PeopleExplorerComponentModel>() {
    var segmentData: GeneratedSegmentData = GeneratedSegmentData()

    var selectedMember: PersonThinData? = null
}
