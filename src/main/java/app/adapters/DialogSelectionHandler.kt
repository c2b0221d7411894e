/*
 * Handles a value coming back from a small dialog, with kind choosing how: 1 fills a lazy list
 * with canned background items, while 2 and every other kind pass a string to callback and dismiss
 * the dialog.
 */
package app.adapters

import androidx.compose.foundation.lazy.LazyListScope
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.features.profile.screens.CannedBackgroundItem
import com.syrino.android.features.profile.screens.cannedBackgrounds
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

class DialogSelectionHandler(
  val kind: Int,
  val scope: SmallDialogScope,
  val callback: Function1<String, Unit>
)
  : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (kind) {
      1 -> {
        val lazyScope = value as LazyListScope
        // Steps through the canned backgrounds two at a time
        for (index in cannedBackgrounds.indices step 2) {
          lazyScope.item(
            key = index.toString(),
            content = { with(CannedBackgroundItem(index, scope, callback)) { Content() } }
          )
        }
      }
      2 -> {
        val result = value as String
        // Blank or null results are ignored, and the dialog stays open.
        if (result.isNotBlankOrNull()) {
          callback.invoke(result)
          scope.dismiss()
        }
      }
      else -> {
        // Here value must be a non-null String; anything else throws on the cast.
        callback.invoke(value as String)
        scope.dismiss()
      }
    }
  }
}
