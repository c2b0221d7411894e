package com.syrino.android.features.feed.screens

/** A task of the post screens handed around as a plain [Runnable]. */
typealias PostRunnable = Runnable
