/*
 * Shows a gutter item that holds a row of badge views built from the model. Each populate clears
 * the container and adds one new view per badge, with taps wired to the model.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterBadgeBinding
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.views.BadgeView

class BadgeGutterItem(
  model: BadgeGutterModel
) : BaseSubComponent<BadgeGutterItem, BadgeGutterModel>(model) {

  val b: TitleGutterBadgeBinding by AutoComponentViewBinding(this) { TitleGutterBadgeBinding.bind(it) }

  override fun getLayoutResource(): Int = R.layout.title_gutter_badge

  override fun onPopulateView() {
    // The badges are rebuilt on every populate, in the model's order.
    b.badgeContainer.removeAllViews()
    for (badge in model.badges) {
      val badgeView = BadgeView(getViewContext())
      // Each listener captures its own badge and reads isEnabled only when tapped, so disabling
      // the model later takes effect without repopulating.
      badgeView.setBadgeModel(badge)
      // Taps on a disabled item are ignored.
      badgeView.setOnClickListener { if (model.isEnabled) model.signalBadgeClick(badge) }
      b.badgeContainer.addView(badgeView)
    }
  }

  override fun onRenderLayout() {
  }
}
