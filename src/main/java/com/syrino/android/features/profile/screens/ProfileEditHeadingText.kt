/*
 * Shows the profile edit title as a heading5 line in the theme's text colour.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel


@Composable
internal fun ProfileEditHeadingText() {
    // The horizontal padding is spacing150, the same value the icon buttons in this package use
    // for their start inset.
    TextComponent(
        model = TextModel(
            text = MNString.fromStringRes(R.string.edit_profile_title),
            colorResource = MNTheme.textColor(),
        ),
        textStyle = MNTheme.typography.heading5,
        modifier = Modifier.padding(horizontal = MNTheme.spaces.spacing150),
    )
}
