package com.syrino.android.app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

/** Shapes with the corner radii of [MNRadii]; extraLarge is fully rounded (a pill or circle). */
@Immutable
data class MNShapes(
    val small: Shape = RoundedCornerShape(MNRadii().small),
    val medium: Shape = RoundedCornerShape(MNRadii().medium),
    val large: Shape = RoundedCornerShape(MNRadii().large),
    val extraLarge: Shape = RoundedCornerShape(percent = 50)
)
