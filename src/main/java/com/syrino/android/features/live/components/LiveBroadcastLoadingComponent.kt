/*
 * Shows a loading spinner with a message and runs a countdown that ends in the model's
 * onLoadingFinishes callback. The countdown starts from model.countDownSeconds when the view is
 * first populated, ticks once per second in a GlobalScope coroutine, then cancels its job and runs
 * the callback. setLoadingMode stores 0 (loading) or 1 (done) in the model and re-renders on the
 * main thread, where onPopulateView switches the spinner and text style. Detaching cancels the
 * countdown and clears the callback.
 */
package com.syrino.android.features.live.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentLiveBroadcastLoadingBinding
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveBroadcastLoadingComponent(
    model: LiveBroadcastLoadingModel
) : BaseComponent<LiveBroadcastLoadingComponent, LiveBroadcastLoadingModel>(model) {

    override fun getLayoutResource() = R.layout.component_live_broadcast_loading

    private val binding by AutoComponentViewBinding(this) {
        ComponentLiveBroadcastLoadingBinding.bind(rootView)
    }

    /**
     * Copied once from the model at construction; the countdown decrements this copy, so later
     * changes to model.countDownSeconds go unseen.
     */
    private var countDownSeconds = model.countDownSeconds
    private var message = String.empty()
    private var loadingMode = 0
    private var loadingJob: Job? = null
    private var finishedLoading = false
    private var finalMessageShown = false

    /**
     * Waits delayMillis on the main dispatcher, then stores and shows the text; the stored message
     * survives re-populates because onPopulateView writes it back.
     */
    private fun showMessageJob(text: String, delayMillis: Long): Job =
        GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            message = text
            binding.messageText.text = message
        }

    /**
     * Called from inside the countdown job itself, so the cancel marks that job cancelled, which
     * stops onPopulateView from launching another one.
     */
    private fun stopLoadingAndFinish() {
        loadingJob?.cancel()
        model.onLoadingFinishes?.run()
    }

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        // Loading mode 0 means still loading, 1 means loading is done
        when(model.loadingMode) {
            0 -> {
                finishedLoading = false
                binding.progressCircle.visible()
                binding.messageText.setTextAppearance(R.style.MNFontTemplate_Body14_Base)
                binding.messageText.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            }
            1 -> {
                finishedLoading = true
                finalMessageShown = true
                if (finalMessageShown) {
                    binding.progressCircle.gone()
                    binding.messageText.setTextAppearance(R.style.MNFontTemplate_BodyEmphasis14_Base)
                    binding.messageText.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                }
            }
        }
        binding.messageText.text = message

        // Starts a countdown only if none exists or the last one completed without cancellation;
        // an active or cancelled job is left alone. E.g. countDownSeconds 3 ticks 3, 2, 1, 0 over
        // about three seconds, then finishes.
        if(loadingJob == null || loadingJob?.isActive == false && loadingJob?.isCancelled == false) {
            // No dispatcher is given, so the loop and onLoadingFinishes run on Dispatchers.Default
            // rather than the main thread.
            loadingJob = GlobalScope.launch {
                while (countDownSeconds > 0) {
                    delay(1000L)
                    countDownSeconds--
                }
                stopLoadingAndFinish()
            }
        }
    }

    override fun onRenderLayout() {
    }

    override fun onComponentViewDetached() {
        loadingJob?.cancel()
        // Clearing the callback after cancelling means nothing can invoke it once the view is
        // detached.
        model.onLoadingFinishes = null
        super.onComponentViewDetached()
    }

    /**
     * The model changes at once, but rendering is posted to the main dispatcher, so callers may
     * invoke this from any thread.
     */
    fun setLoadingMode(loadingMode: Int) {
        model.loadingMode = loadingMode
        GlobalScope.launch(Dispatchers.Main) {
            renderAndPopulate()
        }
    }
}
