/*
 * Wraps a segment's server data and reads the segment's title, member count and custom field id
 * from it. from goes through Spaces.update, so loading a segment again updates the object screens
 * already hold instead of making a new one.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.space.SegmentData

/**
 * A loaded segment of the network's members.
 */
class SegmentImpl(data: SegmentData) : SpaceImpl<SegmentData>(data), Segment
{
    override val siloName: MNString
        get() = MNString.fromStringRes(R.string.space_silo_segment)

    // A blank title falls back to the name.
    override val title: String
        get() = data.title.ifBlank { data.name }

    override val customFieldId: Long
        get() = data.customFieldId

    override val memberCount: Int
        get() = data.memberCount

    companion object
    {
        // If a SegmentImpl with the same id is loaded, it is updated in place and returned;
        // otherwise a new one is created and cached.
        @JvmStatic
        fun from(data: SegmentData): SegmentImpl = Spaces.update(data, SegmentImpl::class.java) { SegmentImpl(it) }

        /**
         * Takes [data], loaded again for [space], and runs [onLoaded].
         */
        @JvmStatic
        fun applySegmentData(space: SegmentImpl, onLoaded: MNAction, data: SegmentData)
        {
            // Observers are notified of the new data before onLoaded runs.
            space.updateData(data)
            onLoaded.run()
        }
    }
}
