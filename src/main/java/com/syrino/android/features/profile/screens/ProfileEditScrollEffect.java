/*
 * Restart lambda that calls ScrollEffect again with the scroll state, target, target state and
 * coroutine scope captured at construction. The two actionType branches make the same call, so the
 * result does not depend on actionType.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget;
import com.syrino.android.features.profile.models.ScrollTargetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileEditScrollEffect implements Function2
{
    public final int flags;
    public final int actionType;
    public final ScrollState scrollState;
    public final ProfileEditScrollTarget scrollTarget;
    public final ScrollTargetState scrollTargetState;
    public final CoroutineScope scope;

    public ProfileEditScrollEffect(ScrollState scrollState, ProfileEditScrollTarget scrollTarget, ScrollTargetState scrollTargetState, CoroutineScope scope, int flags, int actionType)
    {
        this.actionType = actionType;
        this.scrollState = scrollState;
        this.scrollTarget = scrollTarget;
        this.scrollTargetState = scrollTargetState;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2)
    {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();

        switch( actionType )
        {
            case 0:
                // Bit 0 is set before updateChangedFlags adapts the flags for the restarted call,
                // so flags 4 becomes 5.
                ProfileEditScreenKt.ScrollEffect(scrollState, scrollTarget, scrollTargetState, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;

            default:
                ProfileEditScreenKt.ScrollEffect(scrollState, scrollTarget, scrollTargetState, scope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }

        return Unit.INSTANCE;
    }
}
