package com.syrino.android.features.search.screens

import com.syrino.android.data.json.SearchResultData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * Binds the results of one kind (those [isKind] takes) to the component [create] makes, filled by
 * [populate]; it sits beside [SearchResultMemberBinder] in the results' recycler.
 */
class SearchResultBinder<C : BaseComponent<*, *>>(
        private val isKind: (SearchResultData) -> Boolean,
        private val create: () -> C,
        private val populate: (C, SearchResultData) -> Unit
) : ComponentBinder<SearchResultData, C> {
    override fun createComponent(): C = create()

    override fun canBind(data: SearchResultData): Boolean = isKind(data)

    override fun populateComponent(component: C, data: SearchResultData) = populate(component, data)
}
