package com.syrino.android.app.callbacks

import android.os.CountDownTimer
import app.callbacks.onboarding.DispatchLambda
import com.syrino.android.app.managers.AppUtil

// Runs the callback on the UI thread once the delay has passed; run() restarts the countdown.
class MNDelayed(delay: Long, val callback: () -> Unit)
{
    /**
     * The tick interval equals the delay, so only onFinish does any work.
     */
    private val timer = object : CountDownTimer(delay, delay)
    {
        override fun onTick(millisUntilFinished: Long)
        {
            //do nothing
        }

        override fun onFinish()
        {
            AppUtil.runOnUiThread { DispatchLambda(this@MNDelayed, 23)() }
        }
    }

    fun run()
    {
        // Cancelling first makes repeated run() calls push the deadline back instead of firing
        // once per call.
        with(timer) {
            cancel()
            start()
        }
    }

    fun cancel() = timer.cancel()
}
