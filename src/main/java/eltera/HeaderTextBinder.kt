/*
 * Writes one header string from the component's model into the given text view, chosen by mode: 0
 * gives superTitle, 1 gives subTitle, and any other value gives secondaryTitle.
 */
package eltera

import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView

class HeaderTextBinder(
        val component: InternalOnboardingHeaderComponent,
        val mode: Int
) : Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        when (mode) {
            0 -> {
                view.text = component.model.superTitle
            }
            1 -> {
                view.text = component.model.subTitle
            }
            else -> {
                view.text = component.model.secondaryTitle
            }
        }
    }
}
