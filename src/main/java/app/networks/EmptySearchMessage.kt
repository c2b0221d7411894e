/*
 * Shows a centered heading message that fills a lazy list item. The text depends on the selection
 * model's search field: a search prompt while the field is empty, otherwise a no-networks-found
 * notice.
 */
package app.networks

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

internal class EmptySearchMessage(private val selectionModel: DrilldownSelectionModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TextComponent(
            model = TextModel(
                text = if (selectionModel.searchModel.textFieldState.text.isEmpty()) {
                    MNString.fromStringRes(R.string.empty_network_search_prompt)
                } else {
                    MNString.fromStringRes(R.string.no_networks_found)
                },
                colorResource = MNTheme.textColor(),
            ),
            textStyle = MNTheme.typography.heading3.copyWithAlignment(
                TextAlign.Center
            ),
            modifier = with(scope) { Modifier.fillParentMaxSize() }.wrapContentHeight(
                Alignment.CenterVertically
            )
        )
    }
}
