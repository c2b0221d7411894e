/*
 * Converts a TextUnit to pixels using the density of the current composition, which is why it must
 * be called from a composable. Sp and Em values go through that density. Any other type, such as
 * Unspecified, is logged and yields 0f.
 */
package com.syrino.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import timber.log.Timber

@Composable
fun TextUnit.toPx(): Float {
    val density = LocalDensity.current
    return when (type) {
        TextUnitType.Sp -> with(density) { value.sp.toPx() }
        TextUnitType.Em -> with(density) { value.em.toPx() }
        else -> {
            Timber.w("Unsupported TextUnitType: $this")
            0f
        }
    }
}
