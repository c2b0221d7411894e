/*
 * Shows member search results as member rows, filling each row with the result's user and the
 * fragment's primary space context. SearchFragment adds it first among the binders of its
 * search-results recycler.
 */
package com.syrino.android.features.search.screens

import com.syrino.android.data.json.SearchResultData
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.models.SearchResultMemberModel
import com.syrino.android.ui.components.recycler.ComponentBinder

class SearchResultMemberBinder(private val fragment: SearchFragment) :
        ComponentBinder<SearchResultData, SearchResultMemberComponent> {
    override fun createComponent(): SearchResultMemberComponent {
        return SearchResultMemberComponent(SearchResultMemberModel())
    }

    override fun canBind(data: SearchResultData): Boolean {
        // Only member results are taken here. Other result kinds have their own binders in the same
        // recycler.
        return data.isMember()
    }

    override fun populateComponent(component: SearchResultMemberComponent, data: SearchResultData) {
        component.model.memberData = data.user
        // Looked up on every bind: the view model's space when it is an OwnableSpace, otherwise
        // the current network.
        component.model.spaceContext = fragment.primarySpaceContext
    }
}
