package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.internal.strategy.BaseInternalStrategy
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import timber.log.Timber

/**
 * Runs the flows of internal onboarding. Flows stack up: beginning one puts it on top, and when it
 * ends the one below shows again; when the last one ends, onboarding closes. The screens of the top
 * flow are shown by the [InternalOnboardingContainerFragment] in the full-screen container dialog.
 */
class InternalOnboardingNavigator {
    private val strategies = ArrayList<BaseInternalStrategy>()
    private var container: InternalOnboardingContainerFragment? = null

    /** The flow on top. Only valid while onboarding runs. */
    val currentStrategy: BaseInternalStrategy
        get() = strategies.lastOrNull() ?: throw IllegalStateException("Internal onboarding has no active strategy")

    /**
     * Opens internal onboarding afresh: earlier flows are dropped, and the container opens in the
     * full-screen container dialog.
     */
    fun beginLaunch() {
        Timber.d("Beginning Internal Onboarding...")
        strategies.clear()
        openContainer()
    }

    private fun openContainer() {
        val fragment = InternalOnboardingContainerFragment()
        container = fragment
        FullScreenContainerDialog.setInitialFragment(fragment)
        FragmentNavigator.showDialog(FullScreenContainerDialog())
    }

    /**
     * Puts the flow [type] on top and shows its first screen; onboarding opens when it is not open.
     */
    fun beginStrategy(type: InternalOnboardingStrategy) {
        Timber.d("Beginning Internal Strategy $type")
        strategies.add(BaseInternalStrategy(type))
        if (container == null) openContainer() else showCurrentScreen()
    }

    /**
     * Ends the flow on top; the one below it shows its screen again. Ending the last flow closes
     * onboarding.
     */
    fun popCurrentStrategy() {
        if (strategies.isNotEmpty()) strategies.removeAt(strategies.lastIndex)
        if (strategies.isEmpty()) {
            container = null
            FullScreenContainerDialog.dismissIfShowing()
        } else {
            showCurrentScreen()
        }
    }

    /**
     * Shows the current screen of the flow on top in the container, once the container is up; the
     * container asks again when it comes up.
     */
    fun showCurrentScreen() {
        val strategy = strategies.lastOrNull() ?: return
        val fragment = container?.takeIf { it.isAdded } ?: return
        fragment.showScreen(strategy.createFragment(strategy.currentScreen))
    }

    /**
     * Takes [fragment] as the container of the screens, as when it comes up.
     */
    fun attachContainer(fragment: InternalOnboardingContainerFragment) {
        container = fragment
        showCurrentScreen()
    }
}
