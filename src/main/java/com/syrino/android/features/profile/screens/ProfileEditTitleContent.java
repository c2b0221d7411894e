package com.syrino.android.features.profile.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The right slot of the profile edit screen's title bar: the save action of the fragment's screen.
 */
public final class ProfileEditTitleContent implements Function3<RowScope, Composer, Integer, Unit> {
    public final ProfileEditFragment fragment;

    public ProfileEditTitleContent(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer changed) {
        // Nothing changed and the composer may skip: the group is reused.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProfileEditScreenKt.ProfileEditTitleSaveAction(this.fragment, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
