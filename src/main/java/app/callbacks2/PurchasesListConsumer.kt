/*
 * Turns one page of list data into SettingsPurchase objects for the purchases list screen and
 * passes them to the wrapped consumer. The integer mode picks the branch. Modes 0 and 6 set the
 * fragment's more-available flag from isNotEmpty(). Every other mode, including the fallback, sets
 * it from a positive totalCountAfter. In each branch the flag is written before the consumer is
 * called, so the consumer already sees the new value.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment

import java.io.Serializable

internal class PurchasesListConsumer(
    val fragment: SettingsPurchasesListFragment,
    val consumer: MNConsumer<Any?>,
    val mode: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(value: Any) {
        // Any value that is not a ListData makes this cast throw a ClassCastException before any
        // branch runs, and the flag is left as it was.
        val listData = value as ListData<*>
        when (mode) {
            0 -> { // subscriptions
                // This branch and mode 6 take the flag from isNotEmpty() instead of
                // totalCountAfter.
                fragment.moreAvailable = listData.isNotEmpty()

                // Each item must be a PurchasedBundleTinyData. One item of another type makes the
                // map throw, so the consumer gets nothing for the whole page.
                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            1 -> { // purchases
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            2 -> { // free purchases
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            3 -> { // other purchases
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            4 -> { // token-gated purchases
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            5 -> { // pending bundle purchases
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            6 -> { // imported subscriptions
                fragment.moreAvailable = listData.isNotEmpty()

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            7 -> { // installments
                fragment.moreAvailable = listData.totalCountAfter > 0

                val items = listData.items.map { it as PurchasedBundleTinyData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
            else -> { // upcoming charges
                fragment.moreAvailable = listData.totalCountAfter > 0

                // Only this branch casts items to SubscriptionData, so it uses the
                // SettingsPurchase constructor that takes that type.
                val items = listData.items.map { it as SubscriptionData }
                val purchases = items.map { SettingsPurchase(it) }
                consumer.accept(purchases)
            }
        }
    }
}
