package com.syrino.android.features.search.models

import com.syrino.android.data.json.TagData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [com.syrino.android.features.search.components.SearchResultFlexSpaceComponent]: the
 * space found and the tag naming its kind.
 */
class SearchResultFlexSpaceModel : BaseComponentModel<SearchResultFlexSpaceModel>() {
    var flexSpace: FlexSpaceData = FlexSpaceData()
    var tagTypeData: TagData = TagData()
}
