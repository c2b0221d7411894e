/*
 * Lists the members who picked one choice of a poll card read from the fragment arguments,
 * fetching them page by page from the network and drawing each as an attribution row that opens
 * the member's profile. Paging state lives in hasMorePages: the list base asks canFetchMore before
 * fetching, and resetPagination clears it for a fresh start.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.utils.sendNavigationCommand

/**
 * One tab of [PublicAnswerersFragment]: the members who picked one [choice] of a poll whose
 * answers are public, a page at a time.
 */
class PublicAnswerersList : LegacyBaseTabbedChildListFragment<MemberData>()
{
    val card: PollCard by lazy { requireArguments().getSerializable("poll_card") as PollCard }

    val choice: ChoiceData by lazy { getArgumentSafe("choice", ChoiceData()) }

    /** Whether the last page loaded held any member. */
    var hasItems: Boolean = false

    /** The member whose row was tapped last. */
    var selectedMember: MemberData? = null

    private var hasMorePages = true

    override fun canFetchMore(): Boolean = hasMorePages

    override fun resetPagination()
    {
        hasMorePages = true
    }

    override fun needsRefresh(): Boolean = false

    override fun fetch(onSuccess: MNConsumer<List<MemberData>>, onError: MNConsumer<CommandError>)
    {
        // Each page is asked for with itemsCount and PAGE_SIZE, and a short page ends paging: with
        // 20 a page, 20 members back leaves hasMorePages true while 7 sets it false, so after an
        // exact multiple of 20 one more fetch runs and answers an empty page.
        NetworkPresenter.getPollChoiceAnswerers(this, card.postId, choice.id, itemsCount, PAGE_SIZE,
            { members ->
                hasMorePages = members.size >= PAGE_SIZE
                hasItems = members.isNotEmpty()
                MNCallback.safeInvoke(onSuccess, members)
            }, onError)
    }

    override fun createListItem(): BaseComponent<*, *> = AttributionComponent(AttributionModel())

    override fun populateListItem(component: BaseComponent<*, *>, data: MemberData)
    {
        (component as AttributionComponent).model.apply {
            style = AttributionModel.Style.DETAIL_DEFAULT
            memberObject = data
            imageUrl = data.avatarUrl
            titleText = MNString.fromString(data.getFullName())
            onProfileClick = MNAction {
                // The tapped member is remembered in selectedMember before navigating to their
                // profile by id.
                selectedMember = data
                sendNavigationCommand(NavigateToProfile(data.id))
            }
            // Called last, after every field of the row's model is set for this member.
            markDirty()
        }
    }

    companion object
    {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun create(card: PollCard, choice: ChoiceData): PublicAnswerersList = PublicAnswerersList().apply {
            // The card and the choice travel as Serializable arguments, read back lazily by card
            // and choice.
            arguments = (arguments ?: Bundle()).apply {
                putSerializable("poll_card", card)
                putSerializable("choice", choice)
            }
        }
    }
}
