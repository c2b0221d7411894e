package com.syrino.android.features.onboarding.external.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme

/**
 * The frame of the full-screen onboarding screens: the theme's background, the screen's spacing,
 * an optional [header] above the [content].
 */
@Composable
fun OnboardingLayout(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MNTheme.colors.background)
            .padding(MNTheme.spaces.spacing300)
    ) {
        header?.invoke()
        content()
    }
}
