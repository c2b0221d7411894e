package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The footer of an internal onboarding screen: the back button and the next button, which shows a
 * spinner while what it started is busy.
 */
class InternalOnboardingFooterModel : BaseComponentModel<InternalOnboardingFooterModel>() {
    var backButtonVisible: Boolean = true
    var onBackClickHandler: (() -> Unit)? = null

    var nextButtonVisible: Boolean = true
    var nextButtonText: MNString = MNString.EMPTY
    var nextButtonEnabled: Boolean = true
    var nextButtonBusy: Boolean = false
        private set
    var onNextClickHandler: (() -> Unit)? = null

    /** The next button shows its spinner and takes no taps until it is idle again. */
    fun markNextButtonBusy() {
        nextButtonBusy = true
        markDirty()
    }

    fun markNextButtonIdle() {
        nextButtonBusy = false
        markDirty()
    }

    fun signalBackClick() {
        onBackClickHandler?.invoke()
    }

    /** A tap on the next button counts only while it is enabled and not busy. */
    fun signalNextClick() {
        if (nextButtonEnabled && !nextButtonBusy) onNextClickHandler?.invoke()
    }
}
