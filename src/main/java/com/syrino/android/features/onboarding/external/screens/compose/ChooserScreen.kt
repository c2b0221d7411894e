/*
 * Builds the onboarding chooser screen, where a new user picks how to start. ChooserScreen lays
 * out up to three ChooserOption rows inside OnboardingLayout, and each row passes its tap to the
 * matching callback. All three rows use the same icon and differ only in text and action.
 * ChooserScreen keeps no state: whether the create row appears depends only on the
 * showCreateOption argument.
 */
package com.syrino.android.features.onboarding.external.screens.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme

/**
 * The first choice of a new user: sign in to a network they belong to, find a network, or, when
 * [showCreateOption] is set, create a network of their own.
 */
@Composable
fun ChooserScreen(
    onSignIn: () -> Unit,
    onSearch: () -> Unit,
    onCreate: () -> Unit,
    showCreateOption: Boolean = false,
    modifier: Modifier = Modifier
) {
    OnboardingLayout(modifier = modifier) {
        // OnboardingLayout's column fills the screen, so this weighted spacer takes all the
        // leftover height and pushes the options to the bottom.
        Spacer(Modifier.weight(1f))
        // Only the gap between option rows is set here; the outer spacing comes from
        // OnboardingLayout.
        Column(verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing200)) {
            // The sign-in, search and create rows all use ic_logo_small, so a row is told apart
            // only by its label and description.
            ChooserOption(
                MNString.fromStringRes(R.string.external_chooser_sign_in),
                R.drawable.ic_logo_small,
                MNString.fromStringRes(R.string.external_chooser_sign_in_description),
                onAction = onSignIn
            )
            ChooserOption(
                MNString.fromStringRes(R.string.external_chooser_search),
                R.drawable.ic_logo_small,
                MNString.fromStringRes(R.string.external_chooser_search_description),
                onAction = onSearch
            )
            // With the default false, the create row is never composed, so onCreate can never be
            // called.
            if (showCreateOption) {
                ChooserOption(
                    MNString.fromStringRes(R.string.external_chooser_create),
                    R.drawable.ic_logo_small,
                    MNString.fromStringRes(R.string.external_chooser_create_description),
                    onAction = onCreate
                )
            }
        }
    }
}

/**
 * One choice: its icon [iconRes], [label] and [description]; a tap runs [onAction].
 */
@Composable
fun ChooserOption(
    label: MNString,
    @DrawableRes iconRes: Int,
    description: MNString,
    modifier: Modifier = Modifier,
    onAction: () -> Unit
) {
    // MNString resolves its text against a Context, so the context is read once here and passed to
    // both texts below.
    val context = LocalContext.current
    // Modifier order matters: the border is drawn around the full row, and the padding comes after
    // clickable, so taps on the padded edge still run onAction.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, MNTheme.colors.border, RoundedCornerShape(MNTheme.spaces.spacing150))
            .clickable(onClick = onAction)
            .padding(MNTheme.spaces.spacing200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative (no content description) and is tinted with the theme's icon
        // colour, whatever colours the drawable holds.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MNTheme.colors.icon),
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.width(MNTheme.spaces.spacing200))
        Column {
            Text(label.get(context), style = MNTheme.typography.heading5.textStyle, color = MNTheme.colors.titleText)
            // A small fixed gap separates the label from the description; the description is
            // styled as smaller, medium-contrast text.
            Spacer(Modifier.height(MNTheme.spaces.spacing050))
            Text(description.get(context), style = MNTheme.typography.bodySmall.textStyle, color = MNTheme.colors.textMedium)
        }
    }
}
