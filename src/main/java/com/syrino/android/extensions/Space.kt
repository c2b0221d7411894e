package com.syrino.android.extensions

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space

/** Whether this space is the network the app is in. */
fun Space.isCurrentNetwork(): Boolean = this is Network && id == Network.current().id
