/*
 * Renders text.get() through one Material Text whose modifier chain adds a circle-shaped fill and
 * padding.
 */
package com.syrino.android.app.component.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.get

/**
 * A small red badge with a count of new activity, [text], in white.
 */
@Composable
fun NumberActivityIndicator(text: MNString, modifier: Modifier = Modifier)
{
    // Background and padding come after the caller's modifier, so any padding or size the caller
    // sets applies outside the circle, while 5dp and 1dp keep the text off its edge.
    Text(
        text = text.get(),
        color = Color.White,
        fontSize = 11.sp,
        modifier = modifier
            .background(Color(0xFFD93025), CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp)
    )
}
