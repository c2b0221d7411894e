/*
 * Draws one avatar of a stack. The content is clipped to a circle inset by the border width. After
 * that, either a circular area is erased where an overlapping neighbour sits, or a border ring is
 * painted behind the avatar. Sizes come from the style in dp and are converted to pixels with the
 * draw scope's density.
 */
package app.ui.course

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.LayoutDirection

import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackStyle

/**
 * Custom drawer that handles the cutout effect for stacked avatars
 */
class AvatarStackBorderDrawer(
    val style: AvatarStackStyle,
    val hideBorder: Boolean,
    val isStacked: Boolean,
    val borderColor: Color?,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        val diameter = with(scope) { style.size.diameter.toPx() }
        val borderWidth = with(scope) { style.size.borderSize.toPx() }
        // For example, a diameter of 40px with a 2px border gives 44px, the full bordered size.
        val totalSize = diameter + 2 * borderWidth

        // Create clip path for the main avatar
        val mainAvatarClip =
            Path().apply {
                // The oval is inset by the border width on each side, so with the numbers above it
                // spans (2,2) to (42,42).
                addOval(
                    Rect(
                        topLeft = Offset(0f + borderWidth, 0f + borderWidth),
                        bottomRight = Offset(diameter + borderWidth, diameter + borderWidth),
                    ),
                )
            }

        scope.clipPath(mainAvatarClip, ClipOp.Intersect) {
            // Draw the avatar image
            scope.drawContent()
        }

        // Erasing happens only when the border is shown and the avatar is stacked; every other
        // combination falls to the ring branch.
        if (!hideBorder && isStacked) {
            Path()
            // The cutout is a full bordered-size oval shifted sideways. With multiplier 0.25,
            // diameter 40 and border 2, LTR gives translateX = 30 − 2 = 28 and a rect of (28,-2)
            // to (72,42). RTL gives -30 − 2 = -32.
            val cutoutRect =
                Rect(Offset.Zero, Offset(totalSize, totalSize)).translate(
                    // Calculate horizontal offset based on style and direction
                    translateX =
                        if (scope.layoutDirection == LayoutDirection.Rtl) {
                            -((1f - style.spacing.multiplier) * diameter) - borderWidth
                        } else {
                            ((1f - style.spacing.multiplier) * diameter) - borderWidth
                        },
                    translateY = -borderWidth,
                )
            val cutoutPath =
                Path().apply {
                    addOval(cutoutRect)
                }
            // `BlendMode.Clear` sets the covered pixels to transparent whatever the colour, so
            // black only serves as a paint value.
            scope.drawPath(
                path = cutoutPath,
                color = Color.Black,
                blendMode = BlendMode.Clear,
            )
        } else {
            // If hiding border or not stacked, just draw a border around circle
            // Draw a border around the entire circle
            val borderPath =
                Path().apply {
                    addOval(
                        Rect(
                            topLeft = Offset.Zero,
                            bottomRight = Offset(totalSize, totalSize),
                        ),
                    )
                }
            // `DstOver` paints behind the pixels already drawn, so the ring shows only in the band
            // outside the clipped avatar circle. A null `borderColor` paints transparent, which
            // leaves nothing visible.
            scope.drawPath(
                path = borderPath,
                color = borderColor ?: Color.Transparent,
                blendMode = BlendMode.DstOver,
            )
        }
    }
}
