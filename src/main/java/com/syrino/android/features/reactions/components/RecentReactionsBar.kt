/*
 * Shows a row of the provider's emojis followed by a "+" button. Tapping an emoji passes it to
 * onEmojiSelected; tapping "+" calls onShowMore. The list starts empty and is filled once the
 * provider's suspend call returns, so the first frame shows only the "+" button.
 */
package com.syrino.android.features.reactions.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.emoji2.emojipicker.RecentEmojiProvider
import com.syrino.android.app.theme.MNTheme

/**
 * The emojis the member reacts with most, to react with one tap, and a button for every other
 * emoji.
 */
@Composable
fun RecentReactionsBar(
    recentEmojiProvider: RecentEmojiProvider,
    onEmojiSelected: (String) -> Unit,
    onShowMore: () -> Unit
) {
    // The list is held in remembered state, so recompositions keep it and assigning it recomposes
    // the row.
    var emojis by remember { mutableStateOf(emptyList<String>()) }
    // Keyed on the provider: the list is loaded again only when a different provider instance is
    // passed in, or when the bar re-enters composition.
    LaunchedEffect(recentEmojiProvider) {
        emojis = recentEmojiProvider.getRecentEmojiList()
    }
    // SpaceBetween spreads the emojis over the full width and keeps "+" at the far end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(MNTheme.spaces.spacing100),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each test tag carries the emoji's own text, so the tags are unique only while the
        // provider lists no emoji twice.
        emojis.forEach { emoji ->
            Text(
                text = emoji,
                style = MNTheme.typography.heading3.textStyle,
                modifier = Modifier
                    .testTag("recent-emoji-$emoji")
                    .clickable { onEmojiSelected(emoji) }
                    .padding(MNTheme.spaces.spacing050)
            )
        }
        // The background comes before clickable and clickable before padding, so the tappable area
        // and the pill shape both include the horizontal padding.
        Text(
            text = "+",
            style = MNTheme.typography.heading3.textStyle,
            modifier = Modifier
                .testTag("more-emojis")
                .background(MNTheme.colors.fill, MNTheme.shapes.extraLarge)
                .clickable(onClick = onShowMore)
                .padding(horizontal = MNTheme.spaces.spacing150)
        )
    }
}
