/*
 * Runs one of many small UI, navigation, analytics or state steps on a target object, chosen by an
 * integer kind. `runThrows` casts `_target` to the type that the kind expects and acts on it, so
 * each constructor pair must match or the cast throws. Several branches hand work on to other
 * actions: kind 1 wraps the target in a `DismissCallback`, kind 8 posts a `DeferredValueSupplier`
 * to the UI thread, kind 12 passes a `SwitchConsumer` with kind 27, and kind 20 runs a nested
 * `SwitchAction`. Kind 19 builds the feed filter and sort panels. The else branch polls a
 * microphone level by re-posting itself with kind 29 every 200 ms while the microphone stays live.
 */
package app.actions

import android.content.DialogInterface
import android.media.MediaRecorder
import androidx.fragment.app.DialogFragment
import app.adapters.DeferredUiAction
import app.callbacks.SwitchConsumer
import app.chat.conversation.ContactsCallback
import app.deferred2.DeferredValueSupplier
import app.dispatch2.TaggedAction
import app.networks.IndexedActionFunction
import app.onboarding.DismissCallback
import app.signup.SignUpAction
import textmodels.TextModelFactory
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.fragments.ConversationCallback
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.FilterToggleHandler
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.features.feed.screens.PostRunnable
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.models.MicrophoneMeter
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.DialogNavAction
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlin.jvm.functions.Function1
import kotlin.math.log10
import timber.log.Timber

/**
 * `_target` is typed `Any` and only `_kind` says what it must be. Because the class is
 * `Serializable`, Java serialization of an instance succeeds only if the object held in `_target`
 * is serializable as well.
 */
