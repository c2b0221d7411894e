/*
 * Composable body with no fields that draws the profile edit screen with an empty user state and a
 * new scroll state starting at position 0. It gives the screen something to render when no real
 * user is available.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.profile.models.UserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileEditScreenPreview implements Function2<Composer, Integer, Unit> {
    public static final ProfileEditScreenPreview INSTANCE = new ProfileEditScreenPreview();

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-454955822, intValue, -1, "com.syrino.android.features.profile.screens.ComposableSingletons$ProfileEditScreenKt.lambda-1.<anonymous> (ProfileEditScreen.kt:1134)");
            }
            // rememberScrollState keeps its position across recompositions, so a re-run of this
            // body does not reset scrolling to 0.
            ProfileEditScreenKt.ProfileEditScreen(UserState.Empty.INSTANCE, ScrollKt.rememberScrollState(0, composer, 0, 1), null, composer, 6, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
