/*
 * Enables the cancel button only while the required checkboxes are all checked, reading the
 * changed checkbox from the argument and the others from the fragment.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsCancelFragment
import com.syrino.android.ui.components.CheckBoxModel

import java.io.Serializable

class CancelCheckboxConsumer(val fragment: SettingsCancelFragment, val mode: Int): MNConsumer<Any?>,
  Serializable {
  override fun acceptThrows(o: Any?) {
    val fragment = fragment
    var mode = mode
    when (mode) {
      0 -> {
        var model = o as CheckBoxModel
        fragment.cancelButtonModel.markEnabled(
          model.isChecked() && fragment.productCheckBoxModel.isChecked()
        )
      }
      else -> {
        var model = o as CheckBoxModel
        // The bundle checkbox counts only for users with an active Apple subscription; for
        // everyone else mode 1 depends on the changed checkbox alone.
        val isChecked = when {
          User.current().hasActiveAppleSubscription -> fragment.bundleCheckBoxModel.isChecked()
          else -> true
        }
        fragment.cancelButtonModel.markEnabled(model.isChecked() && isChecked)
      }
    }
  }
}
