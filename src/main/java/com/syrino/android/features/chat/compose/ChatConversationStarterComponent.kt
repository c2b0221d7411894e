/*
 * Fetches a conversation starter for model.profileId through the model's use case and shows it as
 * a pill, under a title and above a pill that asks for a new one. Asking again only bumps a
 * counter. The counter is a key of the LaunchedEffect, so the fetch runs again, and a profile
 * change resets both the suggestion and the counter.
 */
package com.syrino.android.features.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.compose.models.ChatConversationStarterModel

/**
 * Offers an opening line for an empty chat: a suggestion the member can pick (it goes into the
 * composer), and a pill that asks for another one.
 */
@Composable
fun ChatConversationStarterComponent(model: ChatConversationStarterModel, modifier: Modifier = Modifier)
{
    // Keyed on the profile, so opening another profile's chat starts with no suggestion and a
    // counter of zero.
    var starter by remember(model.profileId) { mutableStateOf<String?>(null) }
    var requests by remember(model.profileId) { mutableIntStateOf(0) }
    // Runs once on first composition and again each time the counter or profile changes; a change
    // cancels a fetch still running. A failure leaves the shown suggestion as it was.
    LaunchedEffect(model.profileId, requests) {
        when (val result = model.getConversationStarterUseCase(model.profileId))
        {
            is SimpleResult.Success -> starter = result.data
            is SimpleResult.Failure -> model.onStarterCreatePillClicked(result.error)
        }
    }
    Column(
        modifier = modifier.padding(vertical = MNTheme.spaces.spacing300),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150)
    ) {
        Text(
            text = stringResource(R.string.chat_conversation_starter_title),
            style = MNTheme.typography.heading5.textStyle,
            color = MNTheme.colors.titleText,
            textAlign = TextAlign.Center
        )
        // There is no suggestion pill until the first fetch succeeds; while a new one loads, the
        // previous text stays tappable.
        starter?.let { text ->
            Pill(text, Modifier.testTag("Chat Conversation Starter Button")) { model.onStarterPillClicked(text) }
        }
        Pill(stringResource(R.string.chat_conversation_starter_another), Modifier.testTag("Chat Conversation Starter Create Button")) {
            requests++
        }
    }
}

@Composable
private fun Pill(text: String, modifier: Modifier, onClick: () -> Unit)
{
    // The shape is clipped before the background and the click, so both follow the rounded
    // corners. Padding comes after clickable, so the whole pill, padding included, takes the tap.
    Text(
        text = text,
        style = MNTheme.typography.bodySmall.textStyle,
        color = MNTheme.colors.textBlack,
        textAlign = TextAlign.Center,
        modifier = modifier
            .clip(RoundedCornerShape(MNTheme.radii.extraLarge))
            .background(MNTheme.colors.fillSecondary)
            .clickable(onClick = onClick)
            .padding(horizontal = MNTheme.spaces.spacing200, vertical = MNTheme.spaces.spacing100)
    )
}
