/*
 * Gives small-dialog content a scope that acts as a ColumnScope by forwarding align, both alignBy
 * forms and weight to the wrapped columnScope. It closes the dialog by asking its PopupLayoutState
 * to dismiss.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.lifecycle.lifecycleScope
import com.syrino.android.ui.compose.components.popups.PopupLayoutState
import kotlinx.coroutines.launch

class SmallDialogScopeImpl(
    override val dialog: BaseSmallDialog<*>,
    val popupLayoutState: PopupLayoutState,
    private val columnScope: ColumnScope
) : BaseSmallDialogScopeImpl(), ColumnScope {

    /**
     * Each override uses with(columnScope), so the call resolves to the wrapped scope's extension
     * and not back to this override.
     */
    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine) =
        with(columnScope) {alignBy(alignmentLine)}

    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int) =
        with(columnScope) {alignBy(alignmentLineBlock)}

    override fun Modifier.align(alignment: Alignment.Horizontal) =
        with(columnScope) {align(alignment)}

    override fun dismiss() {
        // The state's dismiss runs in a coroutine on the dialog's lifecycleScope, so it is
        // cancelled if that lifecycle is destroyed first.
        dialog.lifecycleScope.launch { popupLayoutState.dismiss() }
    }

    override fun Modifier.weight(weight: Float, fill: Boolean) =
        with(columnScope) {weight(weight, fill)}
}
