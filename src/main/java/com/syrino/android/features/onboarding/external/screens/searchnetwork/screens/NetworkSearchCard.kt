/*
 * Draws a tappable row for one network in search results. NetworkSearchCard is the private card
 * with an empty private label. The private card shows an image only when a URL is given, and hides
 * the subtitle and label when they equal MNString.EMPTY.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

/**
 * A network found by the search: its image (none when [networkImageUrl] is empty), its [title] and,
 * when not empty, its [subtitle]; tapping it runs [action] (its result is not used).
 */
@Composable
fun NetworkSearchCard(
    title: MNString,
    subtitle: MNString,
    networkImageUrl: String,
    action: () -> Any?
)
{
    // Passing MNString.EMPTY as the label makes the check below leave the private line out.
    NetworkSearchPrivateCard(title, subtitle, networkImageUrl, MNString.EMPTY, action)
}

/**
 * The card of a private network: the regular card's content with [privateLabelString] under it.
 */
@Composable
fun NetworkSearchPrivateCard(
    title: MNString,
    subtitle: MNString,
    networkImageUrl: String,
    privateLabelString: MNString,
    action: () -> Any?
)
{
    // The whole row is the tap target; the padding comes after clickable, so the vertical padding
    // can be tapped too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { action() }
            .padding(vertical = MNTheme.spaces.spacing200),
        horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an empty URL there is no image slot at all, so the texts start at the row's edge;
        // spacedBy adds gaps only between shown children.
        if (networkImageUrl.isNotEmpty())
        {
            // The image is 48dp, clipped to the theme's medium radius, and decorative (no content
            // description).
            AsyncImage(
                model = networkImageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(MNTheme.radii.medium))
            )
        }
        Column {
            TextComponent(TextModel(title), MNTheme.typography.heading5)
            // Only a subtitle equal to MNString.EMPTY is hidden; the private label below follows
            // the same rule.
            if (subtitle != MNString.EMPTY)
            {
                TextComponent(TextModel(subtitle, MNTheme.colors.textMedium))
            }
            if (privateLabelString != MNString.EMPTY)
            {
                TextComponent(TextModel(privateLabelString, MNTheme.colors.textMedium))
            }
        }
    }
}
