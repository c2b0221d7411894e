/*
 * Turns highlighted hashtag data into hashtag list rows, giving each row its own model;
 * SearchFragment registers it as the only binder of its hashtag recycler.
 */
package com.syrino.android.features.search.screens

import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.search.data.HighlightedHashtagData
import com.syrino.android.ui.components.recycler.ComponentBinder

class HashtagBinder(private val fragment: SearchFragment) :
        ComponentBinder<HighlightedHashtagData, HashtagListItemComponent> {
    override fun createComponent(): HashtagListItemComponent {
        return HashtagListItemComponent(HashtagListItemModel())
    }

    override fun canBind(data: HighlightedHashtagData): Boolean {
        // Hashtag data that isNotEmpty reports as empty gets no row from this binder.
        return data.isNotEmpty()
    }

    override fun populateComponent(component: HashtagListItemComponent, data: HighlightedHashtagData) {
        component.model.apply {
            hashtagText = data.text
            // Read on every bind, so each row gets the handler the view model holds at that
            // moment.
            onHashtagListItemClickedHandler = fragment.viewModel.hashtagSelectedHandler
        }
    }
}
