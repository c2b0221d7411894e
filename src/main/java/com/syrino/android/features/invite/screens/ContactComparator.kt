package com.syrino.android.features.invite.screens

import com.syrino.android.data.json.body.ContactBody
import java.io.Serializable

/**
 * Orders the phone contacts for the invite list: by name, ignoring case, and contacts without a
 * name last; contacts of the same name by phone number.
 */
class ContactComparator : Comparator<ContactBody>, Serializable {
    override fun compare(first: ContactBody, second: ContactBody): Int {
        if (first.name.isBlank() != second.name.isBlank()) return if (first.name.isBlank()) 1 else -1
        val byName = first.name.compareTo(second.name, ignoreCase = true)
        return if (byName != 0) byName else first.phone.compareTo(second.phone)
    }
}
