/*
 * A suspending function object that calls switchToMainTab on the given main fragment's view model
 * when invoked with a coroutine scope.
 */
package app.navigation.tabs

import com.syrino.android.app.navigation.bottom.MainFragment
import kotlinx.coroutines.CoroutineScope

class SwitchToMainTabLambda(private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(it: CoroutineScope) {
        fragment.viewModel.switchToMainTab()
    }
}
