package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.databinding.ContainerInternalOnboardingBinding
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment

/**
 * The screen that hosts internal onboarding (joining a space of the network through its gates) in
 * the full-screen container dialog: each step of the flow is a child screen, and back returns to
 * the step before.
 */
class InternalOnboardingContainerFragment : MBFragment(), DisableSpaceContext {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ContainerInternalOnboardingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first step is the current screen of the flow that opened the container.
        InternalOnboarding.navigator.attachContainer(this)
    }

    /**
     * Shows [screen] as the next step; back returns to the current one.
     */
    fun showScreen(screen: MBFragment) {
        val replacing = childFragmentManager.findFragmentById(R.id.container) != null
        val transaction = childFragmentManager.beginTransaction().replace(R.id.container, screen)
        if (replacing) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Steps back to the previous step; at the first step the container closes.
     */
    fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            FullScreenContainerDialog.dismissIfShowing()
        }
    }
}
