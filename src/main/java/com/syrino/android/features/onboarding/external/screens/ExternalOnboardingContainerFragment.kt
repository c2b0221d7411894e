package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.callbacks.StrategyScreenCollector
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.databinding.ContainerExternalOnboardingBinding
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The screen that hosts external onboarding: it shows the current screen of the flow on top of
 * the navigator, and follows the flow as it moves. Back steps back in the flow.
 */
class ExternalOnboardingContainerFragment : MBFragment(), DisableSpaceContext {

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                // At the first screen of the only flow, back leaves the app as usual.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ContainerExternalOnboardingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            ExternalOnboarding.navigator.strategy.collectLatest { strategy ->
                if (strategy != null) StrategyScreenCollector(strategy, this@ExternalOnboardingContainerFragment).invoke(this)
            }
        }
    }

    /**
     * Shows [screen] of [strategy], unless it is showing already.
     */
    fun showScreen(strategy: BaseExternalStrategy, screen: ExternalOnboardingScreen) {
        val tag = "${System.identityHashCode(strategy)}:$screen"
        if (childFragmentManager.findFragmentById(R.id.container)?.tag == tag) return
        childFragmentManager.beginTransaction()
            .replace(R.id.container, strategy.createFragment(screen), tag)
            .commitNow()
    }

    /**
     * Steps back in onboarding; false when there is nothing to step back to.
     */
    fun onBackPressed(): Boolean {
        val navigator = ExternalOnboarding.navigator
        if (!navigator.canGoBack()) return false
        navigator.currentStrategy.goBack()
        return true
    }
}
