package com.syrino.android.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.syrino.android.app.theme.MNTheme

/**
 * Shows content the way previews do: [light] in the light theme, then [dark] in the dark theme.
 */
@Composable
fun Previewable(light: @Composable () -> Unit, dark: @Composable () -> Unit)
{
    Column {
        MNTheme(darkMode = false) { light() }
        MNTheme(darkMode = true) { dark() }
    }
}
