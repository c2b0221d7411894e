/*
 * Suspending callable that sends a request to the app navigation bus to open the flex space
 * collection with the given id.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.commands.NavigateToFlexSpaceCollection
import com.syrino.android.contexts.MBApplication

class NavigateToCollectionAction(private val collectionId: Long) {
    suspend operator fun invoke() {
        MBApplication.navigationBus.send(NavigateToFlexSpaceCollection(collectionId))
    }
}
