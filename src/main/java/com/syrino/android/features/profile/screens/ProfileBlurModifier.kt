/*
 * Stateless function object that applies a 20 dp blur to whatever modifier it receives.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object ProfileBlurModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.blur(radius = 20.dp)
    }
}
