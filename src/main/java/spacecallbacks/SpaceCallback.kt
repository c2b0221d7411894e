package spacecallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace

/**
 * Told of a space that was picked or loaded.
 */
fun interface SpaceCallback : MNConsumer<OwnableSpace>
