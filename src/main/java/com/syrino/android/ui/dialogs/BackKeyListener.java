package com.syrino.android.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Hands the back key of a dialog's window to {@link MBDialog#onBackPressed()}.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    public final MBDialog dialog;

    public BackKeyListener(MBDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
    {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // The press is handled once, when the key goes up; the down event is consumed as well.
        if (event.getAction() == KeyEvent.ACTION_UP) dialog.onBackPressed();
        return true;
    }
}
