/*
 * Maps an integer case number to one deferred action over a single untyped target, so one
 * function-object class can stand in for many different lambdas. The caller fixes target and
 * caseId at construction, and each invoke runs the matching when branch. Cases 0–9, 11–21, 23–24,
 * 28 and every unmatched number cast target to a component and bind a generated view binding to
 * its root view. Cases 10, 25 and 26 build factory or state objects, while 22 and 27 perform side
 * effects and return Unit. The target's runtime type must match the case, since every branch casts
 * it unchecked.
 */
package app.dispatch5

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainTab
import com.syrino.android.databinding.ComponentAmbassadorSummaryBinding
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.databinding.ComponentChatFileBinding
import com.syrino.android.databinding.ComponentChatLinkBinding
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.databinding.ComponentChatThumbnailBinding
import com.syrino.android.databinding.ComponentChatTypingBinding
import com.syrino.android.databinding.ComponentClipboardFieldBinding
import com.syrino.android.databinding.ComponentComposerBarDisabledBinding
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.databinding.ComponentSearchInitialStateHeaderBinding
import com.syrino.android.databinding.ComponentSearchResultAppLinkBinding
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.databinding.ComponentSearchResultCommentBinding
import com.syrino.android.databinding.ComponentSearchResultEventBinding
import com.syrino.android.databinding.ComponentSearchResultFlexSpaceBinding
import com.syrino.android.databinding.ComponentSearchResultMemberBinding
import com.syrino.android.databinding.ComponentSearchResultPollBinding
import com.syrino.android.databinding.ComponentSearchResultSimplePostBinding
import com.syrino.android.databinding.ComponentStartNewChatBinding
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.features.chat.compose.models.UserReactionsDialogModel
import com.syrino.android.features.chat.compose.screens.UsersReactionsDialog
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.invite.components.AmbassadorSummaryComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.search.components.SearchInitialStateHeaderComponent
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSegmentComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState

/**
 * Runs one of several deferred actions on [target], chosen by [caseId]: most cases
 * bind a component's root view, the others build factories or perform navigation.
 */
