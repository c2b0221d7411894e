package app.callbacks.collections

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Opens the search result a featured card of a collection page shows: its space, or the profile
 * of its member; launched in the card's scope while [fragment] is shown.
 */
class SearchResultsFetchBlock(
    private val fragment: FlexSpaceCollectionFragment,
    private val searchResult: SearchResultData
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        if (!fragment.isViewAvailable) return
        when
        {
            searchResult.isFlexSpace -> sendNavigationCommand(NavigateToSpace(searchResult.flexSpace.id))
            searchResult.isMember()  -> sendNavigationCommand(NavigateToProfile(searchResult.user.id))
            else                     -> Timber.d("Featured result of type %s is not opened", searchResult.type)
        }
    }
}
