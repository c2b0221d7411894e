/*
 * Resets the main container to its root for the given activity when a confirmation result is true;
 * a false result does nothing.
 */
package app.dispatch8

import app.onboarding2.ChooserAction

import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.contexts.MainActivity

class MainContainerResultLambda(val container: MainContainerFragment, val activity: MainActivity) {
    fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            container.resetToRoot(activity, true, ChooserAction(25) as () -> Unit)
        }
    }
}
