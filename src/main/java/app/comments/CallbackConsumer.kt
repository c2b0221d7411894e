/*
 * Routes one result to the wrapped consumer, with the integer type choosing how the result is
 * cast, logged and converted. Types 0 to 12, 18, 20, 22, 23, 25 and 27 treat the result as a
 * CommandError. Most of these pass the error on, while 7, 8, 9, 18, 20, 23, 25 and 27 pass a
 * fallback instead: false, an empty CustomerData or an empty list. Types 13 to 17, 19, 21, 24, 26,
 * 28 and every other value treat the result as a success and forward the model or unwrap a
 * ListData. Each branch casts with as, so a result of another class than the type expects makes
 * acceptThrows throw ClassCastException.
 */
package app.comments

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.components.ProgressButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

// The type selects which callback this consumer handles
class CallbackConsumer(val type: Int, val consumer: MNConsumer<Any?>) : MNConsumer<Any>, Serializable {

    /**
     * Takes type as its last argument, while the primary constructor takes it first.
     */
    constructor(fragment: AboutFlexSpaceFragment, consumer: MNConsumer<Any?>, type: Int) : this(type, consumer)

    override fun acceptThrows(result: Any) {
        when (type) {
            0 -> {
                val error = result as CommandError
                Timber.e("Delete comment failed: ${error.message}")
                // Comment failures 0 to 6 log the message and hand the CommandError itself to the
                // consumer through MNCallback.safeInvoke.
                MNCallback.safeInvoke(consumer, error)
            }
            1 -> {
                val error = result as CommandError
                Timber.e("Targeted comment thread fetch failure: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            2 -> {
                val error = result as CommandError
                // Type 2 logs at debug level, whereas the other comment failures log at error
                // level.
                Timber.d("Request to validate member IDs for mention failed: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            3 -> {
                val error = result as CommandError
                Timber.e("Failed to fetch child thread: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            4 -> {
                val error = result as CommandError
                Timber.e("Children comments fetch failure: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            5 -> {
                val error = result as CommandError
                Timber.e("Root comments fetch failure: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            6 -> {
                val error = result as CommandError
                Timber.e("Target comment fetch failure: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            7 -> {
                val error = result as CommandError
                // Type 7 closes the loading dialog first, then reports false by calling
                // consumer.accept directly rather than through safeInvoke.
                LoadingDialog.close()
                consumer.accept(false)
            }
            8 -> {
                val error = result as CommandError
                Timber.e("Could not refresh user data: %s", error.message)
                // A failed user-data refresh is reported as false, not as the error.
                MNCallback.safeInvoke(consumer, false)
            }
            9 -> {
                val error = result as CommandError
                Timber.d("Unable to retrieve customer data, returning empty instead: %s", error.message)
                // A failure here yields an empty CustomerData, so the consumer receives a value of
                // the success type instead of a CommandError.
                MNCallback.safeInvoke(consumer, CustomerData())
            }
            10 -> {
                val error = result as CommandError
                Timber.d("Could not fetch full bundle: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            11 -> {
                val error = result as CommandError
                Timber.d("Could not fetch tax data: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            12 -> {
                val error = result as CommandError
                Timber.e("Could not perform Welcome Checklist fetch: ${error.message}")
                // Unlike types 0 to 11, the error goes straight to consumer.accept without
                // MNCallback.safeInvoke.
                consumer.accept(error)
            }
            13 -> {
                // Types 13 to 16 forward the button or price model unchanged, and only the cast
                // checks its class.
                val progressButtonData = result as ProgressButtonModel
                consumer.accept(progressButtonData)
            }
            14 -> {
                val buttonData = result as LegacyButtonModel
                consumer.accept(buttonData)
            }
            15 -> {
                val data = result as PriceModel
                consumer.accept(data)
            }
            16 -> {
                val buttonData = result as LegacyButtonModel
                consumer.accept(buttonData)
            }
            17 -> {
                val listData = result as ListData<*>
                // Only the items of the ListData are forwarded, not the wrapper itself.
                consumer.accept(listData.items)
            }
            18 -> {
                val error = result as CommandError
                Timber.w("Could not obtain hosts list: %s", error.message)
                // A failed list fetch logs a warning and yields a new empty list, which stands in
                // for the items that a success branch would forward.
                consumer.accept(arrayListOf<Any>())
            }
            19 -> {
                val listData = result as ListData<*>
                consumer.accept(listData.items)
            }
            20 -> {
                val error = result as CommandError
                Timber.w("Could not obtain bundle members list: %s", error.message)
                consumer.accept(arrayListOf<Any>())
            }
            21 -> {
                val listData = result as ListData<*>
                // Type 21 forwards the whole ListData, unlike the other list branches that pass
                // only its items.
                consumer.accept(listData)
            }
            22 -> {
                val error = result as CommandError
                // Type 22 passes the error on without logging it.
                consumer.accept(error)
            }
            23 -> {
                val error = result as CommandError
                Timber.w("Could not obtain bundle list: ${error.message}")
                consumer.accept(arrayListOf<Any>())
            }
            24 -> {
                val listData = result as ListData<*>
                consumer.accept(listData.items)
            }
            25 -> {
                val error = result as CommandError
                Timber.w("Could not obtain hosts list: %s", error.message)
                consumer.accept(arrayListOf<Any>())
            }
            26 -> {
                val listData = result as ListData<*>
                consumer.accept(listData.items)
            }
            27 -> {
                val error = result as CommandError
                Timber.w("Could not obtain bundle list: ${error.message}")
                consumer.accept(arrayListOf<Any>())
            }
            28 -> {
                val listData = result as ListData<*>
                consumer.accept(listData.items)
            }
            else -> {
                // Any type not listed, including negative values, is treated as a ListData success
                // and its items are forwarded.
                val listData = result as ListData<*>
                consumer.accept(listData.items)
            }
        }

    }
}
