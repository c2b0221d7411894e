/*
 * Lists the phone's contacts so the member can text any of them an invite to the current network.
 * onSetupComponents builds the title, search bar and contact list, then starts two independent
 * requests: the member's referral link, kept in inviteLink, and the phone contacts, which replace
 * contactList and the adapter's rows when they arrive. A tap on a row goes through invite, which
 * needs inviteLink; if the link has not arrived yet, invite asks for it again and retries itself
 * once it comes.
 */
package com.syrino.android.features.invite.screens

import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch7.ActionDispatcher
import app.callbacks.SwitchConsumer
import app.dispatch7.ContactListConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.PhoneContactsHandler
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * The phone's contacts, searchable by name or number; tapping one opens a text message inviting
 * them with the member's invite link.
 */
class InviteContactsFragment : FullComponentFragment(), DisableSpaceContext {

    /** Every contact read from the phone; the list shows those matching the search. */
    var contactList: List<ContactBody> = emptyList()
        /**
         * Only the contacts callback replaces the list, so it always holds the last full phone
         * list, not the filtered rows.
         */
        private set

    /**
     * Built lazily on first use in onSetupComponents, while contactList is still empty, so the
     * list starts with no rows; requireContext means it must not be touched before the fragment is
     * attached.
     */
    val inviteContactsListAdapter: LegacyComponentAdapter by lazy {
        LegacyComponentAdapter.create(this, Contacts.create(contactList), requireContext()).apply {
            registerComponentBinder(object : ComponentBinder<ContactBody, LinkComponent> {
                // The one binder takes every ContactBody, so every row is a LinkComponent.
                override fun canBind(data: ContactBody): Boolean = true

                override fun createComponent(): LinkComponent = LinkComponent(LinkModel())

                override fun populateComponent(component: LinkComponent, data: ContactBody) {
                    component.model
                        .setTitle(data.name)
                        .setSubtitle(MNString.fromString(data.phone))
                        .setLeftIconPerson()
                        .setOnClickHandler { invite(data) }
                        .markDirty()
                }
            })
        }
    }

    /**
     * Created with the fragment so its model exists before onSetupComponents sets the hint and
     * listener.
     */
    private val searchBarComponent = SearchBarComponent(SearchBarModel())

    /** The member's invite link, once it came in. */
    private var inviteLink = ""

    override fun isPopupNavigation() = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            setPrimaryLeftAsDismiss()
            setTitle(R.string.global_invite)
        }).attachToFragment(this)

        searchBarComponent.model.apply {
            setSearchHint(R.string.referrals_name_or_email)
            // ActionDispatcher case 0 filters the list by the new term.
            setOnNewSearchTermListener { ActionDispatcher(this@InviteContactsFragment, it, 0).run() }
        }
        addHeaderComponent(searchBarComponent)

        addBodyComponent(RecyclerComponent(RecyclerModel().apply {
            setAdapter(inviteContactsListAdapter)
            setLayoutManager(LinearLayoutManager(context))
            setMatchParentHeight()
            setSwipeToRefreshEnabled(false)
        }))

        // This result is only stored; the list does not wait for it, which is why invite handles
        // an empty link.
        NetworkPresenter.getReferralLink(this, Network.current().id, { inviteLink = it }, { error -> DialogUtil.showError(error) })
        // The contacts come one per number and sorted (SwitchConsumer 22) before they are listed.
        PhoneContactsHandler.fetchContactPhoneList(this,
            SwitchConsumer(ContactListConsumer(MNConsumer<List<ContactBody>> { contacts ->
                contactList = contacts
                // The new source goes in first, then the whole list is redrawn, since the phone
                // list may differ completely from the rows shown.
                inviteContactsListAdapter.updateSource(Contacts.create(contacts))
                inviteContactsListAdapter.notifyDataSetChanged()
            }, 0), 22) as MNConsumer<List<ContactBody>>,
            MNConsumer<Throwable> { error -> DialogUtil.showError(error) })
    }

    /**
     * Sends an invite SMS to contact, fetching the link first when needed.
     */
    private fun invite(contact: ContactBody) {
        // Example: a tap before the link arrives starts a new request; when it returns a non-empty
        // link, inviteLink is set and invite runs again, now reaching the SMS step; an empty reply
        // stops there instead of asking again forever.
        if (inviteLink.isEmpty()) {
            NetworkPresenter.getReferralLink(this, Network.current().id, { inviteLink = it; if (it.isNotEmpty()) invite(contact) }, { error -> DialogUtil.showError(error) })
            return
        }
        // The invite text embeds the link, and the contact's number is the recipient.
        ExternalServiceHelper.openSmsApp(getString(R.string.g7_invite_contact_message, inviteLink), contact.phone)
    }
}
