/*
 * Shows a person's avatar in the centre, up to twelve similar members around it, and a detail card
 * for the one tapped. onInitializeLayout wires the card's buttons and starts a single load of
 * similar members through MembersService. A successful load stores the members in the model and
 * marks it dirty. onPopulateView fills the twelve avatar slots and the card from the model. An
 * empty MemberData means that no one is picked, so isNotEmpty checks take the place of null
 * checks.
 */
package com.syrino.android.features.peopleexplorer.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Person
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.databinding.ComponentPeopleGraphBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.peopleexplorer.services.MembersService
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A person's people graph: their avatar in the middle and, around it, the members most like them.
 * Tapping one shows who they are, with a button to their profile.
 */
class PeopleGraphComponent(
    model: PeopleGraphModel,
    private val membersService: MembersService = MembersServiceImpl(),
) : BaseComponent<PeopleGraphComponent, PeopleGraphModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPeopleGraphBinding.bind(it) }

    /**
     * Guards the load, so it starts once per component instance even if onInitializeLayout runs
     * again for a new view.
     */
    private var loadStarted = false

    override fun getLayoutResource(): Int = R.layout.component_people_graph

    override fun onInitializeLayout(view: View) {
        binding.selectedAvatarDetailContainer.closeButton.setOnClickListener {
            // An empty MemberData is the "nothing picked" value, and it hides the card on the next
            // populate.
            model.selectedPerson = com.syrino.android.data.json.MemberData()
            model.markDirty()
        }
        binding.selectedAvatarDetailContainer.primaryButton.setOnClickListener {
            if (model.selectedPerson.isNotEmpty()) sendNavigationCommand(NavigateToProfile(model.selectedPerson.id))
        }
        if (!loadStarted) {
            loadStarted = true
            // The load runs in MBApplication.scope rather than a view-bound scope, and it writes
            // its result only into the model.
            MBApplication.scope.launch {
                when (val result = membersService.getSimilarMembers(model.person.id, AVATAR_COUNT)) {
                    is SimpleResult.Success -> {
                        // A null page or null items give an empty list; take caps the result at
                        // AVATAR_COUNT even if the server returns more, for example 15 items leave
                        // 12.
                        model.similarMembers = result.data?.items.orEmpty().take(AVATAR_COUNT)
                        model.markDirty()
                    }
                    is SimpleResult.Failure -> Timber.w("Could not load the people graph: ${result.error.message}")
                }
            }
        }
    }

    override fun onPopulateView() {
        binding.owningAvatar.load(model.person.avatarUrl, circle = true)
        // The order of this list fixes the slots: similarMembers[0] goes to avatar1, [1] to
        // avatar2, and so on up to AVATAR_COUNT.
        val avatars = listOf(
            binding.avatar1, binding.avatar2, binding.avatar3, binding.avatar4, binding.avatar5, binding.avatar6,
            binding.avatar7, binding.avatar8, binding.avatar9, binding.avatar10, binding.avatar11, binding.avatar12,
        )
        avatars.forEachIndexed { index, avatar ->
            val member = model.similarMembers.getOrNull(index)
            // Slots past the end of similarMembers are hidden; with 5 members, avatar6 to avatar12
            // are hidden.
            avatar.visible(member != null)
            if (member != null) {
                avatar.load(member.avatarUrl, circle = true)
                avatar.setOnClickListener {
                    model.selectedPerson = member
                    model.markDirty()
                    // The tap is logged with the member's id as a string and object type USER.
                    buildClickEvent(ClickEvent.PROFILE_PEOPLE_GRAPH_USER, member.id.toString()).logEvent()
                }
            }
        }

        val detail = binding.selectedAvatarDetailContainer
        val selected = model.selectedPerson
        detail.root.visible(selected.isNotEmpty())
        // This component only ever shows the card's detail layout, never its invite layout.
        detail.inviteLayout.visible(false)
        if (selected.isNotEmpty()) {
            detail.avatarInnerIcon.setAvatarUrl(selected.avatarUrl)
            detail.avatarName.text = HtmlUtil.stripHtml(selected.getFullName())
            // A blank mini bio falls back to the location, which may itself be blank.
            detail.avatarDescription.text = HtmlUtil.stripHtml(selected.miniBio.ifBlank { selected.location })
            detail.primaryButton.setText(MNString.fromStringRes(R.string.profile2_view_profile))
            detail.secondaryButton.visible(false)
        }
    }

    override fun onRenderLayout() {
    }

    /**
     * The analytics event of a click on the graph, about the member [objectId].
     */
    fun buildClickEvent(event: ClickEvent, objectId: String): ClickAnalyticsEventModel =
        ClickAnalyticsEventModel(event, objectType = ObjectType.USER, objectId = objectId)

    companion object {
        /** How many members fit around the person. */
        private const val AVATAR_COUNT = 12

        // The model starts with no similar members and no pick, so only the centre avatar shows
        // until the load succeeds.
        @JvmStatic
        fun create(person: Person): PeopleGraphComponent = PeopleGraphComponent(PeopleGraphModel(person))
    }
}
