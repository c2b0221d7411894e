package app.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** The "more emojis" button of a dialog's recent-reactions bar: closes [scope]'s dialog and opens the full emoji picker, whose pick goes to [callback]. */
class ReactionsToggleAction(
  val kind: Int,
  val scope: SmallDialogScope,
  val callback: (String) -> Unit
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      else -> {
        scope.dismiss()
        EmojiPickerDialog(MNConsumer { emoji -> callback.invoke(emoji) }).show()
      }
    }
  }
}
