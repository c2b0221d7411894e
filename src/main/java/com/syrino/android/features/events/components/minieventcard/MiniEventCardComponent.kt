/*
 * Shows an event's title and, if it has one, its start time, each on a single line.
 */
package com.syrino.android.features.events.components.minieventcard

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.Event
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A small card of [event]: its title and when it starts.
 */
@Composable
fun MiniEventCardComponent(event: Event, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A long title is cut to one line and ends in an ellipsis.
        Text(
            text = event.title,
            style = MNTheme.typography.body.textStyle,
            color = MNTheme.colors.textBlack,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // An event without a start shows only its title. The start uses the medium localized
        // date-time style, and an overlong date is clipped, not ellipsized.
        event.eventStart?.let { start ->
            Text(
                text = start.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium,
                maxLines = 1
            )
        }
    }
}
