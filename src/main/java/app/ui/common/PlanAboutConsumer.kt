/*
 * Serves the internal plan about screen, with the branch number deciding what a delivered value
 * triggers. In branch 0 the delivered value is a consumer, and page 1 of 10 bundle members is
 * requested using the fragment's presence filter; both the success and the failure wrapper forward
 * to that consumer. Every other branch opens the product list popup for the bundle and the
 * selected plan.
 */
package app.ui.common

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.content.shared.ProductListItemSeeMoreModel
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.payments.screens.ProductListPopup
import app.comments.CallbackConsumer
import java.io.Serializable

class PlanAboutConsumer(private val fragment: InternalPlanAboutFragment, private val branch: Int) : MNConsumer<Any?>, Serializable {
	@Suppress("UNCHECKED_CAST")
	override fun acceptThrows(o: Any?) {
		when (branch) {
			0 -> {
				val callback = o as MNConsumer<Any?>
				NetworkPresenter.getBundlesMembers(
					fragment,
					fragment.bundle.id,
					1,
					10,
					MemberQueryOptions.create(fragment.presenceFilterID),
					CallbackConsumer(19, callback),
					CallbackConsumer(20, callback),
				)
			}
			else -> {
				// The cast only checks the input type; the value is not used after that.
				o as ProductListItemSeeMoreModel
				ProductListPopup.forBundle(fragment.bundle, fragment.selectedPlan).show()
			}
		}
	}
}
