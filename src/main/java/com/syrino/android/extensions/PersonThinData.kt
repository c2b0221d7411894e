package com.syrino.android.extensions

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData

/**
 * The line shown under a member's name: "Host" for the member who created [space], else the
 * member's mini bio (empty when the member has none or only the thin data is at hand).
 */
fun PersonThinData.getAttributionTitle(space: Space? = null): MNString =
    if (space != null && space.creatorId == id) {
        MNString.fromStringRes(R.string.membership_status_host)
    } else {
        MNString.fromString((this as? MemberData)?.miniBio.orEmpty())
    }
