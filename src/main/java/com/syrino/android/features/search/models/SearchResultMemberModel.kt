package com.syrino.android.features.search.models

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultMemberComponent]: the member
 * found, and the space the search ran in.
 */
class SearchResultMemberModel : BaseComponentModel<SearchResultMemberModel>() {
    var memberData: MemberData = MemberData()
    var spaceContext: OwnableSpace = Network.current()
}
