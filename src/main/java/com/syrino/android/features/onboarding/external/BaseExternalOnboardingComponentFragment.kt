package com.syrino.android.features.onboarding.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * A screen of external onboarding built from components: the header of its view model on top,
 * the screen's own components in the body, the footer at the bottom. It is shown by its flow
 * ([strategy]) inside the onboarding container.
 */
abstract class BaseExternalOnboardingComponentFragment<T : BaseExternalOnboardingComponentFragmentModel> :
    FullComponentFragment(), DisableSpaceContext {

    /** The flow that shows this screen. */
    var strategy: BaseExternalStrategy = ExternalOnboarding.navigator.currentStrategy

    val viewModel: T by lazy { onSetupViewModel() }

    abstract fun onSetupViewModel(): T

    override val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel?
        get() = viewModel.viewScreenAnalyticsEventModel

    override fun onSetupComponents() {
        viewModel.headerModel?.let { addHeaderComponent(ExternalOnboardingHeaderComponent(it)) }
        viewModel.footerModel?.let { addFooterComponent(ExternalOnboardingFooterComponent(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateComponents(layoutInflater, savedInstanceState)
    }

    /**
     * Runs once the screen's components are set up.
     */
    open fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
    }

    override fun resolveDimen(@DimenRes dimenRes: Int): Int = requireContext().resolveDimen(dimenRes)
}
