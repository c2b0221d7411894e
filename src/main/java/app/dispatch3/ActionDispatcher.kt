/*
 * Wraps a target, an argument and an integer kind into a no-argument function object, so one class
 * can stand in for many small callbacks. Calling invoke casts target and argument to the types its
 * kind expects and runs that branch. The branches cover navigation commands and side effects on
 * the drawer view model, chat conversation updates, profile edits, dialogs and tab selection.
 * Kinds 3 and 22 return a new object, and kinds 25 to 28 return whatever their Conversation
 * handler returns; all other kinds return Unit. If the kind does not match the stored objects, the
 * cast fails with a ClassCastException when invoke runs, not at construction.
 */
package app.dispatch3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.adapters.PostCardInstanceAction
import app.compose.screens.ProfileEditCallback
import app.consumers.SwitchingBiConsumer
import auth.UserTokenCallback
import chat.EmojiReactionCallback
import drawer.pages.compose.DrawerActionLambda
import profile.ProfileEditAction
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.viewpager.TabLayoutModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.commands.NavigateToCreateFlexSpace
import com.syrino.android.app.navigation.commands.NavigateToDiscovery
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.managers.GiftTransactionsPageableModel
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownComponentAdapter
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Generic small-receiver dispatcher, dispatches by kind to a per-class body.
class ActionDispatcher(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : () -> Any? {

    // The id is not used; this form always dispatches to the create-flex-space action.
    constructor(model: NavigationDrawerViewModel, collection: FlexSpaceCollection, id: Long) :
        this(model, collection, kind = 15)

    /**
     * Nothing checks kind when the object is built, so whoever creates it must pair target and
     * argument with the types that branch casts to. Any kind not listed, meaning anything outside
     * 0 to 28, falls to the final branch, which passes a bottom-navigation tab to target as a
     * function.
     */
    override fun invoke(): Any? {
        when (kind) {

            // For kind 11, target is the realtime invite-request update and argument is the
            // onboarding model. Only the exact lowercase statuses "approved" and "rejected" reach
            // the model; any other status is only logged as a warning.
            11 -> {
                val inviteRequest = target as InviteRequestUpdateData
                val model = argument as BaseExternalOnboardingComponentFragmentModel
                when {
                    inviteRequest.status == "approved" -> {
                        Timber.d("Invite Request Realtime Update: Approved!")
                        model.onInviteRequestAccepted(inviteRequest)
                    }
                    inviteRequest.status == "rejected" -> {
                        Timber.d("Invite Request Realtime Update: Rejected!")
                        model.onInviteRequestRejected()
                    }
                    else -> Timber.w("Unexpected Realtime Status for Invite Request: ${inviteRequest.status}")
                }
                return Unit
            }

            // For kind 12, the new user token and the whole user data are handed to the token
            // callback through MNCallback.safeInvoke rather than by calling it directly.
            12 -> {
                val userData = argument as UserData
                MNCallback.safeInvoke(target as UserTokenCallback, userData.newUserToken, userData)
                return Unit
            }

            // For kind 13, argument is the subscription handler passed to inputText.get to read
            // the current email text.
            13 -> {
                val model = target as ExternalSignUpFragmentModel
                // Set mail
                model.mail = model.emailModel.inputText.get(argument as SubscriptionHandler)
                // Validation runs after mail is assigned so that it checks the new value.
                model.validate(null)
                return Unit
            }

            // For kind 14, target is a function of the quick-create item type, and argument is
            // passed straight to it.
            14 -> {
                (target as ((QuickCreateItemType) -> Unit)).invoke(argument as QuickCreateItemType)
                return Unit
            }

            // Kind 15 is the form built by the secondary constructor. The DrawerActionLambda of
            // kind 23 is given to the navigation command as its follow-up action.
            15 -> {
                val model = target as NavigationDrawerViewModel
                model.navigate(NavigateToCreateFlexSpace(argument as FlexSpaceCollection, DrawerActionLambda(model, 23)))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            16 -> {
                val model = target as NavigationDrawerViewModel
                // Unlike the navigation kinds, kind 16 writes the side-effect state directly,
                // carrying the link URL and a DrawerActionLambda of kind 24.
                model.sideEffect.value = SideEffect.ShowCustomLink((argument as CustomLinkData).url, DrawerActionLambda(model, 24))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            17 -> {
                // Kinds 17, 19, 20 and 21 share one shape: they read the feature's parentId, then
                // navigate with a command that carries a DrawerActionLambda. Each destination uses
                // its own lambda kind: 25 for discovery, 12 for events, 14 for feed and 22 for
                // members.
                val parentId = (argument as Discovery<*>).parentId
                val model = target as NavigationDrawerViewModel
                model.navigate(NavigateToDiscovery(parentId, DrawerActionLambda(model, 25)))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            // For kind 18, target is the side effect to publish and may be null, and argument is
            // the view model. A null target clears the current side effect.
            18 -> {
                val sideEffect = target as SideEffect?
                val model = argument as NavigationDrawerViewModel
                if (sideEffect != null) {
                    model.sideEffect.update { sideEffect }
                } else {
                    model.sideEffect.update { null }
                }
                return Unit
            }

            19 -> {
                val parentId = (argument as Event<*>).parentId
                val model = target as NavigationDrawerViewModel
                model.navigate(NavigateToEvents(parentId, onSuccess = DrawerActionLambda(model, 12)))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            20 -> {
                val parentId = (argument as Feed<*>).parentId
                val model = target as NavigationDrawerViewModel
                // The feed command gets null for its three middle parameters, so only the parent
                // id and the completion lambda are set.
                model.navigate(NavigateToFeed(parentId, null, null, null, DrawerActionLambda(model, 14)))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            21 -> {
                val parentId = (argument as MemberList<*>).parentId
                val model = target as NavigationDrawerViewModel
                // The members-directory command gets null for its middle parameter.
                model.navigate(NavigateToMembersDirectory(parentId, null, DrawerActionLambda(model, 22)))
                val _analyticsType = ObjectType.MEMBER_FUNNEL
                return Unit
            }

            // Kind 22 returns a new HighlightedHashtags source. It pages by the configured
            // highlighted-hashtag page size and uses target as its use case.
            22 -> {
                return HighlightedHashtags(
                    PagePaginator(AppConfig.highlightedHashtagPageSize),
                    target as GetHighlightedHashtagsUseCase)
                    .apply {
                        // The space id is set inside apply, so the returned object already carries
                        // it.
                        spaceId = (argument as HashtabModel).space.id
                    }
            }

            // Kind 23 opens an emoji picker whose reaction callback is bound to this conversation
            // and message, with callback kind 1.
            23 -> {
                val conversation = target as Conversation
                EmojiPickerDialog(EmojiReactionCallback(conversation, argument as ChatMessageData, 1)).show()
                return Unit
            }

            // For kind 24, the callback in target may be null, and then nothing happens. Otherwise
            // it receives the user id of the message's author.
            24 -> {
                (target as ((Long) -> Unit)?)?.invoke((argument as ChatMessageData).user.id)
                return Unit
            }

            // Kinds 25 to 28 delegate to handlers on Conversation and return their result. Kind 26
            // is the exception in argument order: reply data is the target and the conversation is
            // the argument.
            25 -> {
                return Conversation.onTypingEvent(target as Conversation, argument as TypingEventData)
            }

            26 -> {
                return Conversation.onReplyUpdated(target as ChatMessageReplyData, argument as Conversation)
            }

            27 -> {
                return Conversation.onChatRemoved(target as Conversation, argument as ChatRemovedData)
            }

            28 -> {
                return Conversation.onMessagePayload(target as Conversation, argument as ChatMessagePayload)
            }

            // For kind 0, the loaded person is pushed into the profile model.
            0 -> {
                (target as YourProfileFragmentModel).updatePerson(argument as Person)
                return Unit
            }

            1 -> {
                Timber.d("Share Comment Selected...")
                // For kind 1, target must be a Context, because the share confirmation dialog is
                // shown from it.
                DialogUtil.showShareConfirmationDialog(target as Context, argument as Comment)
                return Unit
            }

            2 -> {
                // Kind 2 builds two PostCardInstanceAction handlers on the same context and post
                // card; they differ only by their kind, 0 and 1, and are passed as the dialog's
                // two choices.
                DialogUtil.showSingleVsAllInstanceDialog(7, true,
                    PostCardInstanceAction(target as Context, argument as PostCard, 0),
                    PostCardInstanceAction(target as Context, argument as PostCard, 1)
                )
                return Unit
            }

            3 -> {
                // Kind 3 returns a new adapter over the dropdown model's entries, using the
                // context of the dropdown's root view.
                val dropdown = target as DropdownComponent<Any?>
                return DropdownComponentAdapter(dropdown, dropdown.rootView.context, (argument as DropdownModel<Any?>).entries)
            }

            // For kind 4, the badge item in argument is passed to the function in target.
            4 -> {
                (target as ((BadgeListItemModel) -> Unit)).invoke(argument as BadgeListItemModel)
                return Unit
            }

            5 -> {
                // For kind 5, the success result's data is cast to AboutMeQuestions. The request
                // id that showFragmentForResult returns is stored on the model's
                // aboutMeQuestionsRequestId.
                val success = argument as SimpleResult.Success<*>
                (target as ProfileEditFragmentModel).aboutMeQuestionsRequestId = FragmentNavigator.showFragmentForResult(
                    AboutMeSuggestionFragment.create(success.data as AboutMeQuestions)
                )
                return Unit
            }

            6 -> {
                // Kind 6 replaces the whole user state with a Success. It is built from the
                // current user, three handlers bound to the model and a default generated about-me
                // state, plus the scroll target read from argument at this moment. Later changes
                // to that MutableState are not reflected in this state.
                val model = target as ProfileEditFragmentModel
                model.userState = UserState.Success(
                    User.current(),
                    ProfileEditAction(model, 2),
                    ProfileEditAction(model, 3),
                    ProfileEditCallback(model, 9),
                    (argument as MutableState<ScrollTargetState>).value,
                    GeneratedAboutMeState.Default(ProfileEditAction(model, 1))
                )
                return Unit
            }

            7 -> {
                // Kind 7 looks for the first feature in the primary space context whose ownable
                // form equals the target. For example, if the features map to [A, B, C] and the
                // target is B, the index is 1.
                val fragment = target as FlexSpaceFragment
                val targetFeature = argument as OwnableSpaceFeature
                val featureIndex = fragment.primarySpaceContext.features.indexOfFirst {
                    it.toOwnableSpaceFeature() == targetFeature
                }
                // A negative index means no feature matched, and then the only effect is a log
                // line. For a match, a tab that is not yet selected is selected; if tab 1 is
                // already selected, the adapter's onTabReselected(1) runs instead.
                if (featureIndex >= 0) {
                    val tabLayoutComponent = fragment.tabLayoutComponent
                    if (featureIndex != (tabLayoutComponent.model as TabLayoutModel).selectedTabIndex) {
                        Timber.d("Setting feature '$targetFeature' as selected!")
                        (tabLayoutComponent.model as TabLayoutModel).setSelectedTab(featureIndex, true)
                    } else {
                        Timber.d("Feature '$targetFeature' is already selected!")
                        fragment.adapter.onTabReselected(featureIndex)
                    }
                } else {
                    Timber.d("Couldn't switch to feature '$targetFeature', it may not be enabled!")
                }
                return Unit
            }

            8 -> {
                // Kind 8 stores the live space on the header model and marks the model dirty after
                // the change.
                val model = (target as FlexSpaceFragment).spaceHeaderComponent.model
                model.onlineLiveSpace = argument as LiveSpace
                model.markDirty()
                return Unit
            }

            // For kind 9, the flag in argument is set to false before target's dialog is
            // dismissed.
            9 -> {
                (argument as MutableState<Boolean>).value = false
                (target as SmallDialogScope).dismiss()
                return Unit
            }

            10 -> {
                // Kind 10 raises the progress flag before starting the refresh. The refresh's
                // completion callback ignores both of its arguments and lowers the flag again.
                val showProgressBar = argument as MutableState<Boolean>
                showProgressBar.value = true
                // The shared SwitchingBiConsumer has no two-value form: the refresh's end lowers the flag.
                (target as GiftTransactionsPageableModel).refresh { _, _ -> showProgressBar.value = false }
                return Unit
            }

            else -> {
                (target as ((BottomNavigationTab) -> Unit)).invoke(argument as BottomNavigationTab)
                return Unit
            }
        }
    }
}