class DispatchingInvoker(
    val target: Any,
    val caseId: Int
) : () -> Any? {
    /**
     * Nothing is cached, so every call repeats the work: a binding case binds again, and case 22
     * opens the members screen and logs again. A target whose runtime type does not match the
     * branch fails with a ClassCastException rather than returning null.
     */
    override fun invoke(): Any? = when (caseId) {
        // Case 0 shows the binding pattern: cast target to the component, take its rootView, and
        // return the binding's static bind result typed as Any?.
        0 -> ComponentComposerBarDisabledBinding.bind((target as ComposerBarDisabledComponent).rootView)
        1 -> ComponentChatAttributionBinding.bind((target as ChatAttributionComponent).rootView)
        2 -> ComponentChatSeparatorBinding.bind((target as ChatSeparatorComponent).rootView)
        3 -> ComponentChatTypingBinding.bind((target as ChatTypingComponent).rootView)
        4 -> ComponentHashtagListItemBinding.bind((target as HashtagListItemComponent).rootView)
        // A ChatEmojiComponent uses the chat text layout, so case 5 and case 8 both yield a
        // ComponentChatTextBinding, only from different component types.
        5 -> ComponentChatTextBinding.bind((target as ChatEmojiComponent).rootView)
        6 -> ComponentChatFileBinding.bind((target as ChatFileComponent).rootView)
        7 -> ComponentChatLinkBinding.bind((target as ChatLinkComponent).rootView)
        8 -> ComponentChatTextBinding.bind((target as ChatTextComponent).rootView)
        9 -> ComponentChatThumbnailBinding.bind((target as ChatThumbnailComponent).rootView)
        10 -> {
            // The space comes from the fragment's arguments under the key "space", with
            // OwnableSpace.EMPTY passed as the fallback value.
            val space: OwnableSpace = (target as HashtabFragment).getArgumentSafe("space", OwnableSpace.EMPTY)
            // A fresh HashtagsServiceImpl and use case are built on each call, so factories from
            // separate invocations share no service instance.
            HashtabModel.Factory(space, GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl()))
        }
        11 -> ComponentStartNewChatBinding.bind((target as StartNewChatComponent).rootView)
        12 -> ComponentSearchInitialStateHeaderBinding.bind((target as SearchInitialStateHeaderComponent).rootView)
        13 -> ComponentSearchResultAppLinkBinding.bind((target as SearchResultAppLinkComponent).rootView)
        14 -> ComponentSearchResultArticleBinding.bind((target as SearchResultArticleComponent).rootView)
        15 -> ComponentSearchResultCommentBinding.bind((target as SearchResultCommentComponent).rootView)
        16 -> ComponentSearchResultEventBinding.bind((target as SearchResultEventComponent).rootView)
        // Event pages, like article results in case 14 and space pages in case 24, bind the
        // article search result layout.
        17 -> ComponentSearchResultArticleBinding.bind((target as SearchResultEventPageComponent).rootView)
        18 -> ComponentSearchResultFlexSpaceBinding.bind((target as SearchResultFlexSpaceComponent).rootView)
        19 -> ComponentSearchResultMemberBinding.bind((target as SearchResultMemberComponent).rootView)
        20 -> ComponentSearchResultPollBinding.bind((target as SearchResultPollComponent).rootView)
        // The segment result binds its root to the generic ComposeViewLayoutBinding rather than to
        // a dedicated search result layout.
        21 -> ComposeViewLayoutBinding.bind((target as SearchResultSegmentComponent).rootView)
        22 -> {
            // Here target is the Segment data object itself, not a component as in the binding
            // cases.
            val segment = target as Segment
            // The members screen is created for the current network and shown before the analytics
            // check runs, so the screen opens whether or not the click is tracked.
            SpaceMembersFragment.create(
                Network.current(),
                segment,
                true
            ).show()
            // A null responseType skips the event, as does any response type that is not a custom
            // field segment.
            val responseType = segment.responseType
            // Only custom field segments opened from search are tracked
            if (responseType != null && responseType.isCustomFieldSegment()) {
                // The segment's id is sent as a string object id, with object type SPACE.
                ClickAnalyticsEventModel(
                    ClickEvent.CUSTOM_FIELD_SEGMENT_FROM_SEARCH,
                    objectType = ObjectType.SPACE,
                    objectId = segment.id.toString()
                ).logEvent()
            }
            // Case 22 only acts, so it returns Unit and callers get no meaningful value back.
            Unit
        }
        23 -> ComponentSearchResultSimplePostBinding.bind((target as SearchResultSimplePostComponent).rootView)
        24 -> ComponentSearchResultArticleBinding.bind((target as SearchResultSpacePageComponent).rootView)
        // Each call wraps the given CollapsingToolbarState in a new CollapsingToolbarLayoutState.
        25 -> CollapsingToolbarLayoutState(target as CollapsingToolbarState)
        // target is cast twice to read the dialog's title and pageable model, which are passed to
        // the factory in that order.
        26 -> UserReactionsDialogModel.Factory((target as UsersReactionsDialog).title, (target as UsersReactionsDialog).pageableModel)
        // Comparing with true turns a null main fragment into false: when getMainFragment()
        // returns null, homeNavVisible is set to false rather than left unchanged.
        27 -> {
            (target as MainTab).homeNavVisible = FragmentNavigator.getMainFragment()?.isHomeNavVisible() == true
            Unit
        }
        // Case 28 is the last explicit number; any other value, such as 29 or -1, falls through to
        // the clipboard field binding below.
        28 -> ComponentAmbassadorSummaryBinding.bind((target as AmbassadorSummaryComponent).rootView)
        else -> ComponentClipboardFieldBinding.bind((target as ClipboardFieldComponent).rootView)
    }
}
