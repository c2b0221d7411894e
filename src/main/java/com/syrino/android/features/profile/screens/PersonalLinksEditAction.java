/*
 * Deferred action on a personal links edit fragment. Type 0 only finishes editing. Every other
 * type first hides the keyboard from the fragment's root view and then finishes editing.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.managers.AppUtil;

import java.io.Serializable;

public final class PersonalLinksEditAction implements MNAction, Serializable {
    public final int actionType;
    public final PersonalLinksEditFragment fragment;

    public PersonalLinksEditAction(PersonalLinksEditFragment personalLinksEditFragment, int i) {
        this.actionType = i;
        this.fragment = personalLinksEditFragment;
    }

    @Override
    public final void runThrows() {
        switch (this.actionType) {
            case 0:
                this.fragment.finishEditing();
                return;
            // Any value other than 0 lands here, so 1 or -1 both hide the keyboard before
            // finishEditing runs.
            default:
                PersonalLinksEditFragment personalLinksEditFragment = this.fragment;
                PersonalLinksEditFragment.Companion companion = PersonalLinksEditFragment.Companion;
                AppUtil.hideKeyboard(personalLinksEditFragment.getRootView());
                personalLinksEditFragment.finishEditing();
                return;
        }
    }
}
