/*
 * Returns a navigation button to idle after an asynchronous result. Mode 0 expects an
 * AppSessionResult, then shows the purchases-restored toast on success or the original error on
 * failure; any other mode expects a CommandError and only marks the button idle.
 */
package app.callbacks2

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

class ButtonIdleConsumer(val model: NavigationButtonModel, val mode: Int) :
  MNConsumer<Any?>, Serializable {
  override fun acceptThrows(o: Any?) {
    var model = model
    when (mode) {
      0 -> {
        var result = o as AppSessionResult
        model.markIdle()
        if (result.isSuccess) {
          ToastUtil.showSuccess(R.string.load_text_purchases_restored)
        } else {
          DialogUtil.showError(result.originalError)
        }
      }
      else -> {
        // The cast result is unused; it throws ClassCastException if the argument is of any other
        // type.
        o as CommandError
        model.markIdle()
      }
    }
  }
}
