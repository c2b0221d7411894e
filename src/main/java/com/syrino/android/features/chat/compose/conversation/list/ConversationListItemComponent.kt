/*
 * Draws one row of the conversation list from plain values: a 44 dp round avatar, a one-line title
 * and subtitle, and an unread badge. The unread count sets both the title's weight and whether the
 * badge shows; isMuted only dims the subtitle. Tapping anywhere on the row calls onClick.
 */
package com.syrino.android.features.chat.compose.conversation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrino.android.app.theme.MNTheme

/**
 * One conversation of the conversation list: its avatar, name, latest message, and its unread
 * count while it has unread messages.
 */
@Composable
fun ConversationListItemComponent(
    title: String,
    subtitle: String,
    avatarUrl: String,
    unreadCount: Int,
    isMuted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
)
{
    // The click handler comes before the padding, so the whole padded row is the tap target.
    // spacedBy puts spacing150 between the avatar, the text column and the badge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("Conversation List Item")
            .clickable(onClick = onClick)
            .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing150),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150)
    ) {
        // The fillSecondary circle shows behind the image while it loads and behind the initial
        // letter when there is no image.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(MNTheme.colors.fillSecondary),
            contentAlignment = Alignment.Center
        ) {
            // An empty avatarUrl falls back to the title's first letter instead of an image.
            if (avatarUrl.isNotEmpty())
            {
                AsyncImage(model = avatarUrl, contentDescription = title, modifier = Modifier.size(44.dp))
            }
            else
            {
                // The first letter is uppercased, so a title starting with "ben" shows "B". An
                // empty title takes nothing, which leaves the circle blank.
                Text(text = title.take(1).uppercase(), style = MNTheme.typography.heading5.textStyle, color = MNTheme.colors.textMedium)
            }
        }
        // weight(1f) gives the text column all the width the avatar and badge leave free. Long
        // titles are then cut with an ellipsis instead of pushing the badge off the row.
        Column(modifier = Modifier.weight(1f)) {
            // The title is bold while there are unread messages and semibold otherwise.
            Text(
                text = title,
                style = MNTheme.typography.heading5.textStyle,
                color = MNTheme.colors.titleText,
                fontWeight = if (unreadCount > 0) FontWeight.Bold else FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTag("Conversation List Item Title")
            )
            // Muted conversations show their latest message in the tertiary colour.
            Text(
                text = subtitle,
                style = MNTheme.typography.bodySmall.textStyle,
                color = if (isMuted) MNTheme.colors.text_color_tertiary else MNTheme.colors.textMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTag("Conversation List Item Subtitle")
            )
        }
        // The badge appears only for a positive count, so zero or a negative count hides it.
        if (unreadCount > 0)
        {
            // The 22 dp minimum width keeps a one-digit badge round; a longer count such as 128
            // widens it into a pill.
            Text(
                text = unreadCount.toString(),
                style = MNTheme.typography.labelSmallBold.textStyle,
                color = MNTheme.colors.theme.onButtonColor,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .testTag("Conversation List Item Activity Indicator")
                    .widthIn(min = 22.dp)
                    .clip(CircleShape)
                    .background(MNTheme.colors.theme.buttonColor)
                    .padding(horizontal = MNTheme.spaces.spacing050, vertical = MNTheme.spaces.spacing025)
            )
        }
    }
}

/**
 * An empty avatar URL takes the initial-letter path, and 2 unread messages show both the bold
 * title and the badge.
 */
@Preview
@Composable
fun PreviewConversationListItemComponent()
{
    // MNTheme wraps the preview so the spacing, colour and type values can resolve.
    MNTheme {
        ConversationListItemComponent(
            title = "Ben Rowe",
            subtitle = "Do you have spare basil seeds?",
            avatarUrl = "",
            unreadCount = 2,
            isMuted = false,
            onClick = {}
        )
    }
}
