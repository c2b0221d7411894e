package com.syrino.android.ui.dialogs;

import com.syrino.android.app.callbacks.MNAction;

import java.io.Serializable;

/**
 * Back navigation inside an {@link MBDialog}: kind 0 pops the dialog's top fragment, or closes the
 * dialog when only its first fragment is left; kind 1 closes the dialog.
 */
public final class DialogNavAction implements MNAction, Serializable
{
    public final MBDialog dialog;
    public final int kind;

    public DialogNavAction(MBDialog dialog, int kind)
    {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void runThrows()
    {
        if (kind == 0 && !dialog.isBackStackEmpty())
        {
            dialog.getChildFragmentManager().popBackStack();
        }
        else if (dialog.isDismissEnabled())
        {
            MBDialog.dismissDialog(dialog);
        }
    }
}
