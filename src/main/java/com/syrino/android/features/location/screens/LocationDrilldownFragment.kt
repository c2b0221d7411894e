package com.syrino.android.features.location.screens

import com.syrino.android.features.profile.screens.SearchLocationFragment

/**
 * The screen where the member picks a place as their location: the place search, under the name
 * the profile editor's callbacks use.
 */
typealias LocationDrilldownFragment = SearchLocationFragment
