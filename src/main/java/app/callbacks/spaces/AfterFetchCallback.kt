package app.callbacks.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import java.io.Serializable

/**
 * Ends the after-fetch step of a fetched [space]: the space is cached and handed to [onSuccess].
 */
class AfterFetchCallback(
    private val space: Space,
    private val onSuccess: MNConsumer<Space>
) : MNAction, Serializable
{
    override fun runThrows()
    {
        onSuccess.accept(Spaces.cache(space))
    }
}
