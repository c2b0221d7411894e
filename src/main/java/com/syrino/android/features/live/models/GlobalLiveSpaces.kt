package com.syrino.android.features.live.models

import com.syrino.android.app.models.spaces.OnlineLiveSpaces

/** The live sessions on the air in a network, by the name the live screens know them by. */
typealias GlobalLiveSpaces = OnlineLiveSpaces
