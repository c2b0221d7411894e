package app.ui.callbacks

import app.session.SessionAction
import app.drilldown.DrilldownItemContent
import app.comments.CommentReactionsCallback
import app.lists.ItemKeySelector
import app.boot.callbacks.SessionSignInAction
import app.dispatch3.ActionDispatcher
import app.onboarding2.ChooserAction
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.facebook.login.LoginResult
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Event
import com.syrino.android.extensions.empty
import com.syrino.android.features.chat.compose.models.CommentUsersReactionsPageableModel
import com.syrino.android.features.chat.compose.models.MessageUsersReactionsPageableModel
import com.syrino.android.features.chat.compose.models.PostUsersReactionsPageableModel
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderComponent
import com.syrino.android.features.feed.components.spaceheader.SpaceHeaderModel
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.features.gamification.managers.GiftTransactionsPageableModel
import com.syrino.android.features.gamification.screens.GiftTransactionsFragment
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.reactions.data.Emoji
import com.syrino.android.features.reactions.data.UsersReactionsData
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.components.semantics.semanticBackgroundColor
import com.syrino.android.ui.components.semantics.semanticTextColor
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.overlays.BaseOverlay
import com.syrino.android.ui.overlays.tips.TipTarget
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.utils.KeyboardHandler
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.DualStackedAvatarView
import kotlin.Pair
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is chosen by [selector].
 */
