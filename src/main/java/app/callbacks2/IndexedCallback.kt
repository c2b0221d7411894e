/*
 * Runs one of many small UI and settings reactions, picked by caseIndex, when a result, a tap or
 * an error reaches this consumer. The constructor's target is the object that reaction works on,
 * such as a fragment, a component, a data row or another callback. Each branch casts both value
 * and target to fixed types, so the index and the objects handed to the constructor must match.
 * Several branches build further indexed callbacks or actions, so one reaction often sets up the
 * next: a payment row built in case 7 later comes back here as case 8, and case 1 registers case 2
 * as its failure path.
 */
package app.callbacks2

import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.live.ClickGlobalLivestreamPreviewEventModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.finance.InvoiceData
import com.syrino.android.data.json.finance.PaymentsSummaryData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.feed.screens.CodeConsumer
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.GlobalLiveItemModel
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.PaymentUtils
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsProductsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.SmallDialogFragment
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import actions.CallbackAction
import app.actions.SwitchAction
import app.consumers.SwitchingBiConsumer
import app.consumers3.DispatchingConsumer
import app.networks.IndexedActionFunction
import app.live.OwnerJoinCallback
import com.syrino.android.features.settings.components.SettingsSwitchModel

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable consumer whose behaviour is selected by [caseIndex]; [target] carries the object the chosen branch acts on.
 */
