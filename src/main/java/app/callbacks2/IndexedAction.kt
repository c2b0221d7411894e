package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import java.io.Serializable

/**
 * The "view all" buttons of the payments summary: [kind] picks the purchase list that opens
 * (0 one-time purchases, 1 free, 2 other, 3 token-gated).
 */
class IndexedAction(val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(o: Any?) {
        when (kind) {
            0 -> FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOneTimePurchases())
            1 -> FragmentNavigator.showFragment(SettingsPurchasesListFragment.forFreePurchases())
            2 -> FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOtherPurchases())
            3 -> FragmentNavigator.showFragment(SettingsPurchasesListFragment.forTokenGatedPurchases())
        }
    }
}
