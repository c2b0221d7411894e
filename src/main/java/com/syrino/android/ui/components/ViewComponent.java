/*
 * Wraps any view in a LinearLayout so it can act as a component with horizontal alignment. The
 * constructor stores the view, onInitializeLayout adds it to the inflated layout, and
 * onRenderLayout turns the stored alignment into gravity. A new alignment therefore shows only
 * when onRenderLayout next runs.
 */
package com.syrino.android.ui.components;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.syrino.android.R;
import com.syrino.android.data.constants.HorizontalAlignmentStyle;
import com.syrino.android.ui.components.todo.base.BaseComponent;
import com.syrino.android.ui.components.todo.base.HorizontalAlignableComponent;

@SuppressLint("RtlHardcoded")
public class ViewComponent<V extends View> extends BaseComponent<ViewComponent<V>, ViewComponentModel>
    implements HorizontalAlignableComponent<ViewComponent<V>>
{
  //**********
  // VIEWS
  //**********
  public LinearLayout layout;
  private final View mWrappedView;

  //**********
  // PROPERTIES
  //**********
  public int alignment = 0;

  public ViewComponent(V view)
  {
    super(new ViewComponentModel());
    this.mWrappedView = view;
  }

  @Override
  public int getLayoutResource()
  {
    return R.layout.component_layout_view;
  }

  public V getWrappedView()
  {
    // This unchecked cast holds because the constructor accepts only a V.
    return (V)mWrappedView;
  }

  @Override
  public void onInitializeLayout(@NonNull View layout)
  {
    // The component_layout_view root must be a LinearLayout, or this cast throws.
    this.layout = (LinearLayout)layout;
    // Android throws if the wrapped view already has a parent, so one wrapped view can sit in only
    // one layout.
    this.layout.addView(mWrappedView);
  }

  @Override
  public void onPopulateView()
  {

  }

  @Override
  public void onRenderLayout()
  {
    layout.setGravity(HorizontalAlignmentStyle.Companion.mapStyleToGravity(this.alignment));
  }

  //region Style Setters

  public int getHorizontalAlignment()
  {
    return alignment;
  }

  @Override
  public ViewComponent<V> setHorizontalAlignment(int alignment)
  {
    this.alignment = alignment;
    return this;
  }

  //endregion


}
