/*
 * Runs the past-subscriptions use case once and routes its result. A failure passes its error to
 * the error callback. A success sets the fragment's more-available flag, converts every item to a
 * SettingsPurchase and passes that list to the success callback.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.settings.services.PlansPurchasesServiceImpl
import com.syrino.android.features.settings.usecases.GetPastSubscriptionsUseCaseImpl

internal class PastSubscriptionsLoader(
    val errorCallback: MNConsumer<Any?>,
    val fragment: SettingsPurchasesListFragment,
    val successCallback: MNConsumer<Any?>
) {
    suspend fun load() {
        val service = PlansPurchasesServiceImpl()
        val useCase = GetPastSubscriptionsUseCaseImpl(service)

        when (val result = useCase()) {
            is SimpleResult.Failure<*> -> {
                errorCallback.accept(result.error)
            }
            is SimpleResult.Success<*> -> {
                val listData = result.data as ListData<*>
                // The flag is true only when totalCountAfter is positive, so a count of zero
                // leaves it false.
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }

                successCallback.accept(purchases)
            }
        }
    }
}
