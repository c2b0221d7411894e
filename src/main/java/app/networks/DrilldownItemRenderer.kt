/*
 * Renders one drilldown selection row. Regular items are drawn by DrilldownRegularItem, which
 * receives the onSelect callback given at construction. Custom items produce no UI at all.
 */
package app.networks

import androidx.compose.runtime.Composable
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.DrilldownRegularItem
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData

internal class DrilldownItemRenderer(private val onSelect: (Any) -> Unit) {

    @Composable
    operator fun invoke(data: DrilldownRendererData) {
        when (data) {
            is DrilldownRendererData.CustomItem -> { }
            is DrilldownRendererData.RegularItem -> {
                DrilldownRegularItem(data, onSelect)
            }
        }
    }
}
