package actions

import com.syrino.android.features.profile.screens.NavigateToCollectionAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The click of a collection chip of a profile: opens the collection [collectionId] in [scope].
 * [source] says which chip it was (2: the owner's "discover more" chip), for the log.
 */
class ChipClickAction(
    private val scope: CoroutineScope,
    private val collectionId: Long,
    private val source: Int,
) : () -> Unit {
    override fun invoke() {
        Timber.d("Opening collection $collectionId from profile chip $source")
        scope.launch { NavigateToCollectionAction(collectionId)() }
    }
}
