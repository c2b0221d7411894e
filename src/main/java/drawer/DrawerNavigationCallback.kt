package drawer

import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel

/**
 * Callback of a navigation started from the drawer; [kind] tells which drawer row started it.
 */
class DrawerNavigationCallback(
    val viewModel: NavigationDrawerViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // 15: a space of a collection, 21: a space of the list (and any other row). Either
            // way the drawer's action is over once the space shows.
            15 -> NavigationDrawerViewModel.onActionComplete(viewModel)
            else -> NavigationDrawerViewModel.onActionComplete(viewModel)
        }
    }
}
