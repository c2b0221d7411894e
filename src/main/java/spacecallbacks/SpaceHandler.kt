package spacecallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace

/**
 * Handles a space that was picked or loaded.
 */
fun interface SpaceHandler : MNConsumer<OwnableSpace>
