/*
 * Runs one of two deferred actions for an about fragment, chosen by index: index 0 handles joining
 * and returns Unit, and any other index builds and returns a header component with corner style 1
 * and a white background. Joining a FlexSpace starts a bundle fetch whose result comes back
 * through AboutFragmentActionConsumer with index 7, which closes the loading dialog opened here
 * and launches onboarding.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderModel
import com.syrino.android.ui.dialogs.LoadingDialog

class AboutDeferredAction(
    val fragment: BaseAboutFragment<*>,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when(index) {
            0 -> {
                // For a FlexSpace the suggested plan's bundle is fetched. Any other space hides
                // the primary button instead, so nothing is loaded.
                if (fragment.space is FlexSpace){
                    // The dark loading dialog stays up until the index 7 consumer closes it once
                    // the bundle arrives.
                    LoadingDialog.showDark()
                    NetworkPresenter.getBundle(
                        FragmentNavigator.subscriptionHandler,
                        fragment.space.suggestedPlan.bundleId,
                        callback = AboutFragmentActionConsumer(fragment, 7),
                        dataCallback = SwitchingCallbackConsumer(9)
                    )
                } else {
                    (fragment.primaryButton.model as LegacyButtonModel).gone()
                }
            }
            else -> return DynamicTitleHeaderComponent(
                DynamicTitleHeaderModel
                    .newInstance(fragment)
            )
                .setCornerStyle(1)
                .setBackgroundStyle(DynamicTitleHeaderComponent.BackgroundStyle.WHITE)
        }
        // Index 0 has no value to hand back, so Unit satisfies the Any return type.
        return Unit
    }
}
