/*
 * Wraps a composable that shows the label as small bold text inside a full-height box, so the
 * composable can be passed wherever a plain function of a composer and change flags is expected.
 * The box's semantics come from MultiActionFunction case 1, which sets a test tag on it. Each call
 * to invoke runs the content with the composer the caller provides.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

/**
 * The label is fixed at construction and is read each time the content composes; invoke only works
 * if the stored lambda can be called as a (Composer?, Int) -> Unit.
 */
class ConversationListItemContent(val label: String) : Function2<Composer?, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  private val content: @Composable () -> Unit = @Composable {
    // The remember call keeps one MultiActionFunction(1) across recompositions, so the semantics
    // block stays the same object instead of being rebuilt on each pass.
    Box(
      modifier = Modifier
        .fillMaxHeight()
        .semantics(properties = remember { MultiActionFunction(1) } as SemanticsPropertyReceiver.() -> Unit),
      contentAlignment = Alignment.TopStart,
    ) {
      // The text's Center alignment overrides the box's TopStart default for this child, so the
      // label sits in the middle of the full-height box.
      TextComponent(
        TextModel(
          MNString.fromString(label),
          colorResource = MNTheme.colors.theme.onButtonColor,
        ),
        MNTheme.typography.labelSmallBold,
        Modifier.align(Alignment.Center),
      )
    }
  }

  // Runs the composable content with the caller's composer.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer?, changed: Int) {
    (content as (Composer?, Int) -> Unit).invoke(composer, changed)
  }
}
