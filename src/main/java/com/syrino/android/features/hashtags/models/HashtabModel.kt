package com.syrino.android.features.hashtags.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dispatch3.ActionDispatcher
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.search.HighlightedHashtags

/**
 * State of the hashtag tab of [space]: the hashtags the space highlights, loaded page by page.
 */
class HashtabModel(
    val space: OwnableSpace,
    getHighlightedHashtags: GetHighlightedHashtagsUseCase
) : ViewModel()
{
    @Suppress("UNCHECKED_CAST")
    val hashtags: HighlightedHashtags by lazy(ActionDispatcher(getHighlightedHashtags, this, 22) as () -> HighlightedHashtags)

    /**
     * Makes the tab's model for [space], getting hashtags with [getHighlightedHashtags].
     */
    class Factory(
        private val space: OwnableSpace,
        private val getHighlightedHashtags: GetHighlightedHashtagsUseCase
    ) : ViewModelProvider.Factory
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HashtabModel(space, getHighlightedHashtags) as T
    }
}
