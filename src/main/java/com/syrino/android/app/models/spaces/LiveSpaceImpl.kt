package com.syrino.android.app.models.spaces

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Tag
import com.syrino.android.features.live.data.LiveSpaceData

/**
 * A loaded live session.
 */
class LiveSpaceImpl(data: LiveSpaceData) : SpaceImpl<LiveSpaceData>(data), LiveSpace
{
    override val siloName: MNString
        get() = MNString.fromStringRes(R.string.space_silo_live_space)

    override val parentTag: Tag
        get() = Tag.create(data.parent)

    override val creator: PersonThinData
        get() = data.creator

    override val url: String
        get() = data.url

    override val aspectRatio: Float
        get() = data.aspectRatio

    override val isTransmitting: Boolean
        get() = data.status == "live"

    override val memberCount: Int
        get() = data.memberCount

    override val hostCount: Int
        get() = data.hostCount

    override val viewers: List<PersonThinData>
        get() = data.viewers

    override val abbreviatedCount: String
        get() = abbreviate(memberCount)

    override var isInPip: Boolean = false

    companion object
    {
        @JvmStatic
        fun from(data: LiveSpaceData): LiveSpaceImpl = Spaces.update(data, LiveSpaceImpl::class.java) { LiveSpaceImpl(it) }

        /**
         * Counts as a badge shows them: 950, 1.2K, 3.4M.
         */
        internal fun abbreviate(count: Int): String = when
        {
            count >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", count / 1_000_000f).replace(".0M", "M")
            count >= 1_000     -> String.format(java.util.Locale.US, "%.1fK", count / 1_000f).replace(".0K", "K")
            else               -> count.toString()
        }
    }
}
