/*
 * Handles three about-screen actions that involve the space's settings or its plan, chosen by
 * index. The two-argument constructor fixes the index at 2, while the three-argument one takes any
 * index. Any index other than 0 or 1 falls to the plan branch. Each branch casts the incoming
 * value to the component type it expects.
 */
package com.syrino.android.ui.fragments

import app.dispatch2.ConfirmedAction
import app.callbacks2.PlanErrorConsumer
import app.consumers.ModelSuccessHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkModel
import java.io.Serializable
import timber.log.Timber

class AboutSettingsActionConsumer: MNConsumer<Any?>, Serializable {
    /**
     * Here the space comes before the fragment, the reverse of the other constructor, and the
     * index is always 2.
     */
    constructor(space: OwnableSpace, fragment: BaseAboutFragment<*>) {
        this.index = 2
        this.space = space
        this.fragment = fragment
    }

    constructor(fragment: BaseAboutFragment<*>, space: OwnableSpace, index: Int) {
        this.index = index
        this.fragment = fragment
        this.space = space
    }

    private val index: Int
    private val fragment: BaseAboutFragment<*>
    private val space: OwnableSpace

    override fun acceptThrows(component: Any?) {
        val fragment = fragment
        when (index) {
            0 -> {
                component as LegacyButtonModel
                // Index 0 passes a ConfirmedAction built with index 19 and this space to
                // runIfNotBusy, together with the button.
                BaseAboutFragment.runIfNotBusy(
                    component,
                    ConfirmedAction(fragment, component, 19, space)
                )
            }
            1 -> {
                component as LinkModel
                // The type check uses the fragment's space, but the logged name and the space
                // handed to SpaceManagementFragment come from this consumer's space. A space that
                // is neither a Network nor a FlexSpace does nothing.
                if (fragment.space is Network) {
                    Timber.v("Launching General Settings")
                    FragmentNavigator.showFragment(SettingsRootFragment())
                } else if (fragment.space is FlexSpace) {
                    Timber.v("Launching Space Settings for: %s", space.name)
                    SpaceManagementFragment.create(space as FlexSpace).show()
                }
            }
            else -> {
                component as LegacyButtonModel
                // When the suggested plan's bundle type is multiple, the user chooses among the
                // plans below, so the button only scrolls and is not marked busy.
                if (space.isSuggestedPlanBundleTypeMultiple) {
                    fragment.scrollToBottom()
                    return
                }
                // From here on the button stays busy. The bundle launch passes the button to both
                // its success handler and its error handler, while the token-gated path only shows
                // a warning.
                component.markBusy()

                if (space.suggestedPlan.isTokenGated) {
                    ToastUtil.showWarning(MNString.fromStringRes(R.string.access_preferable_subs_in_app_warning))
                } else {
                    PlanAboutLauncher.forBundle(space.suggestedPlan.bundleId)
                        .withSpinner(true)
                        .withSuccessHandler(ModelSuccessHandler(component, 3))
                        .withErrorHandler(PlanErrorConsumer(component, 3))
                        .go()
                }
            }
        }
    }
}
