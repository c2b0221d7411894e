/*
 * Supplies a SmallDialogScope for previews and tests. Column layout calls are delegated to a given
 * ColumnScope, the dialog is an unshown BaseSmallDialog with an empty body and a fresh model, and
 * dismiss does nothing, so preview content can use the scope without a real popup.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.annotation.RestrictTo
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@RestrictTo(RestrictTo.Scope.TESTS)
class FakeSmallDialogScopeForPreviewImpl(private val columnScope: ColumnScope) : BaseSmallDialogScopeImpl(), ColumnScope by columnScope{

    override val dialog: BaseSmallDialog<*> = object : BaseSmallDialog<SmallDialogModel>() {
        private val model = SmallDialogModel()
        override val viewModel: SmallDialogModel
            get() = model

        @Composable
        override fun SmallDialogScope.Body() {
            // Body used only for previews
        }
    }
    /**
     * With no popup state to close, a dismiss call from preview content has no effect.
     */
    override fun dismiss() {
        // no-op
    }

}
