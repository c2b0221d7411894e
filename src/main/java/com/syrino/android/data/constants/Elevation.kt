/*
 * Elevation levels from none to very high. Each points to a dimension resource that holds its
 * actual value.
 */
package com.syrino.android.data.constants

import com.syrino.android.R

enum class Elevation(val dimensionResId: Int) {
    NO_ELEVATION(R.dimen.elevation_none),
    LOW_ELEVATION(R.dimen.elevation_low),
    MEDIUM_ELEVATION(R.dimen.elevation_medium),
    HIGH_ELEVATION(R.dimen.elevation_high),
    VERY_HIGH_ELEVATION(R.dimen.elevation_very_high)
}
