/*
 * Draws a tappable card for a flex space: its avatar beside a column holding the name, an optional
 * subtitle and a status line. The isMember flag decides both what a tap does and which status text
 * appears. Colors, corner radii and text styles all come from MNTheme. The avatar URL and the
 * status string are resolved against the local Context when the card is drawn.
 */
package com.syrino.android.features.feed.cards.space

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.utils.sendNavigationCommand

/**
 * The feed card of a flex space, drawn with Compose: the space's avatar, name and subtitle, and
 * the member's standing in it. Members open the space when they tap it; others see its about
 * page, where they can join.
 */
@Composable
fun SpaceHeaderCard(space: FlexSpace, isMember: Boolean) {
    // Needed because the avatar URL and the status string are MNString-style values that resolve
    // only against a Context.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("Space header card")
            .clickable {
                // A member is sent to the space by its id; anyone else gets the space's about page
                // instead.
                if (isMember) sendNavigationCommand(NavigateToSpace(spaceId = space.id))
                else space.showSpaceAbout()
            },
        shape = RoundedCornerShape(MNTheme.radii.medium),
        backgroundColor = MNTheme.colors.fill,
        border = BorderStroke(width = 1.dp, color = MNTheme.colors.border)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The 48dp avatar is clipped to the same medium radius as the card, so their corners
            // match. The space name doubles as the image's content description.
            AsyncImage(
                model = space.avatarUrl.get(context),
                contentDescription = space.name,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(MNTheme.radii.medium))
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The name stays on one line and ends in an ellipsis when it is too long.
                Text(
                    text = space.name,
                    color = MNTheme.colors.titleText,
                    style = MNTheme.typography.heading5.textStyle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A blank subtitle is left out entirely, so the 4dp-spaced column does not get an
                // empty row.
                if (space.subtitle.isNotBlank()) {
                    Text(
                        text = space.subtitle,
                        color = MNTheme.colors.textMedium,
                        style = MNTheme.typography.bodySmall.textStyle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // Members see their membership status here; everyone else sees a prompt to view
                // the page.
                Text(
                    text = MNString.fromStringRes(
                        if (isMember) R.string.membership_status_member else R.string.view_page
                    ).get(context),
                    color = MNTheme.colors.textGradient3,
                    style = MNTheme.typography.labelSmallBold.textStyle
                )
            }
        }
    }
}
