/*
 * Click handler for the profile edit screen, chosen by actionType. Type 0 clears the user's
 * location and sets the shared flag to false. Type 1 opens the cover photo dialog. Any other value
 * clears the personal links and sets the flag to true.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.MutableState;

import com.syrino.android.data.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ProfileEditClickAction implements Function0<Unit>
{
    public final int actionType;
    public final User user;
    public final MutableState<Boolean> state;

    public ProfileEditClickAction(User user, MutableState<Boolean> state, int actionType)
    {
        this.actionType = actionType;
        this.user = user;
        this.state = state;
    }

    @Override
    public Unit invoke()
    {
        switch( actionType )
        {
            case 0:
                user.clearLocationData();
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                // This case does not write the state itself. The dialog's callback receives the
                // same user and state instead.
                Timber.Forest.d("Launching Cover Photo Editor...");
                CoverPhotoDialogKt.showCoverPhotoDialog(new CoverPhotoSelectedCallback(user, state, 1));
                break;

            default:
                user.clearPersonalLinks();
                state.setValue(Boolean.TRUE);
                break;
        }

        return Unit.INSTANCE;
    }
}
