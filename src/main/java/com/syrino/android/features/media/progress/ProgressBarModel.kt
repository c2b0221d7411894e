package com.syrino.android.features.media.progress

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ProgressBarComponent]: how far, in percent, a running task has come.
 */
class ProgressBarModel : BaseComponentModel<ProgressBarModel>() {
    /**
     * The progress in percent, kept between 0 and 100.
     */
    var currentProgress: Int = 0
        private set

    /**
     * Sets the progress, clamped to 0..100, and redraws the bar.
     */
    fun setCurrentProgress(progress: Int): ProgressBarModel {
        currentProgress = progress.coerceIn(0, 100)
        return markDirty()
    }
}
