/*
 * Composable that shows a large discover-more chip for one flex space collection. The chip appears
 * only when the profile is the current user's and that collection still has spaces left to
 * display. The collection is looked up by id among the user scope's network collections.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.data.models.Person
import com.syrino.android.ui.compose.components.chip.ChipComponent
import com.syrino.android.ui.compose.components.chip.ChipModel
import com.syrino.android.ui.compose.components.chip.ChipSize

import actions.ChipClickAction

import kotlinx.coroutines.CoroutineScope

class FlexSpaceChipContent(
    private val person: Person,
    private val userScope: MNUserScope,
    private val collectionId: Long,
    private val scope: CoroutineScope
) {
    @Composable
    fun Content() {
        if (person.isCurrentUser()) {
            val collection = userScope.network.flexSpaceCollections
                .firstOrNull { it.id == collectionId }
            // An id with no match and a remaining count of zero both hide the chip; if ids repeat,
            // firstOrNull uses the first match.
            if (collection != null && collection.getRemainingSpacesLeftToDisplay() > 0) {
                ChipComponent(chipModel = ChipModel(
                    size = ChipSize.Large,
                    text = MNString.fromStringRes(R.string.flex_space_collection_discover_more)
                ), onClick = remember(scope, collectionId) {
                    // Keyed on scope and collectionId, so the click action is rebuilt only when
                    // one of them changes, not on every recomposition.
                    ChipClickAction(scope, collectionId, 2)
                })
            }
        }
    }
}
