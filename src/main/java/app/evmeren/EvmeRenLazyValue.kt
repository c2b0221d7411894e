/*
 * Supplies two lazily requested values for an EvmeRenComponent by id: id 0 binds
 * ComponentEvmeRenBinding to its rootView, and every other id resolves the small event cover
 * height dimension.
 */
package app.evmeren

import com.syrino.android.R
import com.syrino.android.databinding.ComponentEvmeRenBinding
import com.syrino.android.features.events.components.evmeren.EvmeRenComponent

class EvmeRenLazyValue(
	private val receiver: EvmeRenComponent,
	private val id: Int
) : () -> Any? {
	override operator fun invoke(): Any? {
		return when (id) {
			0 ->  with(receiver) {
		ComponentEvmeRenBinding.bind(rootView)
	}
			else ->  with(receiver) {
				resolveDimen(R.dimen.event_cover_height_small)
			}
		}
	}
}
