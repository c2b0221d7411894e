/*
 * Single function object whose behaviour is picked by predicateId. Each branch casts both the
 * stored target and the argument p1 to the types it expects, then acts on them. The actions range
 * from styling the about-me generate button to logging a segment click. A mismatch between
 * predicateId and the runtime types of target or p1 throws ClassCastException, so callers must
 * pair them exactly. Every branch returns Unit, and the apply results are discarded.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.models.view.ButtonViewModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.ButtonView

import app.ui.actions.MultiActionClickListener

/**
 * target is typed Any so that one class can serve every branch; its real type depends on
 * predicateId.
 */
class InfoDialogContent(private val target: Any, private val predicateId: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (predicateId) {
            // Branch 0: p1 must be a ButtonView and target an AddIntroFragment. The button is
            // styled as a wrap-sized primary button in the current network theme, with a left icon
            // tinted in the theme's button text colour.
            0 -> (p1 as ButtonView).apply {
                setButtonModel(
                    ButtonViewModel.asPrimary(
                        MNString.fromStringRes(R.string.aboutme_generate_button),
                        ButtonSize.WRAP,
                        Network.current().theme
                    )
                )
                setIcon(
                    R.drawable.ic_stars_24px_on_secondary,
                    Network.current().theme.textOnButtonColor,
                    HorizontalAlignment.LEFT
                )

                // A new use case and service are created each time this branch runs, then handed
                // to the click listener together with the fragment.
                val impl = GetAboutMeQuestionsImpl(AboutMeServiceImpl())
                setOnClickListener(
                    MultiActionClickListener(
                        target as AddIntroFragment,
                        impl,
                        9
                    )
                )
            }

            // Branch 1: p1 is only cast and not used otherwise; target must be a
            // MemberEventsListFragment, and the menu opens for its member.
            1 -> (p1 as IconGutterModel).apply {
                DialogUtil.showProfileEventsListMoreMenu(
                    (target as MemberEventsListFragment).member
                )
            }

            // Branch 2: target must be an Event; its post opens at the event's current instance
            // index, with a spinner shown.
            2 -> (p1 as ChecklistItemModel).apply {
                ContentController.selectPostId((target as Event).getId())
                    .withInstanceIndex((target as Event).getCurrentInstance().index)
                    .withSpinner(true)
                    .go()
            }

            // Branch 3: the test tag is set only when the state is Success; any other state leaves
            // the semantics unchanged.
            3 -> (p1 as SemanticsPropertyReceiver).apply {
                if ((target as UserState) is UserState.Success) {
                    testTag = "Profile Edit Screen"
                }
            }

            // Branch 4: p1 is the new text and target is the CustomField it is written to on the
            // current user.
            4 -> (p1 as String).apply {
                User.current().updateTextCustomField(target as CustomField, p1)
            }

            else -> (p1 as Segment).apply {
                // Any other id: p1 must be a Segment and target an MNUserScope. The members list
                // opens for that segment in the scope's network, and then the click is logged.
                SpaceMembersFragment.create(
                    (target as MNUserScope).network,
                    p1,
                    true
                ).show()
                // The event records the segment id as a string, with the object typed as a space.
                ClickAnalyticsEventModel(
                    ClickEvent.CUSTOM_FIELD_SEGMENT_FROM_MEMBER_PROFILE,
                    objectType = ObjectType.SPACE,
                    objectId = p1.id.toString()
                ).logEvent()
            }

        }

    }
}
