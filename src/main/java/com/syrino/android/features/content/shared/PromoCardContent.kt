/*
 * Composes a space's promo card from MNSpaceScope for the avatar, name and subtitle, and from the
 * CallToActionState held in a MutableState for the buttons. Reading the state's value during
 * composition makes the card recompose with new buttons whenever that state is replaced. Each
 * button passes its own ProfileItemModel to that item's callback. The primary or secondary look
 * comes from the item's kind.
 */
package com.syrino.android.features.content.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.promo.card.CallToActionState
import app.promo.card.ProfileItemModel
import app.promo.card.PromoCardAsset
import coil.compose.AsyncImage
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle

/**
 * The inside of a space's promo card: the avatar with the membership or price tile, the space's
 * name and pitch, and the call-to-action buttons of [callToActionState]. Tapping outside the
 * buttons runs the state's doNothing action.
 */
@Composable
fun PromoCardContent(callToActionState: MutableState<CallToActionState>, scope: MNSpaceScope) {
    val context = LocalContext.current
    // Read once per composition, so the whole card uses the same state snapshot.
    val state = callToActionState.value
    // clickable comes before padding, so the padded margin is tappable too. Taps on the buttons go
    // to the buttons instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { state.doNothing() }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // A fixed 56dp avatar with medium rounded corners; the space name serves as its
            // content description.
            AsyncImage(
                model = scope.space.avatarUrl.get(context),
                contentDescription = scope.space.name,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(MNTheme.radii.medium))
                    .testTag("Promo card avatar")
            )
            // The weighted spacer pushes the tile to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            createMembershipOrPriceTile(scope)
        }
        // The name is one line, ellipsized when too long.
        Text(
            text = scope.space.name,
            color = MNTheme.colors.titleText,
            style = MNTheme.typography.heading4.textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTag("Promo card title")
        )
        // The subtitle is capped at three lines.
        Text(
            text = scope.space.subtitle,
            color = MNTheme.colors.textMedium,
            style = MNTheme.typography.bodySmall.textStyle,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTag("Promo card subtitle")
        )
        // The button row is composed only when at least one button is present.
        if (state.primary.isPresent || state.secondary.isPresent) {
            // Each present button gets weight 1f, so two buttons share the width equally and a
            // lone button fills it.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.primary.isPresent) PromoCardButton(state.primary, Modifier.weight(1f))
                if (state.secondary.isPresent) PromoCardButton(state.secondary, Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun PromoCardButton(item: ProfileItemModel, modifier: Modifier) {
    // The label is resolved for the current context. It is also used in the test tag, so each
    // button's tag follows its text.
    val label = item.label.get(LocalContext.current)
    // isLoading shows the processing state. Only kind PRIMARY gets the primary style; every other
    // kind gets the secondary one.
    SimpleButtonComponent(
        model = SimpleButtonModel(
            label = label,
            isProcessing = item.isLoading,
            onClick = { item.callback(item) }
        ),
        buttonStyle = if (item.kind == PromoCardAsset.PRIMARY)
            SimplePrimaryButtonStyle(CALL_TO_ACTION_BUTTON_STYLE)
        else
            SimpleSecondaryButtonStyle(CALL_TO_ACTION_BUTTON_STYLE),
        modifier = modifier.testTag("Promo card button $label")
    )
}
