package com.syrino.android.features.search.models

import com.syrino.android.extensions.empty
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [com.syrino.android.features.search.components.SearchInitialStateHeaderComponent]:
 * the instruction [text] and the name of the [space] searched.
 */
class SearchInitialStateHeaderModel : BaseComponentModel<SearchInitialStateHeaderModel>() {
    var text: String = String.empty()
    var space: String = String.empty()
    var style: SearchInitialStateHeaderStyle = SearchInitialStateHeaderStyle.Default
}
