/*
 * Fills a header row with the network's identity and, optionally, a switch-network control. With
 * the banner enabled and a non-blank banner URL, the row shows the banner image followed by a
 * weighted spacer. Otherwise it shows a tiny avatar and the network name, which takes the
 * remaining width. When network switching is enabled, an icon with an optional count badge is
 * appended at the row's end.
 */
package drawer.pages.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrino.android.R
import com.syrino.android.app.component.indicators.NumberActivityIndicator
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.get
import com.syrino.android.features.drawer.pages.NavigationDrawerState
import com.syrino.android.ui.compose.components.avatar.AvatarSize
import com.syrino.android.ui.compose.components.avatar.SpaceAvatarStyle
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarComponent
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel
import com.syrino.android.ui.compose.components.image.ImageModel
import com.syrino.android.ui.compose.components.spacer.HorizontalSpacer100
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

@Composable
internal fun RowScope.HeaderNetworkRow(
    drawerState: NavigationDrawerState
) {
    val bannerUrl = drawerState.networkBannerUrl.get()
    // Both conditions must hold; an enabled banner whose URL is empty or only whitespace falls
    // back to the avatar and name.
    if (drawerState.isBannerEnabled && bannerUrl.isNotBlank()) {
        // The height is fixed at 48dp, and the null content description marks the image as
        // decorative for accessibility.
        AsyncImage(
            model = bannerUrl,
            contentDescription = null,
            modifier = Modifier
                .height(48.dp)
        )
        // The weighted spacer takes the leftover width, so any switch icon added below is pushed
        // to the row's end.
        Spacer(modifier = Modifier.weight(1f))
    } else {
        SingleAvatarComponent(
            model =
                SingleAvatarModel(
                    image = ImageModel.simpleAvatarImageModel(
                        imageUrl = drawerState.networkAvatarUrl.get()
                    )
                ),
            style = SpaceAvatarStyle(AvatarSize.NANO)
        )

        HorizontalSpacer100()
        // weight(1f) gives the name all remaining width, wrapping to two lines and then
        // ellipsizing. The test tag lets UI tests locate the name.
        TextComponent(
            model = TextModel(
                text = drawerState.networkName,
                colorResource = MNTheme.colors.textOnHeaderTheme,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            ),
            textStyle = MNTheme.typography.heading1,
            modifier = Modifier
                .weight(1f)
                .testTag("Network Name")
        )
    }

    // This part runs regardless of which branch above was taken.
    if (drawerState.isNetworkSwitchEnabled) {
        HorizontalSpacer100()
        // Top alignment keeps the badge level with the icon's top edge before its offset is
        // applied.
        Row(
            modifier = Modifier.padding(vertical = MNTheme.spaces.spacing100),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            IconComponent(
                model = IconModel(
                    iconRes = R.drawable.ic_switch_network,
                    colorInt = MNTheme.colors.iconOnHeaderTheme,
                    contentDescription = MNString.fromStringRes(R.string.desc_switch_network)
                ),
                modifier = Modifier.size(24.dp)
            )
            // The badge appears only for a positive count, for example "3" when the count is 3;
            // zero or less shows nothing.
            if (drawerState.switchNetworkIndicatorCount > 0)
                // Placed after the icon and shifted up and left by spacing100, the badge overlaps
                // the icon's upper-right corner.
                NumberActivityIndicator(
                    text = MNString.fromString(drawerState.switchNetworkIndicatorCount.toString()),
                    modifier = Modifier
                        .offset(
                            x = -MNTheme.spaces.spacing100,
                            y = -MNTheme.spaces.spacing100
                        )
                )
        }
    }
}
