package com.syrino.android.features.onboarding.external.screens.start.splash.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The splash screen's background: whether its fade-in has ended.
 */
class ExternalSplashModel : BaseComponentModel<ExternalSplashModel>() {
    var isFadeEnded: Boolean = false
        private set

    fun markFadeEnded() {
        isFadeEnded = true
        markDirty()
    }
}
