/*
 * Draws the feed action bar in Compose as a row holding a react button, a comment button, or both.
 * Each button is a filled, rounded box around a 24dp icon and calls the model's click lambda.
 * Nothing at all is emitted when the model allows neither action. The showBorder flag doubles the
 * row padding and adds test tags to the buttons, and isCommentIconFilled switches the comment icon
 * between its solid and outline forms.
 */
package com.syrino.android.features.feed.compose.actionbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme.colors
import com.syrino.android.app.theme.MNTheme.shapes
import com.syrino.android.app.theme.MNTheme.spaces
import com.syrino.android.extensions.conditional
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

@Composable
fun ActionBarComponent(
    model: ActionBarModel,
    modifier: Modifier = Modifier
) {
    // With neither flag set nothing is emitted, so the caller's modifier is not applied either.
    if (model.canReact || model.canComment) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(spaces.spacing100)
                .padding(
                    when {
                        // This second padding stacks on the first, so with showBorder the inset is
                        // twice spacing100; otherwise it is just spacing100.
                        model.showBorder -> spaces.spacing100
                        else -> 0.dp
                    }
                ),
            verticalAlignment = CenterVertically,
            horizontalArrangement = spacedBy(spaces.spacing050)
        ) {
            if (model.canReact) {
                // Because clickable comes before background and padding, the touch area covers the
                // whole filled, padded box and not just the icon.
                Box(
                    modifier = Modifier
                        .conditional(model.showBorder) {
                            // Tags are attached only when showBorder is true; without it these
                            // buttons carry no tag for UI tests to find.
                            testTag("reaction-button")
                        }
                        .clickable(onClick = model.onReactClick)
                        .background(colors.fill, shapes.extraLarge)
                        .padding(spaces.spacing100),
                    contentAlignment = TopStart
                ) {
                    IconComponent(
                        model = IconModel(
                            R.drawable.like,
                            colors.icon,
                            MNString.fromStringRes(R.string.a11y_react_button),
                            null
                        ),
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
            }

            if (model.canComment) {
                Box(
                    modifier = Modifier
                        .conditional(model.showBorder) {
                            testTag("comment-button")
                        }
                        .clickable(onClick = model.onCommentClick)
                        .background(colors.fill, shapes.extraLarge)
                        .padding(spaces.spacing100),
                    contentAlignment = TopStart
                ) {
                    // The tint and the drawable switch together: the themed button fill goes with
                    // the solid bubble, and the plain icon colour goes with the outline bubble.
                    val (tint, drawableRes) = if (model.isCommentIconFilled) {
                        colors.fillButtonTheme to R.drawable.chat_bubble_solid
                    } else {
                        colors.icon to R.drawable.chat_bubble
                    }

                    IconComponent(
                        model = IconModel(
                            drawableRes,
                            tint,
                            MNString.fromStringRes(R.string.a11y_comment_button),
                            null
                        ),
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
            }
        }
    }
}
