/*
 * Stacks optional caller content above the table-of-contents screen in a top- and start-aligned
 * column.
 */
package app.ui.spaces

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syrino.android.features.course.compose.screens.TableOfContentsScreen
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment

@Composable
fun TableOfContentsContent(
    content: (@Composable () -> Unit)?,
    fragment: TableOfContentsComposeFragment
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When content is null, nothing is drawn above the screen.
        content?.invoke()
        // collectAsState subscribes to the view model's screen model flow, so each new value
        // recomposes the screen. The test tag lets UI tests find it.
        TableOfContentsScreen(
            fragment.viewModel.screenModel.collectAsState().value,
            modifier = Modifier.testTag("Table of Contents Screen")
        )
    }
}
