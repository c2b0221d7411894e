/*
 * Draws a bar of emoji reactions with Compose. ReactionsBarComponent walks the model's reactions
 * and draws a ReactionItem for each one that has an emoji to show, then ends with an
 * AddReactionButton. Clicks and long clicks on an item, and clicks on the add button, go to
 * callbacks held by the model, so none of these functions keeps state of its own.
 */
package com.syrino.android.features.reactions.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

/**
 * The reactions of [model] in a row that wraps, followed by the add-reaction button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReactionsBarComponent(model: ReactionsBarModel, modifier: Modifier = Modifier) {
    // Items and the add button wrap onto further rows as the width runs out. The same gap
    // separates items in a row and separates the rows.
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = MNTheme.spaces.spacing100),
        horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing050),
        verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing050)
    ) {
        for (reaction in model.reactions) {
            // A reaction with neither a base emoji nor any variants has nothing to draw, so it is
            // skipped. If the model has no reactions, only the add button shows.
            if (reaction.baseEmoji.isNotBlank() || reaction.emojis.isNotEmpty()) {
                // An item counts as selected when any of the current user's reactions has the same
                // base emoji, whatever variant was used.
                val isSelected = model.currentUserReactions.any { it.baseEmoji == reaction.baseEmoji }
                ReactionItem(reaction, model.onReactionClicked, model.onReactionLongClicked, isSelected, model.showContrastText)
            }
        }
        // The add button always comes after every item, so it wraps along with them.
        AddReactionButton(onClick = model.onAddReaction)
    }
}

/**
 * One kind of reaction: its emoji (the variants used, at most three) and how many reacted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReactionItem(
    reaction: EmojiReactionData,
    onClick: (EmojiReactionData) -> Unit,
    onLongClick: (EmojiReactionData) -> Unit,
    isSelected: Boolean,
    showContrastText: Boolean
) {
    val colors = MNTheme.colors
    // With no variants, the base emoji shows alone. Otherwise up to three variants are joined with
    // no separator, so five variants show only the first three.
    val emojis = reaction.emojis.ifEmpty { listOf(reaction.baseEmoji) }.take(3).joinToString("")
    // Screen readers hear the shown emojis followed by the count. A selected item gets a second
    // fill colour and a border in the theme's button colour.
    Row(
        modifier = Modifier
            .testTag("reaction-${reaction.baseEmoji}")
            .semantics { contentDescription = "$emojis ${reaction.count}" }
            .background(if (isSelected) colors.fillSecondary else colors.fill, MNTheme.shapes.extraLarge)
            .then(if (isSelected) Modifier.border(1.dp, colors.theme.buttonColor, MNTheme.shapes.extraLarge) else Modifier)
            .combinedClickable(onClick = { onClick(reaction) }, onLongClick = { onLongClick(reaction) })
            .padding(horizontal = MNTheme.spaces.spacing100, vertical = MNTheme.spaces.spacing050),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing050)
    ) {
        Text(text = emojis, style = MNTheme.typography.bodySmall.textStyle)
        // The count shows in full, with no shortening. It takes the header-theme text colour when
        // showContrastText is set.
        Text(
            text = reaction.count.toString(),
            style = MNTheme.typography.labelSmallBold.textStyle,
            color = if (showContrastText) colors.textOnHeaderTheme else colors.textMedium
        )
    }
}

@Composable
fun AddReactionButton(size: Int = 0, padding: Dp = 0.dp, onClick: () -> Unit) {
    // A size or padding of zero or less falls back to the defaults of 20 dp for the icon and
    // spacing050 for the padding, so size 32 gives a 32 dp icon.
    IconComponent(
        model = IconModel(R.drawable.like, MNTheme.colors.icon, MNString.fromStringRes(R.string.a11y_react_button), null),
        modifier = Modifier
            .testTag("add-reaction")
            .clickable(onClick = onClick)
            .background(MNTheme.colors.fill, MNTheme.shapes.extraLarge)
            .padding(if (padding > 0.dp) padding else MNTheme.spaces.spacing050)
            .size(if (size > 0) size.dp else 20.dp)
    )
}
