package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.ui.unit.Dp

/**
 * The size of a single avatar, with the diameter of its presence indicator.
 */
class SingleAvatarSize(val indicatorDiameter: Dp)
