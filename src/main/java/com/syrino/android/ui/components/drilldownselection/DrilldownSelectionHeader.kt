package com.syrino.android.ui.components.drilldownselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syrino.android.app.theme.MNTheme

/**
 * The head of a drilldown selection list: the search field the rows are filtered by and, where
 * more than one row may be picked up to a cap, how many of the cap are picked.
 */
@Composable
fun DrilldownSelectionHeader(model: DrilldownSelectionModel) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing100)) {
        BasicTextField(
            state = model.searchModel.textFieldState,
            textStyle = MNTheme.typography.body.textStyle.copy(color = MNTheme.colors.textBlack),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("Drilldown Search")
        )
        val cap = model.maxSelectionCount.intValue
        if (model.canMultiSelect && cap > 1) {
            Text(
                text = "${model.selectedItems.size}/$cap",
                style = MNTheme.typography.labelSmall.textStyle,
                color = MNTheme.colors.textMedium,
                modifier = Modifier.padding(top = MNTheme.spaces.spacing100)
            )
        }
    }
}
