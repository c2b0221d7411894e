/*
 * Routes one onboarding event to the model according to kind. Kind 0 applies an invite request
 * update on the UI thread, 1 is a header click, and any other value is a footer back click.
 */
package app.dispatch10

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import tasks.UiTask
import java.io.Serializable

class OnboardingEventConsumer(val model: BaseInternalOnboardingFragmentModel,
                              val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
                val status = value as InviteRequestUpdateData
                // The update is wrapped in UiTask with code 21 and posted through
                // AppUtil.runOnUiThread, so the model is touched on the UI thread.
                AppUtil.runOnUiThread(UiTask(status, model, 21))
            }
            1 -> {
                // The value is unused, but the cast still throws on a wrong type before the model
                // is called.
                @Suppress("UNUSED_VARIABLE") val headerModel = value as InternalOnboardingHeaderModel
                model.onHeaderClicked()
            }
            else -> {
                // Every kind other than 0 and 1, including negative values, lands here.
                @Suppress("UNUSED_VARIABLE") val footerModel = value as InternalOnboardingFooterModel
                model.onFooterBackClicked()
            }
        }
    }
}
