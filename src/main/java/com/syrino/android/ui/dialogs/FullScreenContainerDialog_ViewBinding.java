/*
 * Looks up three views in the inflated dialog layout and assigns them to the dialog's fields,
 * failing when one is absent; unbind clears them again.
 */
package com.syrino.android.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syrino.android.R;
import com.syrino.android.ui.views.RoundedRelativeLayout;

public class FullScreenContainerDialog_ViewBinding extends BaseContainerDialog_ViewBinding {
  public FullScreenContainerDialog target;

  @UiThread
  public FullScreenContainerDialog_ViewBinding(FullScreenContainerDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is missing, naming the field in the message.
    target.mBackground = Utils.findRequiredView(source, R.id.dialog_background_container, "field 'mBackground'");
    target.mRoundedPopup = Utils.findRequiredViewAsType(source, R.id.popup, "field 'mRoundedPopup'", RoundedRelativeLayout.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container_main, "field 'mContainerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FullScreenContainerDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mRoundedPopup = null;
    target.mContainerLayout = null;

    super.unbind();
  }
}
