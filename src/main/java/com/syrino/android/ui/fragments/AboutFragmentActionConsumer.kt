/*
 * Dispatches the about screen's clicks and callbacks through one consumer class. The index given
 * at construction selects the behaviour, and each branch casts the incoming value to the type it
 * expects. Indexes 0 to 8 each have their own branch, and any other index opens the space's
 * company link. Several branches mark a LegacyButtonModel busy, or go through
 * BaseAboutFragment.runIfNotBusy, so a repeated tap is skipped while work is pending. Index 7
 * receives the bundle requested by AboutDeferredAction, and index 5 hands a referral fetch to
 * ReferralLinkConsumer.
 */
package com.syrino.android.ui.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.callbacks2.PlanErrorConsumer
import app.consumers.DispatchBiConsumer
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.profile.screens.ProfileNavigationAction
import com.syrino.android.presenters.PlanPresenter
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

class AboutFragmentActionConsumer(
    val fragment: BaseAboutFragment<*>,
    val index: Int
) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(component: Any?) {
        val fragment = fragment
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                if (index != 6) {
                                    if (index != 7) {
                                        if (index != 8) {
                                            // This branch is reached for any index outside 0 to 8,
                                            // negative ones included. The cast throws if the value
                                            // is not a LinkModel, although the value itself is not
                                            // used afterwards.
                                            component as LinkModel
                                            // About fragment - Open the space's company link
                                            Timber.d("Opening Link: %s", fragment.space.companyUrl)
                                            AppUtil.launchBrowser(fragment.space.companyUrl)
                                        } else {
                                            // Index 8 requires UserData, but the navigation below
                                            // uses only the fragment's space id.
                                            component as UserData

                                            // About fragment - Navigate to the space
                                            fragment.space.memberCount

                                            // Sending the command is a suspend call, so it runs in
                                            // the fragment's lifecycle scope and is cancelled if
                                            // that scope ends first.
                                            fragment.lifecycleScope.launch {
                                                sendNavigationCommand(
                                                    NavigateToSpace(
                                                        spaceId = fragment.space.id,
                                                        onSuccess = ProfileNavigationAction(15),
                                                        onError = SwitchingCallbackConsumer(11)
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        // Index 7 is the bundle callback set up by
                                        // AboutDeferredAction, so the loading dialog it opened is
                                        // closed here before onboarding starts.
                                        component as BundleData

                                        // About fragment - Bundle loaded, launch onboarding
                                        LoadingDialog.close()
                                        // Onboarding runs in the view lifecycle scope, so it is
                                        // tied to the fragment's view rather than to the fragment
                                        // itself. Its result returns to the fragment through
                                        // DispatchBiConsumer with index 19.
                                        InternalOnboarding.launchOnboarding(
                                            fragment = fragment,
                                            scope = fragment.viewLifecycleOwner.lifecycleScope,
                                            bundleData = component,
                                            planData = component.suggestedPlan,
                                            callback = DispatchBiConsumer(fragment, 19)
                                        )
                                    }
                                } else {
                                    // Index 6 sends an analytics event carrying the space id as a
                                    // string and the current network id, and then opens the invite
                                    // flow.
                                    component as LegacyButtonModel

                                    // About fragment - Invite button
                                    LegacyAnalytics.sendEvent(
                                        "clicked invite button on settings flyout bar",
                                        "click",
                                        "space",
                                        fragment.space.id.toString(),
                                        Network.current().id
                                    )
                                    // The space is looked up by id through OwnableSpace, and the
                                    // completion is an empty action, so nothing more happens here
                                    // after the invite.
                                    ExternalServiceHelper.invite(OwnableSpace[fragment.space.id],
                                        RxUtil.getEmptyAction())
                                }
                            } else {
                                // Index 5 uses the busy flag to block a second referral request
                                // while one is pending. ReferralLinkConsumer with index 0 marks
                                // the button idle after a successful fetch, and failures go to
                                // PlanErrorConsumer with the same button.
                                component as LegacyButtonModel

                                // Share referral link
                                if (!component.isBusy) {
                                    component.markBusy()
                                    NetworkPresenter.getReferralLink(
                                        fragment,
                                        fragment.space.id,
                                        ReferralLinkConsumer(component, fragment, 0),
                                        PlanErrorConsumer(component, 4)
                                    )
                                }
                            }
                        } else {
                            // Index 4 passes the button and AboutDeferredAction index 0 to
                            // runIfNotBusy. That action then either fetches the bundle or hides
                            // the button.
                            component as LegacyButtonModel

                            // Join button
                            BaseAboutFragment.runIfNotBusy(
                                component,
                                AboutDeferredAction(fragment, 0)
                            )
                        }
                    } else {
                        // Index 3 puts popup_cancelled set to false in the return intent, then
                        // dismisses any full-screen container dialog, and then begins network
                        // sign-in.
                        component as LegacyButtonModel

                        // About fragment - Already a member? Log in button.
                        if (!component.isBusy) {
                            component.markBusy()
                            Timber.d("Clicked Already a Member")
                            FragmentNavigator.setReturnIntent(
                                Intent().putExtra(
                                    "Key::popup_cancelled",
                                    false
                                )
                            )
                            FullScreenContainerDialog.dismissIfShowing()
                            ExternalOnboarding.navigator.beginNetworkSignIn()
                        }
                    }
                } else {
                    // Index 2 scrolls to the plans once, and further taps are skipped while the
                    // button stays busy.
                    component as LegacyButtonModel

                    // Scroll down to the plans
                    if (!component.isBusy) {
                        component.markBusy()
                        fragment.scrollToBottom()
                    }
                }
            } else {
                // Index 1 is the join action that decides between onboarding directly and asking
                // for payment first.
                component as LegacyButtonModel

                BaseAboutFragment.runIfNotBusy(
                    component
                ) {
                    // prompt for payment info, if it is not given yet
                    if (fragment.space.suggestedPlan.isAllPurchaseOptionPriceFree() || fragment.userData.isPaymentMethodVerified()) {
                        fragment.switchToCollapsedState()
                        fragment.onboard()
                    } else {
                        PlanPresenter.promptForPayment(component) { data ->
                            fragment.switchToRegisteredState()
                        }
                    }
                }
            }
        } else {
            // Index 0 plays the space's header video through VideoManager, using a source built
            // from that header video.
            component as DynamicTitleHeaderComponent

            // Header video clicked
            Timber.d("Video Link Clicked: %s", fragment.space.headerVideo.url)
            VideoManager.launch(
                fragment,
                VideoSource.createFromHeader(fragment.space.headerVideo)
            )
        }
    }

}
