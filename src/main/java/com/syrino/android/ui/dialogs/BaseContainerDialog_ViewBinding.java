/*
 * Binds BaseContainerDialog's mLayout to the dialog_layout view found in the source view, and
 * holds the dialog so unbind can clear that field later. unbind nulls the held target first, so a
 * second call throws IllegalStateException.
 */
package com.syrino.android.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrino.android.R;

public class BaseContainerDialog_ViewBinding implements Unbinder
{
    public BaseContainerDialog target;

    @UiThread
    public BaseContainerDialog_ViewBinding(BaseContainerDialog target,
                                           View source)
    {
        this.target = target;
        // The lookup fails with an exception if the view is missing or is not a FrameLayout.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout,
                "field 'mLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        BaseContainerDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayout = null;
    }
}
