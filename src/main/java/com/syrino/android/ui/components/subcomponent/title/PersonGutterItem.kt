/*
 * Shows a person's avatar and full name in a title gutter, with a coachmark pulse and a loading
 * spinner. The avatar model is built again from the person and tracking mode on each populate.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.TitleGutterPersonBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding

class PersonGutterItem(
  model: PersonGutterModel
) : BaseSubComponent<PersonGutterItem, PersonGutterModel>(model) {

  val b: TitleGutterPersonBinding by AutoComponentViewBinding(this) { TitleGutterPersonBinding.bind(it) }

  override fun getLayoutResource(): Int {
    return R.layout.title_gutter_person
  }

  /**
   * Only the avatar and pulse give way to the spinner; the name text stays visible.
   */
  override fun onShowSpinner(show: Boolean) {
    b.avatarSpinner.visible(show)
    b.avatar.visible(!show)
    b.avatarPulse.visible(!show && model.showCoachmark)
  }

  override fun onPopulateView() {
    b.avatar.model = Avatar.createForPerson(model.person, model.trackingMode)
    b.avatarPulse.apply {
      visible(model.showCoachmark)

      if (model.showCoachmark) start()
      else stop()
    }
    b.avatarText.setText(model.person.getFullName())
    // Runs after the avatar model and name are replaced, so the view shows the new person.
    b.avatar.refreshData()
  }

  override fun onInitializeLayout(contentView: View) {
    super.onInitializeLayout(contentView)
    b.avatar.setSize(AvatarSize.SIZE_32)
  }

  override fun onRenderLayout() {
  }
}
