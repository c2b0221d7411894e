package com.syrino.android.ui.fragments.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme

abstract class FullComposeFragment<T : BaseComposeFragmentModel<T>> : BaseComposeFragment<T>() {

    @Composable
    open fun Header() = Unit

    @Composable
    abstract fun Body(paddingValues: PaddingValues)

    @Composable
    open fun Footer() = Unit

    @Composable
    override fun Screen(content: @Composable (() -> Unit)?) {
        // Header, body and footer are emitted in this order inside the theme, followed by any
        // caller content. Body always receives zero padding.
        Theme {
            Header()
            Body(paddingValues = PaddingValues(0.dp))
            Footer()
            content?.invoke()
        }
    }

    /**
     * Override this Composable to change the theme the screen is wrapped in.
     *
     * By default the screen uses [MNTheme] with its default parameters.
     */
    @Composable
    open fun Theme(content: @Composable () -> Unit) {
        MNTheme {
            content()
        }
    }
}
