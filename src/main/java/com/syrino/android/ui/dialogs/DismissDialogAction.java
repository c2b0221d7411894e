/*
 * Serializable action that clears the dialog's popup views, then forces the dialog to close,
 * animated or not as chosen when it was built.
 */
package com.syrino.android.ui.dialogs;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.ui.utils.ViewHelper;

import java.io.Serializable;

public final class DismissDialogAction implements MNAction, Serializable
{
    public final FullScreenContainerDialog dialog;
    public final boolean                   animated;

    public DismissDialogAction(FullScreenContainerDialog dialog, boolean animated)
    {
        this.dialog = dialog;
        this.animated = animated;
    }

    @Override
    public final void runThrows()
    {
        FullScreenContainerDialog dialog = this.dialog;
        ViewHelper.removeViews(dialog.mRoundedPopup);
        // Dismiss must be re-enabled first, since dismiss(boolean) in MBDialog returns without
        // acting while it is disabled.
        dialog.enableDismiss(true);
        dialog.dismiss(animated);
    }
}
