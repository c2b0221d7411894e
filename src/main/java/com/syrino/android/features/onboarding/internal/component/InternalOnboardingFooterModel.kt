package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel

/**
 * The footer of an internal onboarding screen holds the same state as the external one's: the back
 * button and the next button, which shows a spinner while what it started is busy.
 */
typealias InternalOnboardingFooterModel = ExternalOnboardingFooterModel
