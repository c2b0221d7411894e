/*
 * Hosts Compose content inside a dialog: onCreateView builds a ComposeView on the fragment's
 * context and renders whatever Content the subclass supplies, and each subclass also exposes a
 * typed view model.
 */
package com.syrino.android.ui.dialogs.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syrino.android.ui.dialogs.MBDialog

abstract class BaseComposePopup<T : BaseComposePopupModel> : MBDialog() {

    /**
     * Every ComposeView this class creates gets this strategy, so it decides when each popup's
     * composition is disposed.
     */
    private val compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.Default

    abstract val viewModel: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent {
                // The label makes Content resolve to the popup's abstract method rather than to
                // anything on the ComposeView receiver of apply.
                this@BaseComposePopup.Content()
            }
        }
    }

    @Composable
    abstract fun Content()
}
