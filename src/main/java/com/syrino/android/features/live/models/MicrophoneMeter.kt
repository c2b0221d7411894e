/*
 * Drives a `MediaRecorder` that captures microphone audio into a 3GP file in the external cache.
 * The `isMicrophoneLive` flag links the two calls: `start` sets it only after the recorder has
 * started, and `stop` acts only while it is set. Either call reports failure through its `onError`
 * action instead of throwing.
 */
package com.syrino.android.features.live.models

import android.media.MediaRecorder

import androidx.compose.runtime.internal.StabilityInferred

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.utils.LazyVar
import com.syrino.android.features.media.AssetUtil
import com.syrino.android.presenters.utils.RxUtil

@StabilityInferred(parameters = 0)
class MicrophoneMeter {
    var recorder: MediaRecorder? = null

    var amplitudeHandler: MNConsumer<Double> = MNConsumer { }

    var isMicrophoneLive: Boolean by LazyVar { false }

    fun start(onError: MNAction = RxUtil.getEmptyAction()) {
        // Holds the recorder locally so that the catch block can release it even if setup throws
        // before `recorder` is assigned.
        var newRecorder: MediaRecorder? = null
        try {
            recorder = MediaRecorder().also { newRecorder = it }.apply {
                // `MediaRecorder` needs this order: source, then format, then encoder, then file,
                // then `prepare` before `start`. Any other order throws `IllegalStateException`.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(AssetUtil.getExternalCachePath() + "/" + TEST_FILE_NAME)
                prepare()
                start()
            }
            isMicrophoneLive = true
            AppUtil.runAfterDelay(FREQUENCY_DETECTOR) {
            }
        } catch (e: Exception) {
            // Releases the half-built recorder only when the live flag was not set, and a live
            // recorder is left for `stop` to release.
            if (isMicrophoneLive.not()) newRecorder?.release()
            onError.run()
        }
    }

    fun stop(onError: MNAction = RxUtil.getEmptyAction()) {
        try {
            // This guard keeps `stop` from running on a recorder that never started.
            if (isMicrophoneLive.not()) return

            try {
                recorder?.stop()
            } finally {
                recorder?.release()

                isMicrophoneLive = false
            }
        } catch (e: Exception) {
            onError.run()
        }
    }

    companion object {
        const val TEST_FILE_NAME = "test.3gp"
        /**
         * Delay in milliseconds passed to `AppUtil.runAfterDelay` in `start`.
         */
        const val FREQUENCY_DETECTOR = 200L

        fun create(
            handler: MNConsumer<Double> = MNConsumer { }
        ): MicrophoneMeter {
            return MicrophoneMeter().apply {
                this.amplitudeHandler = handler
            }
        }
    }
}
