/*
 * Draws the onboarding footer in Compose from a footer model that is not Compose state.
 * ExternalOnboardingFooter subscribes to the model's dirty notifications for as long as the same
 * model is passed in. Each notification bumps a counter, and because FooterContent sits inside key
 * on that counter, it is rebuilt and reads the model again. FooterContent lays out the back arrow
 * and either the spinner or the next button, and passes clicks back to the model.
 */
package com.syrino.android.features.onboarding.external.component.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel

/**
 * The footer of a Compose onboarding screen: the back button and the next button, with a spinner
 * in place of the next button while it is busy.
 */
@Composable
fun ExternalOnboardingFooter(footerModel: ExternalOnboardingFooterModel) {
    // The model is not Compose state: each markDirty counts up, which recomposes the footer.
    var version by remember { mutableIntStateOf(0) }
    // Keyed on the model: when a different model is passed, the handler is removed from the old
    // one before being added to the new one, so the old model does not keep bumping this counter.
    DisposableEffect(footerModel) {
        // Held in a val so that removeOnDirtyHandler gets the same lambda instance that
        // addOnDirtyHandler got.
        val onDirty: () -> Unit = { version++ }
        footerModel.addOnDirtyHandler(onDirty)
        onDispose { footerModel.removeOnDirtyHandler(onDirty) }
    }
    // A new version makes Compose treat the content as new and build it again, so FooterContent
    // rereads every model property after a dirty call.
    key(version) {
        FooterContent(footerModel)
    }
}

@Composable
private fun FooterContent(footerModel: ExternalOnboardingFooterModel) {
    // With SpaceBetween, the arrow sits at the start and the button at the end; when the arrow is
    // hidden, a single child sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MNTheme.spaces.spacing200),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (footerModel.backButtonVisible) {
            Image(
                painter = painterResource(R.drawable.ic_nav_back_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MNTheme.colors.icon),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { footerModel.signalBackClick() }
            )
        }
        // Busy takes precedence over visibility: the spinner shows even when nextButtonVisible is
        // false, and nothing shows when the button is neither busy nor visible.
        if (footerModel.nextButtonBusy) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MNTheme.colors.icon)
        } else if (footerModel.nextButtonVisible) {
            Button(onClick = { footerModel.signalNextClick() }, enabled = footerModel.nextButtonEnabled) {
                // The label is resolved against the current Context on each rebuild.
                Text(footerModel.nextButtonText.get(LocalContext.current))
            }
        }
    }
}
