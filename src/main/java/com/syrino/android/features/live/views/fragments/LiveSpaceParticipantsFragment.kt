/*
 * Shows the participants of a live broadcast's space as a scrolling list under a title bar, with a
 * search bar that can be shown or hidden and a per-participant action menu. The broadcast is read
 * from the fragment arguments. onSetupComponents builds the title, then the search bar, then the
 * list. The list adapter is built over the space's participantPresence collection, which onAttach
 * empties first. Three binders render the adapter's items, each picked by the item's type. Every
 * event-bus emission redraws the whole list, and each new search term is passed to the adapter's
 * filter. Both of these callbacks need the lateinit adapter to be assigned already.
 */
package com.syrino.android.features.live.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.getAttributionTitle
import com.syrino.android.contexts.collectOnLifecycle
import com.syrino.android.extensions.eventBus
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.ParticipantItem
import com.syrino.android.features.live.models.ParticipantSectionItem
import com.syrino.android.features.live.models.ParticipantSeparatorItem
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable
import kotlin.jvm.JvmStatic

class LiveSpaceParticipantsFragment : FullComponentFragment(), DisableSpaceContext {
    companion object {
        @JvmStatic
        fun create(broadcast: LiveBroadcast): LiveSpaceParticipantsFragment {
            // The broadcast is the only argument. Each map entry is cast to Serializable before
            // being stored, so any value that is not Serializable throws ClassCastException here.
            val fragment = LiveSpaceParticipantsFragment()
            val arguments = fragment.arguments ?: Bundle()
            val values = linkedMapOf<String, Any>("live_broadcast" to broadcast)
            for ((key, value) in values) {
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Read once, on first access. requireArguments throws if the fragment was not given arguments,
     * and the key must match the one written in create.
     */
    val broadcast: LiveBroadcast by lazy {
        requireArguments().getSerializable("live_broadcast") as LiveBroadcast
    }

    /**
     * Shorthand for the space whose host-invite actions the participant menu calls.
     */
    private val space: LiveSpace
        get() = broadcast.liveSpace

    /** The member's part in the session whose participants are listed. */
    val liveSpace: LiveBroadcast
        get() = broadcast

    /**
     * Assigned in addParticipantsList. Reading it before then, for example from an event or search
     * callback that fires earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ComponentAdapter

    /**
     * Both are built with the fragment, because the title's search action toggles
     * searchBarComponent's model and so needs it to exist.
     */
    val titleComponent = TitleComponent(TitleModel())
    val searchBarComponent = SearchBarComponent(SearchBarModel())

    /**
     * The getter is fixed at false and the setter discards writes, so swipe-to-dismiss cannot be
     * turned on for this screen.
     */
    override var canSwipeToDismiss: Boolean
        get() = false
        set(value) {}

    override fun isPopupNavigation() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clears the same collection that addParticipantsList passes to the adapter, so the
        // adapter starts from an empty participantPresence.
        broadcast.liveSpace.participantPresence.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission, whatever its type, triggers a full notifyDataSetChanged. Collection is
        // bound to the view lifecycle at the CREATED state.
        collectOnLifecycle(eventBus.subscribe(), Lifecycle.State.CREATED) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSetupComponents() {
        setBackgroundColorRes(R.color.white.ifDarkLight(R.color.gray_ee))
        // The title comes first so that the search bar, which is added as a body component inside
        // addTitle, sits ahead of the list added next.
        addTitle()
        addParticipantsList()
    }

    private fun addTitle() {
        titleComponent
            .model {
                toggleBottomDivider(false)
                setColorStyle(ifDarkLight(TitleColorStyle.DEFAULT_DARK, TitleColorStyle.DEFAULT))
                setPrimaryLeftAsDismiss()
                setTitle(R.string.live_with_wave_participants_title)

                // Only a viewer who created the broadcast gets the users icon, which opens
                // InviteSpeakerFragment inside the root tab.
                if (broadcast.isCreator) {
                    setPrimaryRightIcon(R.drawable.ic_users) {
                        navigateWithinRootTabFrom(InviteSpeakerFragment.create(broadcast))
                    }
                }

                // Each tap flips the search bar's visibility: hidden becomes shown, and shown
                // becomes hidden.
                setSecondaryRightAsSearch { searchBarComponent.model.let { sm ->
                    sm.toggleVisible(!sm.isVisible) }
                }
            }
            .attachToFragment(this)

        val bodyComp = this.searchBarComponent
            .model {
                setShowBackArrow(true)
                setShowBackArrowWhileEmpty(true)
                setShowWithFocus(true)
                setSearchHint(R.string.referrals_name_or_email)
                // The back arrow only hides the bar. It does not clear the term here, so the last
                // filter stays applied.
                setOnBackArrowClickListener {
                    toggleVisible(false)
                }
                // On first setup the term is blank, so the bar starts hidden until the title's
                // search action shows it.
                toggleVisible(searchTerm.isNotBlank()) //only show when search term is populated...
                // Each new term goes straight to the adapter filter. This is only safe once
                // addParticipantsList has assigned adapter, which happens right after addTitle.
                setOnNewSearchTermListener { sm ->
                    adapter.updateFilter(sm.searchTerm)
                }
            }
        this.addBodyComponent(bodyComp)
    }

    private fun addParticipantsList() {
        // The adapter shows participantPresence directly. For each item it uses the registered
        // binder whose canBind accepts that item: section items become text headers, any Avatar
        // becomes an attribution row, and separator items become dividers.
        adapter = ComponentAdapter.create(
            lifecycleScope,
            broadcast.liveSpace.participantPresence,
            requireContext(),
        ).apply {
            registerComponentBinder(SectionRoleBinder())
            registerComponentBinder(AttributionBinder())
            registerComponentBinder(SeparatorBinder())
        }

        val model = RecyclerModel()
        model.setAdapter(adapter)
        model.setMatchParentHeight()
        model.setSwipeToRefreshEnabled(false)
        model.setEnableNestedScrolling(true)
        model.setLayoutManager(LinearLayoutManager(context))
        addBodyComponent(RecyclerComponent(model))
    }

    /**
     * The actions depend on who is viewing and who is chosen. A broadcast creator opening a
     * pending invitee gets View profile, Resend, Revoke and Cancel (four actions). A non-creator
     * opening their own host entry gets View profile, Exit host role and Cancel. A non-creator
     * opening anyone else gets only View profile and Cancel.
     */
    private fun showParticipantMoreMenuDialog(avatar: LiveAttendeeAvatar) {
        // The space creator only gets the profile and cancel actions
        val isSpaceCreator = avatar.person.id == broadcast.liveSpace.creatorId
        val builder = SmallDialogBuilder()
        builder.withCancelIfGutterEmpty(false)
        builder.addAction(
            ActionWithTitle(R.string.view_profile).apply {
                setAction { avatar.showProfile() }
                setStyle(LegacyButtonStyle.TERTIARY)
            },
        )
        // The creator check above compares the chosen person's id with the space's creatorId. In
        // contrast, broadcast.isCreator below is about the viewer.
        if (!isSpaceCreator) {
            val invitee = avatar.isInvitee
            // Self is matched by comparing the avatar id with the viewer's attendeeId, not by
            // person id.
            val isSelf = avatar.id == broadcast.attendeeId
            // Invitee status is checked before host, and host before invitable, so at most one
            // role action group is added per participant.
            if (broadcast.isCreator) {
                if (invitee) {
                    builder.addAction(
                        ActionWithTitle(R.string.resend_invite).apply {
                            setAction { space.resendHostInvite(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                    builder.addAction(
                        ActionWithTitle(R.string.revoke_invite).apply {
                            setAction { space.cancelHostInvite(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                } else if (avatar.isHost) {
                    builder.addAction(
                        ActionWithTitle(R.string.remove_host).apply {
                            setAction { space.removeHost(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                } else if (avatar.invitable) {
                    builder.addAction(
                        ActionWithTitle(R.string.invite_to_host).apply {
                            setAction { space.inviteHost(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                }
            } else if (isSelf) {
                if (invitee) {
                    builder.addAction(
                        ActionWithTitle(R.string.dialog_accept_host_invite).apply {
                            setAction { space.acceptHostInvite(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                } else if (avatar.isHost) {
                    builder.addAction(
                        ActionWithTitle(R.string.exit_host_role).apply {
                            setAction { space.leaveHosts(avatar) }
                            setStyle(LegacyButtonStyle.TERTIARY)
                        },
                    )
                }
            }
        }
        // Cancel has no action set. Together with withCancelIfGutterEmpty(false) earlier, it is
        // the explicit way to dismiss the dialog.
        builder.addAction(
            ActionWithTitle(R.string.cancel).apply {
                setStyle(LegacyButtonStyle.TERTIARY)
            },
        )
        builder.show()
    }

    private inner class SectionRoleBinder : ComponentBinder<ParticipantItem, TextComponent> {
        /**
         * Selection is by subtype. populateComponent then casts without checking, relying on
         * canBind having matched.
         */
        override fun canBind(data: ParticipantItem) = data is ParticipantSectionItem
        override fun createComponent() = TextComponent(TextModel())
        override fun populateComponent(component: TextComponent, data: ParticipantItem) {
            val sectionItem = data as ParticipantSectionItem
            component.model {
                // The header text is the role's value, shown in the H1 text style.
                setText(sectionItem.role.value)
                setStyleResourceId(R.style.TextAppearance_H1)
                setColor(ifDarkLight(MNColor.white, MNColor.textPrimaryColor))
                markDirty()
            }
            component.withDefaultHorizontalMargins()
            component.withTopPaddingRes(R.dimen.component_top_margin)
        }

        override fun toString(): String {
            return "Space Participants: Section Role Binder"
        }
    }

    private inner class AttributionBinder : ComponentBinder<ParticipantItem, AttributionComponent> {
        /**
         * Accepts any Avatar. Only the LiveAttendeeAvatar case below gets the invited badge and a
         * click listener for the more menu.
         */
        override fun canBind(data: ParticipantItem) = data is Avatar
        override fun createComponent() = AttributionComponent(AttributionModel())
        override fun populateComponent(component: AttributionComponent, data: ParticipantItem) {
            val avatar = data as Avatar
            component.model {
                style = AttributionModel.Style.DETAIL_DEFAULT
                imageUrl = avatar.person.avatarUrl
                setTitleText(avatar.person.getFullName())
                // The subtitle is worked out from the person relative to the broadcast's
                // parentSpace.
                setSubTitleText(avatar.person.getAttributionTitle(broadcast.parentSpace))
                setBadge(
                    if (broadcast.isCreator && (data as? LiveAttendeeAvatar)?.isInvitee == true) {
                        BadgeModel.createInvitedBadge()
                    } else {
                        null
                    },
                )
                // The more-menu button is turned on for every avatar. The click listener is
                // attached only for LiveAttendeeAvatar, because showParticipantMoreMenuDialog
                // takes one.
                shouldShowMoreMenuButton = true
                (data as? LiveAttendeeAvatar)?.let { dataAvatar ->
                    setOnMoreMenuButtonClickListener {
                        showParticipantMoreMenuDialog(dataAvatar)
                    }
                }
                markDirty()
            }
        }

        override fun toString(): String {
            return "Space Participant: Attribution Binder"
        }
    }

    private inner class SeparatorBinder : ComponentBinder<ParticipantItem, DividerComponent> {
        override fun canBind(data: ParticipantItem) = data is ParticipantSeparatorItem
        /**
         * The divider colour is fixed when the component is created. populateComponent sets only
         * margins, because separator items carry no data.
         */
        override fun createComponent() =
            DividerComponent.separator(ifDarkLight(MNColor.grey_6, MNColor.borderColor))
        override fun populateComponent(component: DividerComponent, data: ParticipantItem) {
            component.withDefaultHorizontalMargins()
            component.withTopMarginRes(R.dimen.component_top_margin)
            // Marks the model as changed after its margins are set, as the other binders do after
            // editing their models.
            component.model.markDirty()
        }

        override fun toString(): String {
            return "Space Participant: Separator Binder"
        }
    }

}
