/*
 * Acts as a click handler over a ProfileItemModel whose behavior is set by the integer case given
 * at construction, so one class serves many buttons. Each call passes the model, the captured
 * scope and the button state to one shared content helper. Cases 1, 9 and 12 go to joinSpace, and
 * cases 4 and 15 go to showSpaceAbout2 with toggleState true. Case 10 makes a flag-gated choice.
 * Every other value goes to updateButtonState, including numbers outside 0 to 23.
 */
package app.promo.card

import androidx.compose.runtime.MutableState
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.content.shared.joinSpace
import com.syrino.android.features.content.shared.showSpaceAbout2
import com.syrino.android.features.content.shared.updateButtonState

/**
 * Every case shares scope and state. State is the MutableState<Boolean> that the chosen helper
 * receives, and case stays fixed after construction.
 */
class ButtonStateHandler(private val scope: MNSpaceScope,
                         private val state: MutableState<Boolean>,
                         private val case: Int) :
    (ProfileItemModel) -> Unit {
    override fun invoke(model: ProfileItemModel) {
        when(case) {
        0 -> {
            updateButtonState(scope, state, model)
        }

        1 -> {
            joinSpace(scope, state, model)
        }

        2 -> {
            updateButtonState(scope, state, model)
        }

        3 -> {
            updateButtonState(scope, state, model)
        }

        4 -> {
            showSpaceAbout2(scope, state, model, toggleState = true)
        }

        5 -> {
            updateButtonState(scope, state, model)
        }

        6 -> {
            updateButtonState(scope, state, model)
        }

        7 -> {
            updateButtonState(scope, state, model)
        }

        8 -> {
            updateButtonState(scope, state, model)
        }

        9 -> {
            joinSpace(scope, state, model)
        }

        10 -> {
            // Navigation needs both checks to pass. A limited member with the CTA_NAVIGATION_FLOWS
            // flag off still falls through to joinSpace.
            if(scope.user.isLimitedMember() && Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS)) {
                // This branch does not use state or model. It opens the about screen for the space
                // when that space has about-plan access, and for the network otherwise.
                SpaceAboutNavigationBuilder()
                    .withSpace(if (scope.space.hasSpaceAboutPlanAccess) scope.space else scope.network)
                    .go()
            } else {
                joinSpace(scope, state, model)
            }
        }

        11 -> {
            updateButtonState(scope, state, model)
        }

        12 -> {
            joinSpace(scope, state, model)
        }

        13 -> {
            updateButtonState(scope, state, model)
        }

        14 -> {
            updateButtonState(scope, state, model)
        }

        15 -> {
            showSpaceAbout2(scope, state, model, toggleState = true)
        }

        16 -> {
            updateButtonState(scope, state, model)
        }

        17 -> {
            updateButtonState(scope, state, model)
        }

        18 -> {
            updateButtonState(scope, state, model)
        }

        19 -> {
            updateButtonState(scope, state, model)
        }

        20 -> {
            updateButtonState(scope, state, model)
        }

        21 -> {
            updateButtonState(scope, state, model)
        }

        22 -> {
            updateButtonState(scope, state, model)
        }

        23 -> {
            updateButtonState(scope, state, model)
        }

        else -> {
            updateButtonState(scope, state, model)
        }
        }
    }
}
