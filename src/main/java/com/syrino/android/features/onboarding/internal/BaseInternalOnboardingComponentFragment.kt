package com.syrino.android.features.onboarding.internal

import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.strategy.BaseInternalStrategy
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * A screen of internal onboarding built from components: the header of its view model on top, the
 * screen's own components in the body, the footer at the bottom. It is shown by its flow
 * ([strategy]) inside the internal onboarding container.
 */
abstract class BaseInternalOnboardingComponentFragment<T : BaseInternalOnboardingFragmentModel> :
    FullComponentFragment(), DisableSpaceContext {

    /** The flow that shows this screen. */
    var strategy: BaseInternalStrategy = InternalOnboarding.navigator.currentStrategy

    val viewModel: T by lazy { onSetupViewModel() }

    abstract fun onSetupViewModel(): T

    override fun onSetupComponents() {
        viewModel.headerModel?.let { addHeaderComponent(InternalOnboardingHeaderComponent(it)) }
        viewModel.footerModel?.let { addFooterComponent(InternalOnboardingFooterComponent(it)) }
    }
}
