/*
 * Routes one Function0 type to thirty different jobs, chosen by the index each instance holds.
 * Most indices cast the target to a component, bind its rootView to the matching generated view
 * binding and return that binding. The other indices run a side effect instead: a toast, a click
 * handler, dialog actions or onboarding navigation. The target and the index must agree, because
 * each branch casts target to its own type and a mismatch throws ClassCastException when invoke
 * runs.
 */
package app.dispatch4

import app.consumers.NavigationActionRunner

import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.component.viewpager.ViewPagerComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.databinding.ComponentCommentPagerBinding
import com.syrino.android.databinding.ComponentCommentReplyBinding
import com.syrino.android.databinding.ComponentEditBinding
import com.syrino.android.databinding.ComponentExternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentExternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentFloatingActionButtonBinding
import com.syrino.android.databinding.ComponentPostNavigationCardBinding
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.databinding.ComponentSignedInAsBinding
import com.syrino.android.databinding.ComponentSocialSigninButtonBinding
import com.syrino.android.databinding.ComponentSpinnerBinding
import com.syrino.android.databinding.ComponentTabLayoutBinding
import com.syrino.android.databinding.ComponentViewPagerBinding
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.databinding.TitleGutterAvatarBinding
import com.syrino.android.databinding.TitleGutterBadgeBinding
import com.syrino.android.databinding.TitleGutterButtonBinding
import com.syrino.android.databinding.TitleGutterIconBinding
import com.syrino.android.databinding.TitleGutterPersonBinding
import com.syrino.android.databinding.TitleGutterRichBinding
import com.syrino.android.databinding.TitleGutterTextBinding
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentReplyComponent
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.gamification.data.GamificationSummaryUpdatedData
import com.syrino.android.features.gamification.screens.GiftTransactionDialog
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsComponent
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.reactions.components.ReactionsBarComponentWrapper
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.IconGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.RichGutterItem
import com.syrino.android.ui.components.subcomponent.title.TextGutterItem
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem

import timber.log.Timber

// Shared lambda: binds a component's root view or runs a small UI action, chosen by caseIndex
class ActionDispatcher(val target: Any, val caseIndex: Int) : Function0<Any> {
    /**
     * The when is evaluated on every call, so each invocation of a binding case calls bind again
     * on the same rootView instead of reusing an earlier binding. Action branches end in Unit or
     * another value so the whole expression has type Any. Any index outside 0 to 28, negatives
     * included, falls to the else branch and expects a ViewPagerComponent.
     */
    override fun invoke(): Any = when(caseIndex) {
        // Indices 0 to 7 cover the title gutter items. Each casts the target and binds its
        // existing rootView, so the view must already be inflated with the child ids the binding
        // looks up, or bind throws.
        0 -> TitleGutterAvatarBinding.bind((target as AvatarGutterItem).rootView)
        1 -> TitleGutterBadgeBinding.bind((target as BadgeGutterItem).rootView)
        2 -> TitleGutterButtonBinding.bind((target as ButtonGutterItem).rootView)
        3 -> TitleGutterIconBinding.bind((target as IconGutterItem).rootView)
        4 -> TitleGutterPersonBinding.bind((target as PersonGutterItem).rootView)
        5 -> TitleGutterRichBinding.bind((target as RichGutterItem).rootView)
        6 -> TitleGutterTextBinding.bind((target as TextGutterItem).rootView)
        7 -> TitleGutterToggleBinding.bind((target as ToggleGutterItem).rootView)
        // Indices 8 to 18 repeat the cast-and-bind pattern for full components; case 18 binds a
        // compose view layout for the reactions bar wrapper.
        8 -> ComponentEditBinding.bind((target as EditComponent).rootView)
        9 -> ComponentCommentPagerBinding.bind((target as CommentPagerComponent).rootView)
        10 -> ComponentCommentReplyBinding.bind((target as CommentReplyComponent).rootView)
        11 -> ComponentExternalOnboardingFooterBinding.bind((target as ExternalOnboardingFooterComponent).rootView)
        12 -> ComponentExternalOnboardingHeaderBinding.bind((target as ExternalOnboardingHeaderComponent).rootView)
        13 -> ComponentSignedInAsBinding.bind((target as ExternalSignedInAsComponent).rootView)
        14 -> ComponentSocialSigninButtonBinding.bind((target as ExternalSocialSignInButtonComponent).rootView)
        15 -> ComponentFloatingActionButtonBinding.bind((target as FloatingActionButtonComponent).rootView)
        16 -> ComponentActionCardBinding.bind((target as ActionCardComponent).rootView)
        17 -> ComponentPostNavigationCardBinding.bind((target as PostNavigationCardComponent).rootView)
        18 -> ComposeViewLayoutBinding.bind((target as ReactionsBarComponentWrapper).rootView)
        // Shows a custom toast carrying the summary message. Each colour argument picks one of two
        // values through ifDarkLight depending on the theme, and a NavigationActionRunner built
        // with index 19 is passed as the last argument.
        19 -> (target as GamificationSummaryUpdatedData).let {
            ToastUtil.showCustom(
              it.message,
              ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor),
              ifDarkLight(MNColor.white, MNColor.fillColor),
              NavigationActionRunner(19)
            )
            // Returning Unit explicitly keeps the branch result independent of whatever showCustom
            // returns.
            Unit
        }
        // The search bar, spinner, tab layout and view pager branches follow the same
        // cast-and-bind pattern as the gutter items.
        20 -> ComponentSearchBarBinding.bind((target as SearchBarComponent).rootView)
        21 -> (target as FlexSpaceCollectionOverflowItem).let {
            // Delegates to the item's own click handler and gives the caller only Unit.
            it.clickHandler()
            Unit
        }
        22 -> (target as GiftTransactionDialog).let {
            // Opens a pair conversation with the member who sent the transaction held by this
            // dialog.
            PairConversationDetailFragment.launchForMember(it.transaction.sender)
            Unit
        }
        23 -> (target as SendGiftDialog).let {
            // onSend runs before dismiss, so the send happens while the dialog is still showing.
            // This branch returns whatever dismiss returns rather than an explicit Unit.
            it.onSend()
            it.dismiss()
        }
        24 -> (target as BaseExternalOnboardingComposeFragmentModel<*>).let {
            // Asks the model's onboarding strategy to go back; the star projection lets this
            // branch accept a model of any type argument.
            it.strategy.goBack()
            Unit
        }
        25 -> ComponentSpinnerBinding.bind((target as SpinnerComponent).rootView)
        26 -> (target as ExternalSplashComposeFragment).let {
            // Advances only when the flow uses the multi-tenant launch strategy and the strategy
            // still reports this view model's screen as current. For example, if the strategy's
            // current screen type differs from viewModel.screen, the condition is false and
            // goForward is never called, so a late call cannot push the flow past a screen the
            // user has already left.
            if (it.viewModel.strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT &&
              it.viewModel.strategy.getCurrentScreenType() == it.viewModel.screen) {
                Timber.d("Continuing Onboarding after some delay...")
                it.viewModel.strategy.goForward()
            }
        }
        27 -> (target as SplashChooserTransitionFragment).let {
            // Uses the same guard as case 26, without the debug log, for the chooser transition
            // fragment's view model.
            if (it.viewModel.strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT &&
              it.viewModel.strategy.getCurrentScreenType() == it.viewModel.screen) {
                it.viewModel.strategy.goForward()
            }
        }
        28 -> ComponentTabLayoutBinding.bind((target as TabLayoutComponent).rootView)
        else -> ComponentViewPagerBinding.bind((target as ViewPagerComponent).rootView)
    }
}
