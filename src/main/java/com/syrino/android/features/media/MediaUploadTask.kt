package com.syrino.android.features.media

import com.syrino.android.features.media.progress.ProgressBarModel
import java.io.Serializable

/**
 * A media file upload in flight, shown by the progress bar of [progressModel]. Running the task
 * ends it, whether the upload succeeded or failed: the bar fills and goes.
 */
class MediaUploadTask(private val progressModel: ProgressBarModel) : Runnable, Serializable {
    override fun run() {
        progressModel.setCurrentProgress(100)
        progressModel.gone()
    }
}
