package com.syrino.android.features.content.posts.global.fragments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The state of the screen that creates a post from the global feed: whether the member is choosing the
 * space to post in.
 */
class GlobalCreationFragmentModel : BaseComposeFragmentModel<GlobalCreationFragmentModel>() {

    /** True while the list of spaces to post in is shown. */
    var selectingSpace by mutableStateOf(false)

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalCreationFragmentModel() as T
    }
}
