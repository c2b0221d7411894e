/*
 * Modifier transform used on a conditional modifier chain that makes the receiver fully
 * transparent by applying alpha 0. The shared INSTANCE holds no state.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

import composeutils.ComposableGroups;

import kotlin.jvm.functions.Function3;

public final class ProfileScreenAlphaModifier implements Function3
{
    public static final ProfileScreenAlphaModifier INSTANCE = new ProfileScreenAlphaModifier();

    @Override
    public final Object invoke(Object o, Object o1, Object o2)
    {
        final Modifier conditional = (Modifier) o;
        final Composer composer = (Composer) o1;
        // The group opened here is closed by endReplaceGroup before the method returns, and the
        // two calls must stay paired to keep the composer's group stack balanced.
        final int changed = ComposableGroups.startCheckedGroup((Number) o2, conditional, "$this$conditional", composer, -1731774678);
        if( ComposerKt.isTraceInProgress() )
            ComposerKt.traceEventStart(-1731774678, changed, -1, "com.syrino.android.features.profile.screens.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:339)");

        // Alpha 0 only changes drawing, so the content becomes invisible but keeps its place and
        // size in the layout.
        final Modifier alpha = AlphaKt.alpha(conditional, 0.0F);

        if( ComposerKt.isTraceInProgress() )
            ComposerKt.traceEventEnd();
        composer.endReplaceGroup();
        return alpha;
    }
}
