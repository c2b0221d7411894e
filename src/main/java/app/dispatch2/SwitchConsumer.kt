package app.dispatch2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber
import java.io.Serializable

/**
 * Consumer carrying four captured values for the one use its [kind] names.
 */
class SwitchConsumer(
    val kind: Int,
    val owner: Any,
    val payload: Any,
    val target: Any,
    val callback: Any
) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(obj: Any?) {
        // Kind 15, the only kind made: the network could not be fetched again after the plan was
        // gone (410); the plan purchase's own error is shown as the generic form error.
        obj as CommandError
        Timber.w("Network refetch failed: %s", obj.message)
        (owner as InternalNonpaidPlanBuyFragmentModel)
            .showGenericErrorFormError(payload as CommandError, target as MBFragment, callback as MNAction)
    }
}
