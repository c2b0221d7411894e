package com.syrino.android.features.onboarding.external.component

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The footer of an onboarding screen: the back button and the next button, which shows a spinner
 * while what it started is busy.
 */
class ExternalOnboardingFooterModel : BaseComponentModel<ExternalOnboardingFooterModel>() {
    var backButtonVisible: Boolean = true
    var onBackClickHandler: (() -> Unit)? = null

    var nextButtonVisible: Boolean = true
    var nextButtonText: MNString = MNString.EMPTY
    var nextButtonEnabled: Boolean = true
        @JvmName("assignNextButtonEnabled") set
    var nextButtonBusy: Boolean = false
        private set
    var onNextClickHandler: (() -> Unit)? = null

    /** The next button shows its spinner and takes no taps until it is ready again. */
    fun markNextButtonBusy() {
        nextButtonBusy = true
        markDirty()
    }

    fun markNextButtonReady() {
        nextButtonBusy = false
        markDirty()
    }

    fun markNextButtonIdle() {
        markNextButtonReady()
    }

    /** The next button reads "Next": the screen has something to go on with. */
    fun setNextButtonAsNext() {
        nextButtonText = MNString.fromStringRes(R.string.g3_onboarding_next)
    }

    /** The next button reads "Skip": the screen can be passed over with nothing filled in. */
    fun setNextButtonAsSkip() {
        nextButtonText = MNString.fromStringRes(R.string.g3_onboarding_skip)
    }
    fun setNextButtonEnabled(enabled: Boolean): ExternalOnboardingFooterModel = apply { nextButtonEnabled = enabled }

    fun signalBackClick() {
        onBackClickHandler?.invoke()
    }

    /** A tap on the next button counts only while it is enabled and not busy. */
    fun signalNextClick() {
        if (nextButtonEnabled && !nextButtonBusy) onNextClickHandler?.invoke()
    }
}
