package com.syrino.android.extensions

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space

/** Whether this space is the network the app is in. */
fun Space.isCurrentNetwork(): Boolean = this is Network && id == Network.current().id

/** Whether the space (as the server sent it) has a course among its tabs. */
fun com.syrino.android.data.json.space.OwnableSpaceData.hasCourse(): Boolean =
    navigationTabs.any { it.feature == com.syrino.android.features.flexspaces.data.OwnableSpaceFeature.COURSE }