class SwitchAction(
    @JvmField val _target: Any,
    @JvmField val _kind: Int
) : MNAction, Serializable {
    /**
     * Each call runs exactly one branch. Casts and callee calls are not wrapped, so a
     * `ClassCastException` from a mismatched kind and target, or any failure in a callee, reaches
     * the caller.
     */
    public override fun runThrows() {
        when (_kind) {
            0 -> (_target as ExternalSignInFragmentModel).submitButton.markIdle()
            // If `getInstance()` returns null, no listener is registered and the target function
            // is never attached.
            1 -> FullScreenContainerDialog.getInstance()
                ?.addOnDismissListener(DismissCallback(_target as Function1<DialogInterface?, Unit?>, 2))

            14 -> (_target as TaggedAction).run()
            16 -> ((_target as ConversationMemberFragment).avatarBar.model as AvatarBarModel).toggleGone(false)

            // Logs first, then runs the sign-up action, so the log line appears even if `run()`
            // throws.
            2 -> {
                Timber.d("Sign Up Success!")
                (_target as SignUpAction).run()
            }

            6 -> FragmentNavigator.showDialog(_target as DialogFragment)
            4 -> (_target as BaseExternalSocialAuthFragmentModel).authorizationPending = false
            17 -> MNCallback.safeInvoke(_target as DeferredUiAction)
            18 -> MNCallback.safeInvoke(_target as ConversationCallback)
            7 -> {
                (_target as MainFragment).viewModel.profileTab.rerenderView()
            }

            13 -> {
                (_target as IndexedActionFunction).invoke();
                Timber.d("Successfully updated user Gif Autoplay toggle.")
            }

            8 -> {
                // The supplier wraps the target with kind 1 and is cast to a Kotlin function type
                // so that `AppUtil.runOnUiThread` can schedule it.
                AppUtil.runOnUiThread(DeferredValueSupplier(_target as ExternalAlertPasswordSentFragmentModel, 1) as () -> Unit)
            }

            25 -> (_target as ViewImageDialogBinding).spinner.gone()
            // The order is: clear the loading flag, navigate back, then show the saved toast.
            27 -> {
                (_target as SettingsPrivateResponsesFragmentModel).loadingState.value = false
                FragmentNavigator.handleBackPressed()
                ToastUtil.showSuccess(R.string.saved)
            }

            // Copies the id of whatever network is current at this moment; later network changes
            // are not tracked.
            5 -> {
                (_target as SearchFragmentModel).spaceId = Network.current().id
            }

            9 -> {
                 ((_target as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder)
                     .component.model as NavigationButtonModel).markIdle();
            }

            // Sends the fragment's space id as a string, along with the current network id.
            10 -> {
                LegacyAnalytics.sendSharedEvent(
                    "shared from level details",
                    "create",
                    "space",
                    (_target as LevelDetailFragment).spaceId.toString(),
                    "referral link",
                    Network.current().id
                )
            }

            // Switches the status text to the devices-ready string, marks it dirty, then installs
            // the composite's current right component into the header.
            15 -> {
                val liveBroadcastMediaSetupComposite = _target as LiveBroadcastMediaSetupComposite
                liveBroadcastMediaSetupComposite.statusText.model
                    .setText(MNString.fromStringRes(R.string.devices_ready
                ))

                liveBroadcastMediaSetupComposite.statusText.model.markDirty()
                val value: ViewComponent<*> = liveBroadcastMediaSetupComposite.rightComponent.value
                liveBroadcastMediaSetupComposite.header.setRightComponent(value)
            }

            // Opens the user's greeting popup URL, passing two false flags and a
            // `ContactsCallback` built with 8.
            11 -> {
                UrlUtil.handleUrl(
                    (_target as User).greetingPopupUrl,
                    false,
                    false,
                    ContactsCallback(8)
                )
            }

            // The panels are built only when the space has both filters and sorts. Otherwise the
            // loading dialog is closed and a generic error is shown. The loading dialog is closed
            // on both paths.
            19 -> {
                val feedQueryFragment = _target as FeedQueryFragment
                if(feedQueryFragment.getSpace().feedFeature.hasFeedFilters() && feedQueryFragment.getSpace().feedFeature.hasFeedSorts()){
                    // The filter is synchronized with the space first, so that `hasFilter` and
                    // `isSort` below read state that matches this space.
                    feedQueryFragment.getFilter().synchronize(feedQueryFragment.getSpace())
                    // The centered network label and its 20dp divider are added only when the
                    // space is a `Network`, and they sit above the filters title.
                    val showNetworkLabel: Boolean = feedQueryFragment.getSpace() is Network
                    //Filters Layout
                    feedQueryFragment.filterContainer.let{ filterContainer ->
                        if(showNetworkLabel){
                            val networkLabel: TextModel = TextModelFactory.fromStyle(R.style.BaseText)
                            networkLabel.setColor(MNColor.grey_4.ifDarkLight(MNColor.textTertiaryColor))
                            networkLabel.setHorizontalAnchor(HorizontalAlignment.CENTER)
                            networkLabel.setText(MNString.fromStringRes(R.string.filters_network_label))
                            filterContainer.addChild(TextComponent(networkLabel))
                            filterContainer.addChild(DividerComponent.spaceDivider20dp())
                        }
                        // Checkboxes are collected in the same order they are added to the
                        // container, so positions in the group match the on-screen order.
                        val filters = ArrayList<CheckBoxComponent>()
                        val filtersTitle: TextModel = TextModelFactory.fromStyle(R.style.BaseText_Heading3)
                        filtersTitle.setColor(MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor))
                        filtersTitle.setText(MNString.fromStringRes(R.string.filters))
                        val filtersTitleComponent = TextComponent(filtersTitle)
                        filtersTitleComponent.withBottomMarginRes(R.dimen.margin_small)
                        filterContainer.addChild(filtersTitleComponent)
                        filterContainer.addChild(DividerComponent.spaceDivider10dp())
                        // Each filter checkbox starts checked when the current filter already
                        // holds that entry's id. Its data tag carries the entry itself for the
                        // toggle handler.
                        for (filterEntry in feedQueryFragment.getSpace().feedFeature.feedFilters) {
                            val filterCheckBox = CheckBoxComponent(CheckBoxModel())
                            filterCheckBox.model.setText(filterEntry.name)
                                .toggleChecked(feedQueryFragment.getFilter().hasFilter(filterEntry.id))
                                .setDataTag(filterEntry).setStyle(CheckBoxModel.Style.CHECK)
                            // A `Network` space gets the network color style. Any other space
                            // themes the checkbox from the space and uses the space color style.
                            if (feedQueryFragment.getSpace() is Network) {
                                filterCheckBox.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                            } else {
                                filterCheckBox.model.setThemeContext(feedQueryFragment.getSpace())
                                    .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                            }
                            filters.add(filterCheckBox)
                            filterContainer.addChild(filterCheckBox)
                        }
                        val filterGroup = CheckboxGroup(filters)
                        // Filters use check style, selection mode 1 and a `FilterToggleHandler` of
                        // kind 2. Sorts below use radio style, mode 0 and kind 0.
                        filterGroup.setSelectionMode(1)
                        filterGroup.setToggleHandler(FilterToggleHandler(feedQueryFragment, 2))
                        // The group is stored on the fragment so that later code can reach the
                        // filter selection.
                        feedQueryFragment.filterGroup = filterGroup
                    }

                    //Sorts Layout
                    feedQueryFragment.sortContainer.let{sortContainer ->
                        val sortsTitle: TextModel = TextModelFactory.fromStyle(R.style.BaseText_Heading3)
                        sortsTitle.setColor(MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor))
                        sortsTitle.setText(MNString.fromStringRes(R.string.sort))
                        val sortsTitleComponent = TextComponent(sortsTitle)
                        sortsTitleComponent.withBottomMarginRes(R.dimen.margin_small)
                        sortContainer.addChild(sortsTitleComponent)
                        sortContainer.addChild(DividerComponent.spaceDivider10dp())
                        val sorts = ArrayList<CheckBoxComponent>()
                        // The last sort matching the current filter is selected, the first one otherwise
                        var selectedIndex = 0
                        // Sorts are added in list order, so `index` matches the checkbox's
                        // position in `sorts`.
                        feedQueryFragment.getSpace().feedFeature.feedSorts.forEachIndexed { index, sort ->
                            val sortCheckBox = CheckBoxComponent(CheckBoxModel())
                            sortCheckBox.model.setText(sort.name).setDataTag(sort)
                                .setStyle(CheckBoxModel.Style.RADIO)
                            if (feedQueryFragment.getSpace() is Network) {
                                sortCheckBox.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                            } else {
                                sortCheckBox.model.setThemeContext(feedQueryFragment.getSpace())
                                    .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                            }
                            sortContainer.addChild(sortCheckBox)
                            sorts.add(sortCheckBox)
                            // Example: sorts A, B and C where `isSort` is true for A and C gives
                            // `selectedIndex` 2. If no sort matches, it stays 0.
                            if (feedQueryFragment.getFilter().isSort(sort.id)) {
                                selectedIndex = index
                            }
                        }
                        val sortGroup = CheckboxGroup(sorts)
                        sortGroup.setSelectionMode(0)
                        // The initial selection is toggled before the toggle handler is attached
                        // to the group.
                        sortGroup.toggleIndex(selectedIndex)
                            .setToggleHandler(FilterToggleHandler(feedQueryFragment, 0))
                        feedQueryFragment.sortGroup = sortGroup
                    }

                    // Runs only after both groups exist; the loading dialog is closed last.
                    feedQueryFragment.updateFloatingBadgeVisibility()
                    LoadingDialog.close()
                } else {
                    Timber.d("Filter and/or sort came back empty from the server")
                    LoadingDialog.close()
                    DialogUtil.showError(R.string.error_generic)
                }
            }

            3 -> (_target as SwitcherPageFragment).menuDirty = false
            22 -> {
                Timber.d("Comment Deleted")
                (_target as PostDetailAdapter).notifyDataSetChanged()
            }

            23 -> (_target as PostRunnable).run()

            // Uses the RSVP type of the current child list. If the child is not an
            // `RsvpMembersList`, `YES` is used. The menu's result goes to a `SwitchConsumer` of
            // kind 27 for this fragment.
            12 -> {
                val rsvpMembersFragment = _target as RsvpMembersFragment
                val rsvpMembersList: RsvpMembersList? =
                    rsvpMembersFragment.currentChildFragment as? RsvpMembersList
                DialogUtil.showRsvpMembersListMoreMenu(
                    rsvpMembersFragment.card,
                    rsvpMembersList?.rsvpType ?: RsvpResponse.YES,
                    SwitchConsumer(rsvpMembersFragment, 27)
                )
            }

            21 -> (_target as ComposerBarModel).markIdle()
            24 -> (_target as DialogNavAction).run()
            // Logs, then calls `run()` on another `SwitchAction` held as the target, which carries
            // its own kind.
            20 -> {
                Timber.d("Space Refreshed")
                (_target as SwitchAction).run()
            }

            26 -> (_target as ComposerComponentModel).markDirty()
            28 -> {
                (_target as AdvertisementPromptComponent).model.feedHost.toggleHostScrollIntercept(true)
            }

            else -> {
                // Reached for any kind not listed above, including 29, the kind this branch uses
                // to re-post itself.
                val microphoneMeter = _target as MicrophoneMeter
                if (microphoneMeter.isMicrophoneLive) {
                    val recorder: MediaRecorder? = microphoneMeter.recorder
                    if (recorder != null) {
                        // `MediaRecorder.getMaxAmplitude` returns the peak absolute amplitude
                        // since the previous call, so each poll measures roughly the last 200 ms
                        // window.
                        val maxAmplitude: Double = recorder.maxAmplitude.toDouble()
                        // Zero is skipped because `log10(0)` is negative infinity. Example: a peak
                        // of 32767 gives 20 × log10(32767) ≈ 90.3, and a peak of 1 gives 0.
                        if (maxAmplitude > 0) {
                            microphoneMeter.amplitudeHandler.accept(20 * log10(maxAmplitude))
                        }
                    }
                    // The poll is re-posted while the microphone is live, even when `recorder` is
                    // null. The loop ends on the first poll that finds `isMicrophoneLive` false.
                    AppUtil.runAfterDelay(200, SwitchAction(microphoneMeter, 29))
                }
            }
        }
    }
}
