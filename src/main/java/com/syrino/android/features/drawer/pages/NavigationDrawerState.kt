package com.syrino.android.features.drawer.pages

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.drawer.components.globalfeature.GlobalFeatureState

/**
 * What the navigation drawer shows: the current network in its header, whether the user can switch
 * networks from it (with how many other networks have activity), and the network's features.
 */
data class NavigationDrawerState(
    val networkName: MNString = MNString.fromString(""),
    val networkAvatarUrl: MNString = MNString.fromString(""),
    val networkBannerUrl: MNString = MNString.fromString(""),
    val isBannerEnabled: Boolean = false,
    val isNetworkSwitchEnabled: Boolean = false,
    val switchNetworkIndicatorCount: Int = 0,
    val globalFeatures: List<GlobalFeatureState> = emptyList()
)
