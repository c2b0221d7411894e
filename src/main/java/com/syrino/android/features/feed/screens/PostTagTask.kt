package com.syrino.android.features.feed.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Tag
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in the post screen's scope once a post was saved to [tag] with the tag filter on: the
 * composer is left, as after any other save.
 */
class PostTagTask(private val fragment: PostFragment, private val tag: Tag?) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        if (fragment.isAdded) FragmentNavigator.handleBackPressed()
    }
}
