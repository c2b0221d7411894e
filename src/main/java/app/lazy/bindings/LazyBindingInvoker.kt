/*
 * Wraps a target object and an integer kind into one zero-argument function, and dispatches each
 * call to one of many small actions against that target. The actions bind a generated view-binding
 * class to a component's root view, read a fragment or dialog argument with a fallback, dismiss a
 * dialog, clear a flag, run a task, or build a state flow, badge component or list adapter. The
 * constructor fixes both values, and every invoke evaluates the chosen branch again, so any
 * caching is up to the caller. Each branch casts the target to the one type it expects, so pairing
 * a kind with the wrong target fails only at invoke time, with a ClassCastException. Any kind
 * outside 0 to 28, negative values included, falls to the final else branch.
 */
package app.lazy.bindings

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.databinding.ComponentBundleCardBinding
import com.syrino.android.databinding.ComponentInternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPlanLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPostChecklistBinding
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentSuggestionChecklistBinding
import com.syrino.android.databinding.ComponentTableOfContentItemBinding
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.FullTableOfContentsPopup
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.BaseSmallDialogScopeImpl
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.ui.views.BadgeView
import kotlinx.coroutines.flow.MutableStateFlow
import tasks.PersonTask

/**
 * Shared lambda body: [kind] selects which lazy initializer or callback runs against [target].
 */
class LazyBindingInvoker(val target: Any, val kind: Int) : () -> Any? {
    /**
     * The return type is Any?, so callers must cast the result back. Side-effect branches end in
     * an explicit Unit so that they still yield a value.
     */
    override fun invoke(): Any? = when (kind) {
        // Every bind branch builds a new binding from the component's rootView on each call; a
        // binding's bind throws if the view lacks a child it requires.
        0 -> ComponentInternalLinkSmallAttachmentBinding.bind((target as InternalLinkAttachmentSmallComponent).rootView)
        1 -> ComponentPostChecklistBinding.bind((target as PostChecklistComponent).rootView)
        2 -> ComponentSuggestionChecklistBinding.bind((target as SuggestionChecklistComponent).rootView)
        // Kind 3 only runs the task and returns nothing useful.
        3 -> {
            (target as PersonTask).run()
            Unit
        }
        // The flow is seeded with isDirty() as it is at invoke time. Later edits to the draft do
        // not reach it unless something else sets the flow's value.
        4 -> MutableStateFlow((target as BaseDraft).isDirty())
        5 -> ComponentPlanLinkAttachmentBinding.bind((target as PlanLinkAttachmentDefaultComponent).rootView)
        6 -> ComponentPlanLinkSmallAttachmentBinding.bind((target as PlanLinkAttachmentSmallComponent).rootView)
        // This returns the text as it is when invoke runs, not a live link to the field.
        7 -> (target as TextFieldModel).inputText.text
        8 -> ComponentTableOfContentItemBinding.bind((target as TableOfContentItemComponent).rootView)
        // Kind 9 only clears the pending-refresh flag; nothing else is refreshed here.
        9 -> {
            (target as TableOfContentsDriver).hasPendingRefresh = false
            Unit
        }
        10 -> ComponentPollLinkAttachmentBinding.bind((target as PollLinkAttachmentDefaultComponent).rootView)
        11 -> ComponentPollLinkSmallAttachmentBinding.bind((target as PollLinkAttachmentSmallComponent).rootView)
        // This reads the "dismiss" argument, passing the empty action as the default. The cast
        // throws if the stored value is some other type.
        12 -> (target as WelcomeChecklistCompleteDialog).getArgumentSafe("dismiss", RxUtil.getEmptyAction()) as MNAction
        13 -> ComponentSpaceLinkAttachmentBinding.bind((target as SpaceLinkAttachmentDefaultComponent).rootView)
        14 -> ComponentSpaceLinkSmallAttachmentBinding.bind((target as SpaceLinkAttachmentSmallComponent).rootView)
        15 -> ComponentBundleCardBinding.bind((target as BundleCardComponent).rootView)
        // This uses the same "dismiss" key and default as kind 12, applied to the fragment rather
        // than the dialog.
        16 -> (target as WelcomeChecklistCompleteFragment).getArgumentSafe("dismiss", RxUtil.getEmptyAction()) as MNAction
        17 -> ComponentVideoAttachmentBinding.bind((target as VideoAttachmentComponent).rootView)
        // This reads the "space" argument, with FlexSpace.EMPTY passed as the default.
        18 -> (target as ExpiredSubscriptionPopup).getArgumentSafe("space", FlexSpace.EMPTY) as FlexSpace
        19 -> {
            val dialog = target as BaseSmallDialog<*>
            // The callback runs before dismiss, so a listener still sees the dialog before it
            // closes.
            dialog.onDismiss.invoke()
            dialog.dismiss()
            Unit
        }
        // This delegates to the scope's own dismiss.
        20 -> {
            (target as BaseSmallDialogScopeImpl).dismiss()
            Unit
        }
        // This calls only the wrapped dialog's dismiss, without the direct onDismiss call that
        // kind 19 makes.
        21 -> {
            (target as SmallDialogScopeImpl).dialog.dismiss()
            Unit
        }
        22 -> ComponentProgressBarBinding.bind((target as ProgressBarComponent).rootView)
        23 -> ComponentAvatarDetailBinding.bind((target as AvatarDetailComponent).rootView)
        24 -> {
            // The badge is built with the composite's view context, and each call creates a new
            // BadgeView wrapped in a new ViewComponent.
            val context = (target as PeopleExplorerComposite).rootView.context
            ViewComponent(BadgeView(context))
        }
        25 -> ComponentTagBinding.bind((target as TagComponent).rootView)
        26 -> {
            // The same fragment instance is passed as both constructor arguments of the adapter.
            val fragment = target as LegacyBaseTabbedChildListFragment<*>
            GenericListAdapter(fragment, fragment)
        }
        // This uses the same "space" key and EMPTY default as kind 18, applied to a different
        // fragment.
        27 -> (target as AboutFlexSpaceFragment).getArgumentSafe("space", FlexSpace.EMPTY) as FlexSpace
        // Because of type erasure, the cast to Course<Any> checks only Course itself, so a course
        // with any type argument passes unchecked here. The else branch that follows reads
        // "questions" and falls back to a newly built AboutMeQuestions.
        28 -> (target as FullTableOfContentsPopup).getArgumentSafe("course", Course.EMPTY) as Course<Any>
        else -> (target as AboutMeSuggestionFragment).getArgumentSafe("questions", AboutMeQuestions()) as AboutMeQuestions
    }
}
