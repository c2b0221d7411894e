/*
 * Wraps an already known list of contacts as a pageable model that create fills once and that
 * reports no further pages.
 */
package com.syrino.android.features.invite.adapters.models

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.models.generic.ListIndexablePageableModel

/**
 * The phone contacts an invite list shows, all at hand at once (no page is loaded).
 */
class Contacts private constructor() : ListIndexablePageableModel<ContactBody>() {

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    /**
     * hasMore is false from the start, so code that checks it requests no page.
     */
    override val nextPageLoadStrategy: PageLoadStrategy =
        PageLoadStrategy { PageLoadResult.Success(0, true) }.apply { hasMore = false }

    /**
     * A contact is identified by its phone, or by its email when the phone is blank.
     */
    override fun getItemId(item: ContactBody): String = item.phone.ifBlank { item.email }

    companion object {
        @JvmStatic
        fun create(contacts: List<ContactBody>): Contacts = Contacts().apply { items.addAll(contacts) }
    }
}
