package com.syrino.android.extensions

import androidx.fragment.app.Fragment
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.contexts.MBApplication

/**
 * The app's event bus, as a screen reaches it.
 */
val Fragment.eventBus: EventBus
    get() = MBApplication.eventBus

/**
 * The app's navigation bus, as a screen reaches it.
 */
val Fragment.navigationBus: NavigationBus
    get() = MBApplication.navigationBus
