/*
 * Reacts to events for an EvmeRenComponent: a UserUpdatedEvent marks the component's model dirty,
 * and every other event type is ignored, so invoke returns without doing anything.
 */
package app.evmeren

import com.syrino.android.app.events.Event
import com.syrino.android.features.events.components.evmeren.EvmeRenComponent
import com.syrino.android.features.user.api.UserUpdatedEvent

class EvmeRenUserUpdateHandler(
	private val receiver: EvmeRenComponent
) : suspend (Event) -> Unit {

	override suspend fun invoke(event: Event) {
		when(event)
		{
			is UserUpdatedEvent -> {
				with(receiver) {
					model.markDirty()
				}
			}
		}
	}
}
