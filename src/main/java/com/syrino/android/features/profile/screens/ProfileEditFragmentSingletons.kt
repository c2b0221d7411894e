package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The singletons of the profile edit screen's title bar (its back or close button and its
 * heading), written by hand (the Compose compiler makes such classes only in its backend).
 */
internal object `ComposableSingletons$ProfileEditFragmentKt` {
    @get:JvmName("getLambda_1\$app_artSocialRelease")
    val `lambda-1`: @Composable RowScope.() -> Unit = { ProfileEditIconButtonComposable() }

    @get:JvmName("getLambda_2\$app_artSocialRelease")
    val `lambda-2`: @Composable RowScope.() -> Unit = { ProfileEditHeadingText() }
}
