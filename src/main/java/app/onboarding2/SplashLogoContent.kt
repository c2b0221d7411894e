/*
 * Splash-screen composables: a tappable logo that hands its click to the caller, and a picker that
 * lists the three contrast modes as text rows. The picker both reads and writes the app-wide
 * App.appContrastMode, so the highlighted row and the chosen mode come from one shared value.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.managers.App
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.app.theme.MNTheme

/**
 * The app's logo on the splash screen; tapping it runs [onLogoClick].
 */
@Composable
fun LogoContent(onLogoClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_logo_small),
        contentDescription = null,
        modifier = Modifier
            .size(96.dp)
            .clickable(onClick = onLogoClick)
    )
}

/**
 * The app's appearance (follow the system, dark or light), to pick before the app has started.
 */
@Composable
fun ThemeScreenContent() {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(MNTheme.spaces.spacing300),
        verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing200)
    ) {
        // This list fixes the order of the rows on screen (follow system, then dark, then light),
        // whatever order the branches of the when below are in.
        for (mode in listOf(AppContrastMode.FOLLOW_SYSTEM, AppContrastMode.DARK, AppContrastMode.LIGHT)) {
            val label = when (mode) {
                AppContrastMode.FOLLOW_SYSTEM -> R.string.follow_system_theme
                AppContrastMode.LIGHT -> R.string.light_mode
                AppContrastMode.DARK -> R.string.dark_mode
            }
            // The row equal to the current App.appContrastMode is drawn in the link colour and the
            // others in medium text. A tap stores that row's mode app-wide.
            Text(
                text = context.getString(label),
                style = MNTheme.typography.body.textStyle,
                color = if (App.appContrastMode == mode) MNTheme.colors.theme.linkColor else MNTheme.colors.textMedium,
                modifier = Modifier.clickable { App.appContrastMode = mode }
            )
        }
    }
}
