/*
 * Binds CrashDialog's exit button and console to the exitButton and console views in the source
 * view, typed as CustomTextView and ConsoleView. The dialog is held only until unbind. unbind
 * nulls the held reference before clearing both fields, so a second call throws
 * IllegalStateException and does not clear the fields again.
 */
package com.syrino.android.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrino.android.R;
import com.syrino.android.ui.views.ConsoleView;
import com.syrino.android.ui.views.CustomTextView;

public class CrashDialog_ViewBinding implements Unbinder
{
    public CrashDialog target;

    @UiThread
    public CrashDialog_ViewBinding(CrashDialog target,
                                   View source)
    {
        this.target = target;
        // Each lookup fails with an exception if its view is missing from the source or has a
        // different type.
        target.mExitButton = Utils.findRequiredViewAsType(source, R.id.exitButton,
                "field 'mExitButton'", CustomTextView.class);
        target.mConsole = Utils.findRequiredViewAsType(source, R.id.console,
                "field 'mConsole'", ConsoleView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        CrashDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mExitButton = null;
        target.mConsole = null;
    }
}
