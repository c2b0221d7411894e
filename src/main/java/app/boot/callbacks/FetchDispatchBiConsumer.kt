/*
 * Starts one refresh or fetch, chosen by kind, using the first argument as the success action and
 * the second as the error consumer. Kind 0 fetches flex-space collections on the current network.
 * Kinds 1 and 4 refresh the current user, and 4 passes true for the flag. Kind 2 fetches the app
 * config through ConfigFetchCallback code 1. Kind 3 or any other kind refreshes the current
 * network.
 */
package app.boot.callbacks

import app.onboarding.ConfigFetchCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

class FetchDispatchBiConsumer(private val handler: SubscriptionHandler, private val kind: Int) : MNBiConsumer<Any, Any>,
                                                                                                Serializable {
    /**
     * Both casts run before any request starts, so a wrong argument type throws ClassCastException
     * with nothing sent. The CommandError type argument is erased, so only MNConsumer itself is
     * checked.
     */
    override fun accept(o: Any, o2: Any) {
        when (kind) {
            0    -> {
                Network.current().fetchFlexSpaceCollections(handler,
                                                            o as MNAction,
                                                            o2 as MNConsumer<CommandError>)
            }
            1    -> {
                // The boolean flag is left at its default value.
                User.current().refresh(handler, onSuccess = o as MNAction, onError = o2 as MNConsumer<CommandError>)
            }
            2    -> {
                AppConfig.fetch(handler, ConfigFetchCallback(1, o as MNAction, o2 as MNConsumer<CommandError>))
            }
            3    -> {
                Network.current().refresh(handler, o as MNAction, o2 as MNConsumer<CommandError>)
            }
            4    -> {
                User.current().refresh(handler, true, o as MNAction, o2 as MNConsumer<CommandError>)
            }
            else -> {
                Network.current().refresh(handler, o as MNAction, o2 as MNConsumer<CommandError>)
            }
        }
    }
}
