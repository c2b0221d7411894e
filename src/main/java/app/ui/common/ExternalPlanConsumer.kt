/*
 * Reacts to callbacks from the external plan about screen according to caseId. Case 0 receives a
 * consumer and requests the bundle's hosts and moderators, routing both outcomes back into that
 * consumer through CallbackConsumer. Any other case treats the result as a see-more item and opens
 * the product list popup for the screen's bundle and selected plan.
 */
package app.ui.common

import app.comments.CallbackConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.content.shared.ProductListItemSeeMoreModel
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.payments.screens.ProductListPopup
import java.io.Serializable

class ExternalPlanConsumer(val fragment : ExternalPlanAboutFragment, val caseId : Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(result: Any?) {
        when(caseId) {
            0 -> {
                // Loads the first page of hosts and moderators of the bundle
                @Suppress("UNCHECKED_CAST")
                val callback = result as MNConsumer<Any?>
                val options = MemberQueryOptions.create("hosts_moderators")
                // The page argument is 1, matching the first page; both CallbackConsumer instances
                // wrap the same callback and differ only in their case numbers.
                NetworkPresenter.getBundlesMembers(fragment, fragment.bundle.id, 1, 10, options,
                    CallbackConsumer(17, callback), CallbackConsumer(18, callback))
            }
            else -> {
                // The cast works only as a type check: a result of another type throws
                // ClassCastException, and the value is not used afterwards.
                result as ProductListItemSeeMoreModel
                ProductListPopup.forBundle(fragment.bundle, fragment.selectedPlan).show()
            }
        }
    }
}
