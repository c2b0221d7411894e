/*
 * Binds the title and subtitle text views of a StackedTitleComponent from an inflated view, and
 * clears them again. The constructor copies both views into the target's fields, and unbind later
 * nulls them.
 */
package com.syrino.android.ui.components;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrino.android.R;
import com.syrino.android.ui.views.CustomTextView;

public class StackedTitleComponent_ViewBinding implements Unbinder
{
  public StackedTitleComponent target;

  @UiThread
  public StackedTitleComponent_ViewBinding(StackedTitleComponent target, View source)
  {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", CustomTextView.class);
    target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'mSubTitleView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StackedTitleComponent target = this.target;
    // A binding can be cleared only once, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mSubTitleView = null;
  }
}
