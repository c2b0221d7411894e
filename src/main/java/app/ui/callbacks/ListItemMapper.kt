/*
 * Applies one argument to a fixed item list as a generic function, with the meaning of both chosen
 * by an integer type. Depending on the type, it builds a string key or a tab id from an index,
 * adds a heading and feature or link rows to a LazyListScope, fails a batch of requests on error,
 * or tests whether a map entry's key is in the list. The list casts are unchecked, so items must
 * hold the element type each branch expects.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import batch.BatchRequest
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.drawer.components.globalfeature.globalFeatureItems
import com.syrino.android.features.drawer.components.links.linkItems
import timber.log.Timber
import java.time.ZonedDateTime

/**
 * Function over [items] whose behaviour is chosen by [type].
 */
class ListItemMapper(val items: List<*>, val type: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val index = arg as Int
                // The key is the year and the day of year joined by a dash, with no zero padding;
                // for example, the 25th day of 2025 gives 2025-25.
                return "${(items[index] as ZonedDateTime).year}-${(items[index] as ZonedDateTime).dayOfYear}"
            }
            1 -> {
                val scope = arg as LazyListScope
                scope.item {
                    Text(
                        text = stringResource(id = R.string.chat_room),
                        color = MNTheme.colors.text_color_tertiary,
                        modifier = Modifier.fillMaxWidth(),
                        style = MNTheme.typography.h3,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                scope.globalFeatureItems(items as List<Nothing>)
                return Unit
            }
            // Same as type 1 except for the heading string resource.
            2 -> {
                val scope = arg as LazyListScope
                scope.item {
                    Text(
                        text = stringResource(id = R.string.feed_room),
                        color = MNTheme.colors.text_color_tertiary,
                        modifier = Modifier.fillMaxWidth(),
                        style = MNTheme.typography.h3,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
                scope.globalFeatureItems(items as List<Nothing>)
                return Unit
            }
            3 -> {
                val scope = arg as LazyListScope
                scope.linkItems(items as List<Nothing>, Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp))
                return Unit
            }
            4 -> return (items[arg as Int] as BottomNavigationTab).tabId
            5 -> {
                // A null error does nothing and returns Unit; otherwise every request's callback
                // receives false and Realtime.timestamp is reset to 0.
                val error = arg as Throwable?
                if (error != null) {
                    Timber.e(error, "Batch failed to complete: ${items.joinToString()}, due to $error")
                    for (request in items as List<BatchRequest>) {
                        request.callback(false)
                    }

                    Timber.d("Resetting timestamp()")
                    Realtime.timestamp = 0L
                }
                return Unit
            }
            else -> {
                // Acts as a filter predicate: it returns true only when the entry's key is one of
                // items.
                val entry = arg as Map.Entry<*, *>
                return items.contains(entry.key)
            }
        }
    }
}
