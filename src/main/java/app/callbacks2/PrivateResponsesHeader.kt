/*
 * Draws, as a composable invoked like a function inside a row, the private chat requests heading
 * string in the theme's current text color and heading5 typography.
 */
package app.callbacks2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel


object PrivateResponsesHeader {
  @Composable
  operator fun invoke(scope: RowScope) {
    TextComponent(
      model = TextModel(
        text = MNString.fromStringRes(com.syrino.android.R.string.private_chats_requests_header),
        colorResource = MNTheme.textColor(),
      ),
      textStyle = MNTheme.typography.heading5
    )
  }
}
