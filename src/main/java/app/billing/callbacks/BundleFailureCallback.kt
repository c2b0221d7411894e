/*
 * Forwards a failure value, cast to CommandError, to the bundle navigation builder's onFailure;
 * step 0 and every other step do the same thing.
 */
package app.billing.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.payments.PlanAboutLauncher
import java.io.Serializable

class BundleFailureCallback(val builder: PlanAboutLauncher.BundleNavigationBuilder, val step: Int): MNConsumer<Any?>, Serializable {
    override fun acceptThrows(it: Any?) {
        when(step) {
            0 -> builder.onFailure(it as CommandError)
            else -> builder.onFailure(it as CommandError)
        }
    }
}
