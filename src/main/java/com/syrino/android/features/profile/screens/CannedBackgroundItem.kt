/*
 * Lays out one lazy-list cell as a top-aligned column of at most two thumbnails from the shared
 * cannedBackgrounds list. Each thumbnail gets its own DialogSelectionHandler, built from
 * dialogScope and onBackgroundChange.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.syrino.android.ui.compose.components.spacer.VerticalSpacer100
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

import app.adapters.DialogSelectionHandler

class CannedBackgroundItem(
  val cannedBackgroundIndex: Int,
  val dialogScope: SmallDialogScope,
  val onBackgroundChange: (cannedBackground: String) -> Unit,
) {
  // Shows the canned background at the index and the one after it, if there is one.
  @Composable
  fun LazyItemScope.Content() {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Direct indexing requires cannedBackgroundIndex to lie inside cannedBackgrounds; otherwise
      // composition fails with an out-of-bounds exception.
      CannedBackgroundThumbnail(
        cannedBackgrounds[cannedBackgroundIndex],
        remember(onBackgroundChange, dialogScope) {
          DialogSelectionHandler(3, dialogScope, onBackgroundChange)
        }
      )

      VerticalSpacer100()

      // With six items, index 4 shows items 4 and 5. Index 5 is the last, so getOrNull yields null
      // and only one thumbnail appears.
      cannedBackgrounds.getOrNull(cannedBackgroundIndex + 1)?.let {
        CannedBackgroundThumbnail(
          it,
          remember(onBackgroundChange, dialogScope) {
            DialogSelectionHandler(4, dialogScope, onBackgroundChange)
          }
        )
      }
    }
  }

}
