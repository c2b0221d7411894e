/*
 * Action that passes a yes or no answer to a back-dialog handler. Type 0 passes false, and every
 * other type passes true.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNAction;

import app.callbacks2.BackDialogActions;

import java.io.Serializable;

public final class ProfileEditBoolCallback implements MNAction, Serializable {
    public final int actionType;
    public final BackDialogActions actions;

    public ProfileEditBoolCallback(BackDialogActions backDialogActions, int i) {
        this.actionType = i;
        this.actions = backDialogActions;
    }

    @Override
    public final void runThrows() {
        switch (this.actionType) {
            case 0:
                ProfileEditFragment.Companion companion = ProfileEditFragment.Companion;
                this.actions.invoke(Boolean.FALSE);
                return;
            // Any non-zero type lands here, so a caller that needs false must pass exactly 0.
            default:
                ProfileEditFragment.Companion companion2 = ProfileEditFragment.Companion;
                this.actions.invoke(Boolean.TRUE);
                return;
        }
    }
}
