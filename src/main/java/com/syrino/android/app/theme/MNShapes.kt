package com.syrino.android.app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable

/** Shapes with the corner radii of [MNRadii]; extraLarge is fully rounded (a pill or circle). */
@Immutable
data class MNShapes(
    val small: CornerBasedShape = RoundedCornerShape(MNRadii().small),
    val medium: CornerBasedShape = RoundedCornerShape(MNRadii().medium),
    val large: CornerBasedShape = RoundedCornerShape(MNRadii().large),
    val extraLarge: CornerBasedShape = RoundedCornerShape(percent = 50)
)
