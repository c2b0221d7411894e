/*
 * Draws the content, then erases a rounded rectangle that is vertically centred on the drawn area,
 * leaving a transparent notch. The rectangle is size plus 4 dp tall, and its horizontal span comes
 * from startInset and endInset. In right-to-left layouts the same span is measured inward from the
 * right edge.
 */
package app.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draws the content, then clears a rounded cutout at the start edge
 * (mirrored to the end edge for right-to-left layouts).
 */
class RoundedCutoutDrawer(
  val size: Float,
  val startInset: Float,
  val endInset: Float,
  val cornerRadius: CornerRadius,
) : (Any) -> Any {
  override fun invoke(obj: Any): Any {
    obj as ContentDrawScope
    val half = Dp(size / 2f)
    // Gives half the cutout height in pixels, treating size as dp. For example, size 10 gives 5 +
    // 2 = 7 dp on each side of centre, which makes the cutout 14 dp tall.
    val offset = with(obj) { (2.dp + half).toPx() }
    val path = Path()
    val rrect = with(obj) {
      when (layoutDirection) {
        // In LTR the span runs from -startInset to 2 dp + (endInset - startInset). For example,
        // startInset 4 and endInset 10 give x from -4 dp to 8 dp, so part of the shape lies
        // outside the left edge.
        LayoutDirection.Ltr -> RoundRect(
          Rect(
            Offset(
              0f - Dp(startInset).toPx(),
              obj.size.center.y - offset,
            ),
            Offset(
              (2.dp + Dp(endInset - startInset)).toPx(),
              obj.size.center.y + offset,
            )
          ),
          cornerRadius,
        )
        else -> RoundRect(
          Rect(
            Offset(
              obj.size.width + Dp(startInset).toPx(),
              obj.size.center.y - offset,
            ),
            Offset(
              obj.size.width - (2.dp + Dp(endInset - startInset)).toPx(),
              obj.size.center.y + offset,
            ),
          ),
          cornerRadius,
        )
      }
    }
    path.addRoundRect(rrect)
    // The content must be drawn before the Clear blend. Clear then erases the pixels under the
    // path, and the black colour has no visible effect.
    obj.drawContent()
    obj.drawPath(path, Color.Black, blendMode = BlendMode.Clear)
    return Unit
  }
}