class SwitchLambda(
    val receiver: Any?,
    val extra: Any?,
    val selector: Int,
) : (Any?) -> Any? {

    /**
     * Keeps the argument order callers use but stores the list as receiver, so selector 0 finds it
     * there.
     */
    constructor(extra: Any?, list: List<*>, selector: Int) : this(list, extra, selector)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1, receiver and extra to fixed types, so passing the wrong kind for a
        // selector throws ClassCastException. Any selector outside 0 to 28 falls into the last
        // branch.
        return when (selector) {
            0 -> {
                val scope = p1 as LazyListScope
                val list = receiver as List<*>
                val model = extra as StreakCalendarModel
                scope.items(
                    list.size,
                    key = ListItemMapper(list, 0) as (Int) -> Any,
                    itemContent = composableLambdaInstance(-771252708, true, StreakCalendarItemContent(list, model))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                // Most branches return Unit. Selectors 17 and 18 return a new Indicators, and 27
                // returns the created view.
                Unit
            }

            1 -> {
                // Insets are null while the view is detached, and then nothing happens. The
                // consumer fires only when the IME state differs from the shared flag, so repeated
                // reports of the same state are dropped.
                val imeVisible = ViewCompat.getRootWindowInsets(receiver as View)?.isVisible(WindowInsetsCompat.Type.ime())
                if (imeVisible != null && imeVisible != KeyboardHandler.isKeyboardVisible) {
                    // The flag is updated before the consumer runs, so a report raised from inside
                    // the consumer sees the new state and is ignored.
                    KeyboardHandler.isKeyboardVisible = imeVisible
                    (extra as MNConsumer<Boolean>).accept(imeVisible)
                }
                Unit
            }

            2 -> {
                val view = p1 as DualStackedAvatarView
                val component = receiver as SpaceHeaderComponent
                val spaceUrl = extra as String
                // The left avatar is blank when spaceUrl is empty and the space is a Network.
                // Otherwise it shows the current network's avatar.
                if ((component.model as SpaceHeaderModel).isLeftAvatarVisible) {
                    val leftUrl =
                        if (spaceUrl.isEmpty() && (component.model as SpaceHeaderModel).space is Network) {
                            String.empty()
                        } else {
                            Network.current().getAvatarUrl(component.viewContext)
                        }
                    view.setLeftImageUrl(leftUrl)
                    view.setLeftImageShape(SingleAvatarShape.SQUARE)
                } else {
                    view.setLeftImageUrl(String.empty())
                }
                // The right avatar comes from the space only when spaceUrl is empty. For example,
                // an empty spaceUrl with a Network space gives a blank left image and the space
                // avatar on the right.
                val localUrl =
                    if (spaceUrl.isEmpty()) {
                        (component.model as SpaceHeaderModel).space.avatarUrl.get(view.context)
                    } else {
                        String.empty()
                    }
                view.setRightImageUrl(localUrl)
                view.setRightImageShape(SingleAvatarShape.SQUARE)
                Unit
            }

            3 -> {
                val scope = p1 as LazyListScope
                val items =
                    (receiver as DrilldownSelectionModel).selectedItems as SnapshotStateList<DrilldownRendererData>
                // Adds one lazy item per selected entry. An empty selection adds nothing.
                for (data in items) {
                    val function = extra as Function3<*, *, *, *>
                    scope.item(
                        content = composableLambdaInstance(1185215738, true, DrilldownItemContent(function, data, 1))
                            as @Composable LazyItemScope.() -> Unit,
                    )
                }
                Unit
            }

            4 -> {
                val debouncer = receiver as MNDebouncer
                // pending is set before the action runs, so calls made while it is true, including
                // calls from within the action itself, are skipped.
                if (!debouncer.pending) {
                    debouncer.pending = true
                    (extra as Function1<Any?, Any?>).invoke(p1)
                    debouncer.unlockAfterDelay()
                }
                Unit
            }

            5 -> {
                val selectedEmoji = p1 as String
                val component = extra as CommentComponent
                val comment = component.model.comment
                val reactions = receiver as List<String>
                // Reactions are updated on the comment first, then the component is refreshed from
                // the model's reactions.
                comment.updateReactions(selectedEmoji, reactions, CommentReactionsCallback(component, reactions, 1))
                component.refreshReactions((component.model as CommentModel).reactions, reactions)
                Unit
            }

            6 -> {
                val castResult1: CommandError = p1 as CommandError
                val castResult2: SmallDialogScope = receiver as SmallDialogScope
                val local4 = extra as MutableState<Boolean>
                // The flag is cleared and the dialog dismissed before the error dialog is shown.
                local4.value = false
                castResult2.dismiss()
                DialogUtil.showError(castResult1)
                Unit
            }

            7 -> {
                val scope = p1 as LazyListScope
                val model = receiver as GiftTransactionsPageableModel
                // The empty-state content comes before the rows. With an empty source the items
                // call adds no rows.
                if (model.isSourceEmpty()) {
                    (extra as Function1<LazyListScope, Unit>)(scope)
                }
                val transactions: List<GiftTransactionData> = model.items
                scope.items(transactions, key = ItemKeySelector(15) as (GiftTransactionData) -> Any) { transaction ->
                    GiftTransactionsFragment.GiftTransactionItem(transaction)
                }
                Unit
            }

            8 -> {
                (receiver as Function1<GiftDefinitionData, Unit>).invoke(extra as GiftDefinitionData)
                Unit
            }

            9 -> {
                val pageResult: PageLoadResult = p1 as PageLoadResult
                val localExtra = extra as MNConsumer<CommandError?>
                val localReceiver = receiver as MNAction

                // NoOp and Success both run the same action. Error hands its error to the
                // consumer. Any other subtype throws, so a new result type must be handled here.
                if (pageResult == PageLoadResult.NoOp) {
                    localReceiver.run()
                } else if (pageResult is PageLoadResult.Error) {
                    localExtra.accept(pageResult.error)
                } else if (pageResult !is PageLoadResult.Success) {
                    throw NoWhenBranchMatchedException()
                } else {
                    localReceiver.run()
                }
                Unit
            }

            10 -> {
                val didAuth = p1 as Boolean
                val localAction = receiver as ActionDispatcher
                val localExtra = extra as MNConsumer<AppSessionResult>
                // When sign-in succeeded, the early return leaves invoke right after the action
                // runs, so the consumer is never called. It only ever receives the cancelled
                // result.
                val result = if (didAuth) {
                    localAction.invoke()
                    return Unit
                } else {
                    AppSessionResult.cancelled()
                }
                localExtra.accept(result)
            }

            11 -> {
                // Same flow as selector 10: the consumer is reached only when didAuth is false.
                val didAuth = p1 as Boolean
                val sessionAction = receiver as SessionSignInAction
                val sessionConsumer = extra as MNConsumer<AppSessionResult?>
                val result = if (didAuth) {
                    sessionAction.invoke()
                    return Unit
                } else {
                    AppSessionResult.cancelled()
                }
                sessionConsumer.accept(result)
            }

            12 -> {
                // Same split as selector 10, but the cancel path calls a plain function instead of
                // an MNConsumer.
                when (p1 as Boolean) {
                    true -> (receiver as SessionAction).invoke()
                    false -> (extra as Function1<AppSessionResult, Unit>).invoke(AppSessionResult.cancelled())
                }
                Unit
            }

            13 -> {
                // Same flow as selector 11.
                val didAuth = p1 as Boolean
                val sessionAction = receiver as SessionSignInAction
                val sessionConsumer = extra as MNConsumer<AppSessionResult?>
                val result = if (didAuth) {
                    sessionAction.invoke()
                    return Unit
                } else {
                    AppSessionResult.cancelled()
                }
                sessionConsumer.accept(result)
            }

            14 -> {
                val loginResult = p1 as LoginResult
                val extraValue = extra
                // Only a fixed message is logged; the access token is not.
                Timber.d("Facebook Authorization Successful")
                val credentials = receiver as ExternalUserCredentials
                // Email, password and other external credentials are cleared first, so the
                // Facebook token is the only credential left set.
                credentials.clearEmail()
                credentials.clearPassword()
                credentials.clearExternalCredentials()
                credentials.setFacebookCredential(loginResult.accessToken.token)
                MNCallback.safeInvoke(extraValue as MNAction)
                Unit
            }

            15 -> {
                val emoji = p1 as Emoji
                val localExtra = extra as MutableState<Pair<Boolean, IntOffset>>
                val localReceiver = receiver as Function1<String, Unit>
                localReceiver.invoke(emoji.char)
                // After the character is delivered, the picker state is reset to hidden at a zero
                // offset.
                localExtra.value = Pair(false, IntOffset.Zero)
                Unit
            }

            16 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.testTag = "Button Component"
                semantics.semanticBackgroundColor = receiver as String
                semantics.semanticTextColor = extra as String
                Unit
            }

            17 -> {
                val indicators = p1 as Indicators
                val updatedIndicators = extra as IndicatorData
                // Returns a new Indicators and leaves the input unchanged. topFeedIds come from
                // receiver, and newMessageCount takes the unread message count.
                indicators.copy(
                    lastSeenFeedIds = updatedIndicators.lastSeenFeedIds,
                    topFeedIds = receiver as List<String>,
                    hasNewEvents = updatedIndicators.hasNewEvents,
                    hasNewCoursework = updatedIndicators.hasNewCoursework,
                    newMessageCount = updatedIndicators.unreadMessageCount,
                )
            }

            18 -> {
                val indicators = p1 as Indicators
                // A null receiver or extra keeps the existing lastSeenFeedIds or topFeedIds.
                val lastSeenFeedIds = receiver as List<String>?
                indicators.copy(
                    lastSeenFeedIds = lastSeenFeedIds ?: indicators.lastSeenFeedIds,
                    topFeedIds = extra as List<String>? ?: indicators.topFeedIds,
                )
            }

            19 -> {
                (p1 as BadgeView).setTitle((receiver as PostData).getSpaceTag().getName().get(extra as SearchResultArticleComponent))
                Unit
            }

            20 -> {
                (p1 as BadgeView).setTitle((receiver as Event).getSpaceTag().getName().get(extra as SearchResultEventComponent))
                Unit
            }

            21 -> {
                (p1 as BadgeView).setTitle((receiver as PostData).getSpaceTag().getName().get(extra as SearchResultPollComponent))
                Unit
            }

            22 -> {
                (p1 as BadgeView).setTitle((receiver as PostData).getSpaceTag().getName().get(extra as SearchResultSimplePostComponent))
                Unit
            }

            23 -> {
                (p1 as BadgeView).setTitle((receiver as PostData).getSpaceTag().getName().get(extra as SearchResultSpacePageComponent))
                Unit
            }

            24 -> {
                val listData = p1 as ListData<*>
                val model = receiver as CommentUsersReactionsPageableModel
                val deferred = extra as CompletableDeferred<PageLoadResult.Success>
                // Appends the page's items, then advances the page counter. For example, 20 items
                // with more available completes with Success(20, true).
                model.items.addAll(listData.items as Collection<UsersReactionsData>)
                // complete has no effect if the deferred was already completed, but the items and
                // page are still updated.
                model.page++
                deferred.complete(
                    PageLoadResult.Success(
                        listData.items.size,
                        listData.hasMoreItems(),
                    )
                )
                Unit
            }

            25 -> {
                val listData = p1 as ListData<*>
                val model = receiver as MessageUsersReactionsPageableModel
                val deferred = extra as CompletableDeferred<PageLoadResult.Success>
                // Same paging steps as selector 24, for message reactions.
                model.items.addAll(listData.items as Collection<UsersReactionsData>)
                model.page++
                deferred.complete(
                    PageLoadResult.Success(
                        listData.items.size,
                        listData.hasMoreItems(),
                    )
                )
                Unit
            }

            26 -> {
                val listData = p1 as ListData<*>
                val model = receiver as PostUsersReactionsPageableModel
                val deferred = extra as CompletableDeferred<PageLoadResult.Success>
                // Same paging steps as selector 24, for post reactions.
                model.items.addAll(listData.items as Collection<UsersReactionsData>)
                model.page++
                deferred.complete(
                    PageLoadResult.Success(
                        listData.items.size,
                        listData.hasMoreItems(),
                    )
                )
                Unit
            }

            27 -> {
                val container = FragmentContainerView(p1 as Context)
                val tab = receiver as BottomNavigationTab
                // The container takes the tab id before the transaction, so replace targets this
                // view. The container itself is the return value.
                container.id = tab.tabId
                (extra as FragmentManager).beginTransaction()
                    .replace(container.id, tab.fragmentCreator.invoke())
                    .commit()
                container
            }

            28 -> {
                val coords = p1 as LayoutCoordinates
                val tab = receiver as BottomNavigationTab
                val resId = tab.pendingTipStringResId
                // The tip is shown only when a string is pending and no overlay is visible. If an
                // overlay is showing, the string stays pending for a later layout pass.
                if (resId != null) {
                    val intValue = resId.toInt()
                    if (!BaseOverlay.isShowing()) {
                        val tipString = MNString.fromStringRes(intValue)
                        val offset = coords.positionInRoot()
                        val left = offset.x.toInt()
                        val top = offset.y.toInt()
                        // The bounds come from root position plus size. For example, position (10,
                        // 20) with size 100x40 gives Rect(10, 20, 110, 60).
                        val right = offset.x.toInt() + coords.size.width
                        val bottom = offset.y.toInt() + coords.size.height
                        val targetRect = Rect(left, top, right, bottom)
                        val tipBuilder = TipWithButton.create(tipString, TipTarget.fromRect(extra as Context, targetRect))
                        tipBuilder.show()
                        // Cleared after showing, so each pending tip appears once.
                        tab.pendingTipStringResId = null
                    }
                }
                Unit
            }

            else -> {
                // Only checks that p1 is a CommandError; its value is not used.
                p1 as CommandError
                (receiver as MainContainerFragment).resetToRoot(
                    extra as SubscriptionHandler, false, ChooserAction(24) as () -> Unit
                )
                Unit
            }
        }
    }
}
