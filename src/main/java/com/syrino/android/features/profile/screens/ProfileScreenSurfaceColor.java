/*
 * Composable lambda that returns the theme's surface colour as a boxed Color, because the raw
 * Function2 it implements must return an Object.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.syrino.android.app.theme.MNTheme;

import kotlin.jvm.functions.Function2;

public final class ProfileScreenSurfaceColor implements Function2
{
    public static final ProfileScreenSurfaceColor INSTANCE = new ProfileScreenSurfaceColor();

    @Override
    public final Object invoke(Object o, Object o1)
    {
        final Composer composer = (Composer) o;
        final int i = ((Number) o1).intValue();
        // The replace group opened here is closed just before the return. Any early exit added
        // between the two calls would leave the composer's group stack unbalanced.
        composer.startReplaceGroup(-1056427014);
        if( ComposerKt.isTraceInProgress() )
            ComposerKt.traceEventStart(-1056427014, i, -1, "com.syrino.android.features.profile.screens.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:358)");

        // Color is a value class over a long, so box_impl wraps the raw surface value into an
        // object for the return.
        final Color surface_0d7KjU = Color.box_impl(MNTheme.INSTANCE.getColors(composer, 6).getSurface_0d7_KjU());

        if( ComposerKt.isTraceInProgress() )
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return surface_0d7KjU;
    }
}