class IndexedCallback(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : MNConsumer<Any>, Serializable {
    /**
     * Gets its result only through side effects: it casts value to the type the chosen branch
     * expects and acts on it. The casts are unchecked, so a wrong pairing of index, target and
     * value fails with a ClassCastException that goes to the caller, as allowed by the Throwable
     * declaration.
     */
    @Throws(Throwable::class)
    override fun acceptThrows(value: Any) {
        // Each index from 0 through 28 has its own branch. Any other index, for example 29 or -1,
        // falls into the else branch, which treats value as a CommandError and target as a
        // ContainerComponent.
        when (caseIndex) {
            // value is the parent space that owns the live space held in target. Members enter the
            // broadcast directly. Non-members are offered a way to join the parent space first.
            17 -> {
                val parentSpace = value as OwnableSpace
                val liveSpace = target as LiveSpace
                if (parentSpace.isMember) {
                   // The creator of the live space starts the owner broadcast and closes the
                   // loading dialog first. Other members start the viewer broadcast, and this
                   // branch leaves the loading dialog as it is.
                   if (User.current().id == liveSpace.creatorId) {
                      LoadingDialog.close()
                      LiveBroadcastActivity.startOwnerBroadcast(liveSpace, parentSpace)
                   } else {
                      LiveBroadcastActivity.start(liveSpace, parentSpace)
                   }
                } else {
                   // The loading dialog closes before either join dialog opens, so the two never
                   // show at once.
                   LoadingDialog.close()
                   // The feature flag decides between the join-via-about-page dialog and the
                   // legacy join dialog.
                   if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
                      val spaceId0 = parentSpace.id
                      val spaceTitle0 = MNString.fromString(parentSpace.name)
                      val isAccessGated0 = parentSpace.isAccessGated
                      val isJoinable0 = parentSpace.isJoinable
                      val isNetwork0: Boolean
                      // Only a FlexSpace counts as a non-network. Any other type is treated as a
                      // Network. A type that is neither is logged as an error but still goes down
                      // the network path.
                      if (parentSpace is FlexSpace) {
                         isNetwork0 = false
                      } else {
                         if (parentSpace !is Network) {
                            Timber.e("Attempted to launch the about page of a space that is neither a FlexSpace nor a Network. Defaulting to Network About.")
                         }
                         isNetwork0 = true
                      }
                      // The about-page dialog gets the space's id, name, gating and joinability as
                      // separate values, plus two indexed callbacks for the dialog to call.
                      DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
                         spaceId0,
                         spaceTitle0,
                         isAccessGated0,
                         isJoinable0,
                         isNetwork0,
                         IndexedActionFunction(10),
                         IndexedAction(17)
                      )
                   } else {
                      // The legacy dialog gets the whole parent space, and the join callback keeps
                      // both the live space and the parent space together.
                      DialogUtil.legacyShowJoinOwningSpaceDialog(
                         parentSpace,
                         OwnerJoinCallback(
                            liveSpace,
                            parentSpace,
                            2
                         )
                      )
                   }
                }
                // Returns early. This has the same effect as leaving the when block, because no
                // code follows it.
                return
            }
            25 -> {
                // Passes the boolean on unchanged to the wrapped result consumer.
                val z0 = value as Boolean
                (target as IndexedResultConsumer).accept(z0)
            }
            12 -> {
                val button0 = value as LegacyButtonModel
                val sp0 = target as StrictPrivacyPopup
                // signOutStarted on the popup makes repeated taps start only one sign-out. The
                // flag is set before App.signOut is called, so a second tap during the request is
                // ignored.
                if (!sp0.signOutStarted) {
                   button0.markBusy()
                   sp0.signOutStarted = true
                   // The button and the popup both travel with the completion consumer, so the
                   // sign-out result can reach the busy button and the popup.
                   App.signOut(sp0, DispatchingConsumer(button0, sp0, 11))
                }
            }
            11 -> {
                val button1 = value as LegacyButtonModel
                val managementFragment = target as SpaceManagementFragment
                val space = managementFragment.space
                // The leave action is built here but runs only if the user taps the leave gutter
                // of the confirmation dialog. Cancel gets its own action.
                val leaveAction = SpaceLeaveAction(button1, managementFragment, 0)
                val dialogBuilder0 = SmallDialogBuilder()
                // The title is formatted with the space's name, taken from the fragment at the
                // time of the tap.
                dialogBuilder0.withTitle(MNString.fromStringRes(R.string.confirm_leave_space_title, space.name))
                dialogBuilder0.withSubtitle(MNString.fromStringRes(R.string.confirm_leave_space_flex))
                dialogBuilder0.withGutters(
                    ActionWithTitle(R.string.cancel, CallbackAction(19)),
                    ActionWithTitle(R.string.space_leave, leaveAction)
                )
                dialogBuilder0.show()
            }
            21 -> {
                val error2 = value as CommandError
                ((target as CommentPagerComponent).model as CommentPagerModel).markIdle()
                DialogUtil.showError(error2)
            }
            15 -> {
                // Progress arrives as a Double and toInt() drops the fraction toward zero, so 42.9
                // sets the bar to 42.
                val progress0 = value as Double
                (target as LiveBroadcastMediaSetupComposite).progressComponent.model.setCurrentProgress(progress0.toInt())
            }
            14 -> {
                val itemModel = value as GlobalLiveItemModel
                val liveItem = target as GlobalLiveItemComponent
                // The analytics event is logged before navigation. It records the live space id
                // and whether the preview was collapsed or expanded, read from the component's own
                // model rather than from the passed item model.
                ClickGlobalLivestreamPreviewEventModel(
                    liveItem.model.liveSpace.id,
                    if (liveItem.model.isCollapsed) ClickEvent.GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT else ClickEvent.GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT
                ).logEvent()
                LiveBroadcastActivity.start(liveItem.model.liveSpace)
            }
            13 -> {
                val collapsed = value as Boolean
                val gallery = target as GlobalLiveGalleryComponent
                val galleryModel = gallery.model
                // Marks every current item as changed, from 0 to itemCount, so each one rebinds in
                // the new collapsed or expanded state.
                gallery.componentAdapter.notifyItemRangeChanged(0, gallery.componentAdapter.itemCount)
                // Toggles the model before its height is read below, so the height matches the new
                // state.
                galleryModel.toggleCollapsed(collapsed)
                val rootView = gallery.recycler.rootView
                val height = galleryModel.height
                val viewContext = gallery.viewContext
                // The model gives the height as a value that must be resolved against the view's
                // context before it can be applied to the root view's layout params.
                rootView.setLayoutParamsHeight(height.get(viewContext))
            }
            3 -> {
                val button2 = value as NavigationButtonModel
                val tappedSubscription = target as PurchasedBundleData
                // Opens the product settings screen for the purchased bundle that this row stands
                // for. The tapped button itself is not used.
                FragmentNavigator.showFragment(SettingsProductsFragment.forBundle(tappedSubscription))
            }
            27 -> {
                val result1 = value as Boolean
                val fullScreenDialog = target as FullScreenContainerDialog
                // A false result dismisses the full-screen dialog and then turns further dismissal
                // off. A true result leaves the dialog open.
                if (!result1) {
                    fullScreenDialog.dismiss()
                    fullScreenDialog.enableDismiss(false)
                }
            }
            26 -> {
                val result0 = value as Boolean
                val baseDialog = target as BaseContainerDialog
                // Same as case 27, but the dialog is dismissed only if it is set to close on an
                // outside click. Otherwise a false result leaves it open.
                if (!result0 && baseDialog.dismissOnOutsideClick()) {
                    baseDialog.dismiss()
                    baseDialog.enableDismiss(false)
                }
            }
            0 -> {
                val button3 = value as NavigationButtonModel
                // The button is marked busy before the session sync starts. The sync callback
                // holds the button so it can react to the sync's result.
                button3.markBusy()
                val syncCallback = IndexedModelCallback(button3, 0)
                AppSession.synchronize(target as SettingsAccountFragment, syncCallback)
            }
            8 -> {
                val button4 = value as NavigationButtonModel
                button4.markBusy()
                // Upcoming-charge rows from case 7 land here. The plan info is looked up by the
                // charge's bundleId.
                val upcomingCharge = target as SubscriptionData
                val previousPaymentCallback = BillingLaunchCallback(button4, 4)
                PaymentController.launchPlanInfo(upcomingCharge.bundleId, previousPaymentCallback)
            }
            9 -> {
                val button5 = value as NavigationButtonModel
                button5.markBusy()
                // Same as case 8, but for the smaller bundle data. The plan is looked up by its
                // own id, and the billing callback uses a different index.
                val droppedSubscription = target as PurchasedBundleTinyData
                val fallback = BillingLaunchCallback(button5, 3)
                PaymentController.launchPlanInfo(droppedSubscription.id, fallback)
            }
            1 -> {
                val switchModel = value as SettingsSwitchModel
                // Changes the autoplay setting on the current user locally first. commitChanges
                // then sends it, with separate success and failure handlers.
                User.current().toggleGifAutoplay(switchModel.isToggled, true)
                // The same function object is shared by the success action and the failure
                // callback (case 2), so it runs whether the commit succeeds or fails.
                val onFinished = IndexedActionFunction(6)
                User.current().commitChanges(
                    MBApplication.getMainActivity(),
                    SwitchAction(
                        onFinished,
                        13
                    ),
                    IndexedCallback(
                        onFinished,
                        2
                    )
                )
            }
            2 -> {
                val error3 = value as CommandError
                (target as IndexedActionFunction).invoke()
                Timber.e("Failed to save user Gif Autoplay changes: " + error3.message)
            }
            4 -> {
                val title = value as SettingsSwitchModel
                // Follows the same local-change-then-commit pattern as case 1, for the private
                // chat setting, with its own success and failure handlers.
                User.current().togglePrivateChat(title.isToggled, true)
                User.current().commitChanges(
                    MBApplication.getMainActivity(),
                    CallbackAction(12),
                    SettingsActionConsumer(10)
                )
            }
            5 -> {
                val itemListData = value as ListData<*>
                val accountNotificationsFragment = target as SettingsNotificationsFragment
                // Each notification setting becomes one labeled switch with an empty secondary
                // title. Its toggle handler is bound to both the fragment and that single setting,
                // so every switch reports its own setting.
                for (item in itemListData.items) {
                    val notificationSetting = item as NotificationSettingsData
                    val label = notificationSetting.label
                    val title = ""
                    val notificationSetting1 = notificationSetting.value
                    val action = SwitchingBiConsumer(
                        accountNotificationsFragment,
                        notificationSetting,
                        11
                    )
                    accountNotificationsFragment.addLabeledSwitch(label, title, notificationSetting1, action)
                }
                // A view-all button is added only when the list says more items exist beyond this
                // page.
                if (itemListData.hasMoreItems()) {
                    accountNotificationsFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_notifications), null, null, SettingsActionConsumer(17))
                }
                // The spacer and the render run after all rows are added. Rows added after
                // renderAndPopulate would not be part of this render.
                accountNotificationsFragment.addSpacer()
                accountNotificationsFragment.renderAndPopulate()
            }
            18 -> {
                val count = value as Int
                // Passes the received count to the conversation detail fragment's static updater,
                // with the fragment given explicitly.
                PairConversationDetailFragment.updateCount(target as PairConversationDetailFragment, count)
            }
            22 -> {
                val gutter0 = value as TextGutterModel
                // Opens the quick-posts dialog for the space type taken from the tag. The tapped
                // gutter is not used.
                DialogHelper.showSpaceOnlyQuickPostsDialog((target as Tag).toSpaceType())
            }
            7 -> {
                val data = value as PaymentsSummaryData
                val paymentsSummaryFragment = target as SettingsPurchasesFragment
                // Clears the screen first, so delivering the summary again rebuilds the rows
                // instead of adding them a second time.
                paymentsSummaryFragment.reset()
                // Upcoming charges count only when their total is above zero. Imported
                // subscriptions need both the migration flag and a total above zero.
                val hasUpcomingCharges = data.upcomingCharges.totalCount > 0
                val hasImportedSubscriptions = Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PAYMENT_MIGRATIONS_ACKNOWLEDGMENT) && data.imported.totalCount > 0
                if (hasUpcomingCharges) {
                    // The price summary is taken from the first upcoming charge.
                    paymentsSummaryFragment.setPriceSummary(data.upcomingCharges.items.first())
                }
                // The fragment decides whether a past-due warning is needed and returns null when
                // it is not.
                val pastDueWarning = paymentsSummaryFragment.addPastDueSubscriptionWarningBoxIfNecessary(paymentsSummaryFragment)
                if (pastDueWarning != null) {
                    // The warning gets no top margin when the price summary sits above it.
                    // Otherwise it gets half the content padding.
                    pastDueWarning.withTopMargin(if (hasUpcomingCharges) 0 else paymentsSummaryFragment.resolveDimen(R.dimen.mn_content_padding_half))
                }
                if (hasImportedSubscriptions) {
                    paymentsSummaryFragment.addImportedBundlesWarningBox()
                }
                // The sections are built in a fixed order: upcoming charges, imported, active
                // subscriptions, installments, one-time, free, other, token-gated, pending, then
                // past subscriptions. Each section appears only if its total is above zero.
                if (hasUpcomingCharges) {
                    paymentsSummaryFragment.addSection(R.string.upcoming_charges)
                    for (charge in data.upcomingCharges.items) {
                        val model = ClickAnalyticsEventModel(ClickEvent.UPCOMING_CHARGES_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null)
                        // Each upcoming charge becomes a button that calls back into this class as
                        // case 8, which launches plan info for that charge. Past-due charges get a
                        // badge.
                        val addButton = paymentsSummaryFragment.addButton(PaymentUtils.getSubscriptionSettingsTitle(charge), null, if (charge.isPastDue) BadgeModel.createSettingsPastDueBadge() else null, IndexedCallback(charge, 8))
                        (addButton.model as NavigationButtonModel).clickAnalyticsEventModel = model
                        (addButton.model as NavigationButtonModel).titleMaxLines = 2
                        // The analytics model and the two-line title limit are set after the
                        // button is created. markDirty makes those changes part of the model's
                        // next render.
                        addButton.model.markDirty()
                    }
                    // A view-all button appears only when the server total is larger than the
                    // number of items loaded. For example, a total of 12 with 5 loaded adds the
                    // button, while 5 with 5 loaded does not. The same test guards every section
                    // below.
                    if (data.upcomingCharges.totalCount > data.upcomingCharges.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(26))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.UPCOMING_CHARGES_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (hasImportedSubscriptions) {
                    paymentsSummaryFragment.addSection(R.string.settings_section_imported)
                    // Imported rows are added without an analytics model, unlike the rows in the
                    // sections after them.
                    for (bundleData in data.imported.items) {
                        paymentsSummaryFragment.addBundleRow(bundleData, null)
                    }
                    if (data.imported.totalCount > data.imported.items.size) {
                        // The view-all button for imported subscriptions also has no click
                        // analytics attached.
                        paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(27))
                    }
                }
                if (data.subscriptions.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.active_subscriptions)
                    for (subscription in data.subscriptions.items) {
                        paymentsSummaryFragment.addBundleRow(subscription, ClickAnalyticsEventModel(ClickEvent.ACTIVE_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.subscriptions.totalCount > data.subscriptions.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(28))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.ACTIVE_SUBSCRIPTIONS_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.installments.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.installment_purchases)
                    for (plan in data.installments.items) {
                        paymentsSummaryFragment.addBundleRow(plan, ClickAnalyticsEventModel(ClickEvent.INSTALLMENT_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.installments.totalCount > data.installments.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(29))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.INSTALLMENT_PURCHASES_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.purchases.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.one_time_purchases)
                    for (purchase in data.purchases.items) {
                        paymentsSummaryFragment.addBundleRow(purchase, ClickAnalyticsEventModel(ClickEvent.ONE_TIME_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.purchases.totalCount > data.purchases.items.size) {
                        // The one-time, free, other and token-gated view-all buttons use indexed
                        // actions 0 to 3. The pending and past-subscription buttons use settings
                        // action consumers.
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, IndexedAction(0))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.ONE_TIME_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.free.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.free_purchases)
                    for (purchase in data.free.items) {
                        paymentsSummaryFragment.addBundleRow(purchase, ClickAnalyticsEventModel(ClickEvent.FREE_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.free.totalCount > data.free.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, IndexedAction(1))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.FREE_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.other.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.other_purchases)
                    for (purchase in data.other.items) {
                        paymentsSummaryFragment.addBundleRow(purchase, ClickAnalyticsEventModel(ClickEvent.OTHER_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.other.totalCount > data.other.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, IndexedAction(2))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.OTHER_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.tokenGated.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.token_gated_purchases)
                    for (purchase in data.tokenGated.items) {
                        paymentsSummaryFragment.addBundleRow(purchase, ClickAnalyticsEventModel(ClickEvent.TOKEN_GATED_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.tokenGated.totalCount > data.tokenGated.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, IndexedAction(3))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.TOKEN_GATED_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.pending.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.pending_bundle_purchases)
                    for (purchase in data.pending.items) {
                        paymentsSummaryFragment.addBundleRow(purchase, ClickAnalyticsEventModel(ClickEvent.PENDING_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.pending.totalCount > data.pending.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(23))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.PENDING_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                if (data.pastSubscriptions.totalCount > 0) {
                    paymentsSummaryFragment.addSection(R.string.past_subscriptions)
                    for (subscription in data.pastSubscriptions.items) {
                        paymentsSummaryFragment.addBundleRow(subscription, ClickAnalyticsEventModel(ClickEvent.PAST_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM, null, null, ObjectType.BUTTON, null, null, null))
                    }
                    if (data.pastSubscriptions.totalCount > data.pastSubscriptions.items.size) {
                        val action = paymentsSummaryFragment.addButton(MNString.fromStringRes(R.string.settings_view_all_purchases), null, null, SettingsActionConsumer(24))
                        action.model.clickAnalyticsEventModel = ClickAnalyticsEventModel(ClickEvent.PAST_SUBSCRIPTIONS_VIEW_MORE_BUTTON, null, null, ObjectType.BUTTON, null, null, null)
                    }
                }
                // As in case 5, the spacer and the render come last, after every section has been
                // added.
                paymentsSummaryFragment.addSpacer()
                paymentsSummaryFragment.renderAndPopulate()
            }
            6 -> {
                val button0 = value as NavigationButtonModel
                val invoice = target as InvoiceData
                Timber.d("Opening Invoice...")
                val link = invoice.link
                // Opens the invoice's link in the browser. The tapped button is not used.
                AppUtil.launchBrowser(link)
            }
            16 -> {
                val error1 = value as CommandError
                val mentionMemberAdapter = target as MentionMemberAdapter
                Timber.d("Failed to query for members: %s", error1.message)
                // Logs the failed member query and passes the same error to the adapter so it can
                // handle the failure itself.
                mentionMemberAdapter.onFetchFail(error1)
            }
            23 -> {
                (target as CodeConsumer).accept(value as String)
            }
            24 -> {
                val gutter0 = value as TextGutterModel
                (target as SavedPostsFragment).feedComponent.scrollToTop()
            }
            20 -> {
                val gutter0 = value as TextGutterModel
                val feedFragment = target as GlobalFeedFragment
                // canScrollVertically(-1) is true when the feed can still scroll up. In that case
                // the tap scrolls to the top. If the feed is already at the top, the tap opens the
                // about popup for the feed's primary space instead.
                if (feedFragment.feedComponent.canScrollVertically(-1)) {
                    feedFragment.feedComponent.scrollToTop()
                } else {
                    ContentController.selectSpaceForAboutPopup(feedFragment.primarySpaceContext).go()
                }
            }
            10 -> {
                val settingsButton = value as ButtonModel
                Timber.d("Sign Out Clicked")
                // A dark loading dialog covers the screen while the sign-out request runs. Indexed
                // action 5 is given to the sign-out call to run when it finishes.
                LoadingDialog.showDark()
                App.signOut(target as SettingsRootFragment, IndexedAction(5))
            }
            19 -> {
                val error0 = value as CommandError
                Timber.d("Could not refresh the space data")
                (target as SwitchAction).run()
            }
            28 -> {
                val button6 = value as LegacyButtonModel
                (target as SmallDialogFragment).containerHost.dismissHost()
            }
            else -> {
                val e = value as CommandError
                Timber.w("Failed loading welcome posts")
                (target as ContainerComponent).model.gone()
            }
        }
    }
}
