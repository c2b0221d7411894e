package com.syrino.android.features.onboarding.external.screens.start.splash.components

import android.view.View
import com.syrino.android.R

/**
 * The splash background of the plain app.
 */
class ExternalSplashProComponent(model: ExternalSplashModel) : ExternalSplashBaseComponent(model) {
    override fun onInitializeLayout(view: View) {}

    override fun onRenderLayout() {}

    /** The background is drawn in full once its fade-in has ended. */
    override fun onPopulateView() {
        if (model.isFadeEnded) rootView.alpha = 1f
    }

    override fun getLayoutResource(): Int = R.layout.splash_fragment
}
