/*
 * Base for external onboarding screens built on FullComposeFragment. It shows a footer only when
 * the view model has a footer model. Its theme takes dark mode from isDarkModeIfLightDarkDisabled,
 * passing true for the disabled case, and always refuses the network theme override.
 */
package com.syrino.android.ui.fragments.compose

import androidx.compose.runtime.Composable
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.isDarkModeIfLightDarkDisabled
import com.syrino.android.features.onboarding.external.component.compose.ExternalOnboardingFooter
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel

abstract class BaseExternalOnboardingComposeFragment<T : BaseExternalOnboardingComposeFragmentModel<T>> : FullComposeFragment<T>() {

    /**
     * When footerModel is null nothing is drawn, so the layout matches FullComposeFragment's empty
     * Footer.
     */
    @Composable
    override fun Footer() {
        (viewModel).footerModel?.also { footerModel ->
            ExternalOnboardingFooter(footerModel = footerModel)
        }
    }

    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        MNTheme(
            darkMode = isDarkModeIfLightDarkDisabled(darkModeWhenDisabled = true),
            networkThemeOverridable = { false },
            content = content
        )
    }

    /**
     * A getter, so it reads the view model's current value on every access instead of storing it
     * once.
     */
    override val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? get() {
        return viewModel.viewScreenAnalyticsEventModel
    }
}
