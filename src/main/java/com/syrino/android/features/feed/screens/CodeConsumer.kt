package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer

/** A callback that takes a code the member entered (a verification or invite code). */
typealias CodeConsumer = MNConsumer<String>
