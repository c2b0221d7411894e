/*
 * Draws a splash layout with a logo that fades and scales in with a soft spring, and with optional
 * theme content below it. Two MutableState flags owned by the caller drive what shows. Because
 * Content reads their values, flipping either flag recomposes this screen.
 */
package app.onboarding2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syrino.android.app.theme.MNTheme

class SplashScreenContent(
    val visibleState: MutableState<Boolean>,
    val onLogoClick: () -> Unit,
    val showThemeState: MutableState<Boolean>,
) {
    @Composable
    fun BoxScope.Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer and the lower column each weigh 1f and the logo is unweighted, so the
            // leftover height splits evenly around the logo. For example, with 800 height and a
            // 200 logo, each part gets 300 and the logo spans 300 to 500.
            Spacer(modifier = Modifier.weight(1f))
            // The stiffness of 70 gives a slow, soft settle on entry. ExitTransition.None removes
            // the logo at once when visibleState turns false.
            AnimatedVisibility(
                visible = visibleState.value,
                enter = fadeIn(animationSpec = spring(stiffness = 70f)) + scaleIn(
                    animationSpec = spring(
                        stiffness = 70f
                    )
                ),
                exit = ExitTransition.None,
                label = "Logo enter animation"
            ) {
                LogoContent(onLogoClick)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The theme content is composed only while showThemeState is true. The column
                // keeps its weight even when empty, so the logo does not move when the content
                // appears.
                if (showThemeState.value) {
                    MNTheme(true) {
                        ThemeScreenContent()
                    }
                }
            }
        }
    }
}
