package com.syrino.android.features.onboarding.external.screens.start.splash.components

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The base of the splash screen's components: a background that fades in, kept in an
 * [ExternalSplashModel]. Each splash component gives its own layout.
 */
abstract class ExternalSplashBaseComponent(model: ExternalSplashModel) :
    BaseComponent<ExternalSplashBaseComponent, ExternalSplashModel>(model)
