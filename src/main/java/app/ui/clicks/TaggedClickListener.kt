/*
 * Dispatches a click to one of many unrelated actions chosen by the integer `type`, treating
 * `target` as the object that owns that action. Each `when` branch casts `target` to the class its
 * code expects, so a listener must be built with a matching pair; any other pairing throws
 * ClassCastException on click. Every type outside 0 to 28 falls into the last branch. Several
 * branches drive library widgets through hiddenField, setHiddenField and callHidden, which read,
 * write or call non-public members by name, and the suppressions on this line let the file refer
 * to declarations the compiler would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.clicks

import android.animation.ValueAnimator
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager
import androidx.media3.ui.R
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.sidesheet.SheetDialog
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.events.components.evmeren.EvmeRenComponent
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.invite.components.AmbassadorCardComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.screens.AnnouncementFragment
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.screens.ScreenCallbackConsumer
import com.syrino.android.utils.sendNavigationCommand
import compat.callHidden
import compat.hiddenField
import compat.setHiddenField
import inputfields.FocusState
import inputfields.PasswordInputField
import inputfields.SearchInputField
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `target` is typed Any so that one listener class can serve every branch, and it stays strongly
 * referenced for as long as the listener lives.
 */
class TaggedClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Only `type` and `target` choose the work; `view` itself is used only by types 6, 10 and 11.
     */
    override fun onClick(view: View) {
        when(type) {
            // The command is sent from a coroutine in the component's lifecycle scope, so it is
            // cancelled if that scope ends first; the space id is taken from the post data's space
            // tag.
            0 -> (target as SearchResultSpacePageComponent).lifecycleScope.launch { MBApplication.navigationBus.send(NavigateToSpace(spaceId = target.model.postData.getSpaceTag().id, spaceFeature = OwnableSpaceFeature.SPACE_PAGE)) }
            // Here the target is the tag itself and its id is the space id; unlike type 0, no
            // space feature is passed.
            1 -> sendNavigationCommand(NavigateToSpace(spaceId = (target as Tag).id))
            2 -> (target as EvmeRenComponent).model.signalMoreMenuClick()
            3 -> {
                target as AmbassadorCardComponent
                // The click runs three steps in order: the card's callback with the card, an
                // analytics event carrying the current network's id, and then the invite screen.
                MNCallback.safeInvoke(target.callback, target)
                LegacyAnalytics.sendEvent("clicked invite button on member card", "click", "button", "member_card_invite_button", Network.current().id)
                InviteFragment().show()
            }
            4 -> {
                target as ClipboardFieldComponent
                // The after-copied hook is optional and runs before the content reaches the
                // clipboard and before the success toast.
                target.model.onAfterCopied?.invoke()
                AppUtil.setClipboardText(target.model.copyableContent, String.empty(), false)
	            ToastUtil.showSuccess(target.model.componentStyle.successMessage)
            }
            5 -> {
                target as SheetDialog<*>
                val c = SheetDialog::class.java
                // Nothing happens unless the dialog's private cancelable flag is set and it is
                // showing, so a non-cancelable sheet ignores the click.
                if (target.hiddenField<Boolean>(c, "cancelable") && target.isShowing) {
                    // Resolve the theme's close-on-touch-outside flag once and cache it
                    if (!target.hiddenField<Boolean>(c, "canceledOnTouchOutsideSet")) {
                        // If the theme does not define windowCloseOnTouchOutside, getBoolean falls
                        // back to true and the sheet will cancel.
                        val array = target.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        target.setHiddenField(c, "canceledOnTouchOutside", array.getBoolean(0, true))
                        array.recycle()
                        // Once this flag is set, later clicks skip the theme lookup and use
                        // whatever value is stored in canceledOnTouchOutside.
                        target.setHiddenField(c, "canceledOnTouchOutsideSet", true)
                    }
                    if (target.hiddenField<Boolean>(c, "canceledOnTouchOutside")) {
                        target.cancel()
                    }
                }
            }
            // The view's private full-screen handler is called by name, and the clicked view is
            // passed through as its argument.
            6 -> (target as PlayerControlView).callHidden<Unit>(PlayerControlView::class.java, "onFullScreenButtonClicked", view)
            7 -> {
                // The adapter is an inner class of the control view, so its enclosing instance is
                // found through outerControlView.
                val controlView = outerControlView(target as PlayerControlView.AudioTrackSelectionAdapter)
                val player = controlView.player
                // Without a player, or when the player does not report this command as available,
                // the click does nothing and the settings window stays open.
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = controlView.player!!.trackSelectionParameters
                    // The current parameters are rebuilt with the overrides for this track type
                    // cleared and the type re-enabled, then assigned back to the player.
                    Util.castNonNull(controlView.player).trackSelectionParameters = trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    val autoLabel = controlView.resources.getString(R.string.exo_track_selection_auto)
                    // The settings list's subtitle at index 1 becomes the localized auto label;
                    // index 1 is the same position that opens the audio track list in type 8.
                    controlView.hiddenField<Any>(PlayerControlView::class.java, "settingsAdapter").let { it.hiddenField<Array<String>>(it.javaClass, "subTexts")[1] = autoLabel }
                    controlView.hiddenField<PopupWindow>(PlayerControlView::class.java, "settingsWindow").dismiss()
                }
            }
            8 -> {
                target as PlayerControlView.SettingViewHolder
                // The holder's position selects the action. Position 0 opens the playback-speed
                // list and 1 opens the audio-track list. Any other value, including
                // RecyclerView.NO_POSITION (-1) for a holder that is no longer bound, only closes
                // the settings window.
                val bindingAdapterPosition = target.bindingAdapterPosition
                val controlView = outerControlView(target)
                val c = PlayerControlView::class.java
                // The settings button anchors the new popup. checkNotNull throws if it is null,
                // but only in the two branches that open a list.
                val anchor = controlView.hiddenField<View?>(c, "settingsButton")
                if (bindingAdapterPosition == 0) {
                    controlView.callHidden<Unit>(c, "displaySettingsWindow", controlView.hiddenField<Any>(c, "playbackSpeedAdapter"), Assertions.checkNotNull(anchor))
                } else if (bindingAdapterPosition == 1) {
                    controlView.callHidden<Unit>(c, "displaySettingsWindow", controlView.hiddenField<Any>(c, "audioTrackSelectionAdapter"), Assertions.checkNotNull(anchor))
                } else {
                    controlView.hiddenField<PopupWindow>(c, "settingsWindow").dismiss()
                }
            }
            9 -> {
                val controlView = outerControlView(target as PlayerControlView.TextTrackSelectionAdapter)
                val player = controlView.player
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = controlView.player!!.trackSelectionParameters
                    // The overrides for this track type are cleared and the ignored text-selection
                    // flags are replaced with the given mask before the settings window closes.
                    controlView.player!!.trackSelectionParameters = trackSelectionParameters.buildUpon().clearOverridesOfType(3)
                        .setIgnoredTextSelectionFlags(-3).build()
                    controlView.hiddenField<PopupWindow>(PlayerControlView::class.java, "settingsWindow").dismiss()
                }
            }
            10 -> {
                target as PlayerControlViewLayoutManager
                // This runs on every click, before and regardless of which overflow button was
                // pressed.
                target.resetHideCallbacks()
                // The clicked view's id chooses which of the two overflow animators starts; any
                // other id starts neither.
                if (view.id == R.id.exo_overflow_show) {
                    target.hiddenField<ValueAnimator>(PlayerControlViewLayoutManager::class.java, "overflowShowAnimator").start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    target.hiddenField<ValueAnimator>(PlayerControlViewLayoutManager::class.java, "overflowHideAnimator").start()
                }
            }
            // The NavController is looked up from the clicked view's hierarchy, so the view must
            // sit inside a navigation host or findNavController throws IllegalStateException.
            11 -> Navigation.findNavController(view).navigate(target as NavDirections)
            12 -> (target as WebDialog).cancel()
            // The dialog's private onCancel is called with no arguments.
            13 -> (target as DeviceAuthDialog).callHidden<Unit>(DeviceAuthDialog::class.java, "onCancel")
            14 -> (target as ToolTipPopup).dismiss()
            15 -> {
                target as MaterialDatePicker<*>
                val c = MaterialDatePicker::class.java
                val headerToggleButton = target.hiddenField<CheckableImageButton>(c, "headerToggleButton")
                // Confirm is enabled only when the current date selector reports a complete
                // selection, and this is set before the input mode changes.
                target.hiddenField<Button>(c, "confirmButton").isEnabled = target.callHidden<DateSelector<*>>(c, "getDateSelector").isSelectionComplete
                headerToggleButton.toggle()
                // Switch between the two input modes
                MaterialDatePicker::class.java.getDeclaredField("inputMode").apply { isAccessible = true }.setInt(target, if (target.inputMode == 1) 0 else 1)
                // The toggle's content description and the picker fragment are refreshed only
                // after the mode is written, so both see the new mode.
                target.callHidden<Unit>(c, "updateToggleContentDescription", headerToggleButton)
                target.callHidden<Unit>(c, "startPickerFragment")
            }
            16 -> {
                Timber.d("More Clicked")
                // Here the target is the link itself, as a String.
                DeepLinkManager.handleLink(target as String)
            }
            17 -> {
                // The suggestion's action URL is passed along with two extra flags, whereas type
                // 16 passes only the link.
                DeepLinkManager.handleLink((target as SuggestionData).actionUrl, true, false)
            }
            18 -> {
                target as BaseConversationDetailFragment
                // A conversation with pending goToMessageData is refreshed instead of scrolled to
                // the end. Either way, the floating badge is hidden afterwards.
                if (target.viewModel.conversation.goToMessageData.isNotEmpty()) {
                    target.refresh()
                } else {
                    target.scrollListToEnd()
                }
                target.shouldShowFloatingBadge = false
            }
            19 -> {
                target as LegacyBaseConversationDetailFragment
                // The legacy fragment always refreshes and has no scroll-to-end alternative.
                target.refresh()
                target.shouldShowFloatingBadge = false
            }
            20 -> {
                (target as FeedQueryFragment).filterGroup.clearSelection()
                // Select the space's default sort entry
                for ((index, c) in target.sortGroup.allCheckboxes.withIndex()) {
                    // Every checkbox's model must carry a FeedQueryEntryData as its dataTag, or
                    // the cast throws.
                    val checkboxComponent = c as CheckBoxComponent
                    val data = checkboxComponent.model
                        .dataTag as FeedQueryEntryData
                    // Only the first checkbox whose id equals the space's default sort id is
                    // toggled. If none match, the sort group stays as it was, while the filters
                    // have already been cleared.
                    if (data.id == target.getSpace().feedFeature.defaultFeedSortId) {
                        target.sortGroup.toggleIndex(index)
                        break
                    }
                }
            }
            21 -> {
                target as PostDetailFragment
                // Only the item at adapter position 0 is rebound.
                target.recyclerAdapter.notifyItemChanged(0)
                target.shouldShowFloatingBadge = false
            }
            22 -> (target as BaseComponent<*, *>).invokeClickListener(false)
            23 -> {
                Timber.d("Dismiss Clicked")
                (target as ViewImageDialog).dismiss()
            }
            24 -> {
                target as AnnouncementFragment.RecyclerViewAdapter

                // The announcement creator's id drives both the log line and the profile screen
                // that is shown.
                Timber.d("Launching Member Profile %s", target.fragment.announcement.creator.id)
                FragmentNavigator.showFragment(ProfileFragment.createForUser(target.fragment.announcement.creator.id))
            }
            25 -> {
                target as ErrorFragment

                // The visible spinner works as a busy guard: while it shows, repeat clicks do
                // nothing. The action button is also made unclickable.
                if (target.binding.spinner.visibility != View.VISIBLE) {
                    target.binding.spinner.visible()
                    target.binding.actionButton.isClickable = false
                    when (target.resolutionState.value) {
                        ErrorFragment.ResolutionAction.RELAUNCH -> {
                            Timber.d("Relaunching Application...")
                            // Unlike the other two actions, relaunching does not call resetAction
                            // here.
                            App.reboot(target, ScreenCallbackConsumer(target, 0))
                        }

                        ErrorFragment.ResolutionAction.FORCE_UPGRADE -> {
                            Timber.d("Launching App Update flow...")
                            // resetAction runs before the update prompt is launched.
                            target.resetAction()
                            AppUtil.launchUpdatePrompt(target.viewContext, 1)
                        }

                        ErrorFragment.ResolutionAction.NONE -> {
                            Timber.d("No Action Performed")
                            target.resetAction()
                        }
                    }
                }
            }
            26 -> {
                target as SearchInputField
                val editText = target.editText
                // A null editText leaves the click without effect. Otherwise the text is cleared,
                // and the clear-state refresh runs so the field's controls match the now-empty
                // text.
                if (editText != null) {
                    editText.text?.clear()
                    target.refreshClearState()
                }
            }
            27 -> (target as FocusState).handleClick()
            28 -> {
                target as PasswordInputField
                val field = target.passwordField
                if (field != null) {
                    // Toggle password masking while keeping the cursor position
                    val selectionEnd = field.selectionEnd
                    // A masked field becomes plain. Any other state, including some other
                    // transformation method, becomes masked.
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    target.refreshToggleState()
                }
            }
            else -> {
                // Reached by every type outside 0 to 28. The network switch happens only when the
                // model has a networkId; otherwise the click just logs.
                target as ExternalNetworkListItemComponent
                Timber.d("Switching to saved network %s", target.model.name)
                target.model.networkId?.let { networkId ->
                    App.switchToNetwork(
                        target, networkId.toLong(),
                        SwitchingCallbackConsumer(18)
                    )
                }
            }
        }
    }

    /**
     * The control view an inner adapter or holder of [PlayerControlView] belongs to: Kotlin does
     * not see the synthetic outer reference, so it is read by reflection.
     */
    private fun outerControlView(inner: Any): PlayerControlView =
        inner.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(inner) as PlayerControlView
}
