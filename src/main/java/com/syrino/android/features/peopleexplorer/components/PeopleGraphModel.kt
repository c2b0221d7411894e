package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Person
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [PeopleGraphComponent]: the person in the middle, the members most like them around
 * them, and the one picked among those.
 */
class PeopleGraphModel(val person: Person) : BaseComponentModel<PeopleGraphModel>() {
    var similarMembers: List<MemberData> = emptyList()

    /** The member picked; an empty member while none is. */
    var selectedPerson: MemberData = MemberData()
}
