/*
 * Builds the fragment's view as a ComposeView that renders the subclass's Screen with no extra
 * content, and disposes that composition when the view tree's lifecycle is destroyed. When
 * isPopupNavigation() is true, TitleComponentSlot is wrapped in an adapter and passed to
 * FullScreenContainerDialog before content is set. Subclasses supply viewModel and Screen, and
 * TitleComponentSlot draws nothing unless overridden.
 */
package com.syrino.android.ui.fragments.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment

/**
 * Base fragment that hosts its [Screen] inside a [ComposeView].
 */
@Suppress("LeakingThis")
abstract class BaseComposeFragment<T : BaseComposeFragmentModel<T>> : MBFragment() {

    /**
     * Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
     * view is detached from its window.
     */
    protected val viewCompositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

    abstract val viewModel: T

    @Composable
    abstract fun Screen(content: @Composable (() -> Unit)?)

    @Composable
    open fun TitleComponentSlot() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // Set before setContent so the first composition already uses this strategy.
            setViewCompositionStrategy(viewCompositionStrategy)

            // Popup navigation shows the title slot in the container dialog
            if (this@BaseComposeFragment.isPopupNavigation()) {
                // Wraps the overridable slot, so a subclass that does not override
                // TitleComponentSlot passes an empty title.
                val titleComponent = GenericComposeComponentAdapter {
                    TitleComponentSlot()
                }

                FullScreenContainerDialog.attachTitleComponent(titleComponent, this@BaseComposeFragment)
            }

            // Passing null means FullComposeFragment.Screen skips its content?.invoke() step.
            setContent(
                content = {
                    Screen(null)
                }
            )
        }
    }
}
