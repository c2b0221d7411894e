/*
 * Three fixed badge heights in Compose Dp, growing from TINY to MEDIUM.
 */
package com.syrino.android.data.constants

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Badge heights. */
enum class BadgeSize(val height: Dp)
{
    TINY(14.dp),
    SMALL(18.dp),
    MEDIUM(22.dp)
}
