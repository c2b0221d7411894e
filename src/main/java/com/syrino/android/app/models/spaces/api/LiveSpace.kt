package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.features.live.data.LiveSpaceData

/**
 * A live session: a stream a host runs in a space (its [parentTag]), with the members watching.
 */
interface LiveSpace : NonOwnableSpace
{
    /** The space the session runs in. */
    val parentTag: Tag

    val creator: PersonThinData

    /** Where the stream plays from. */
    val url: String

    /** Width over height of the stream. */
    val aspectRatio: Float

    val isPortrait: Boolean
        get() = aspectRatio < 1f

    /** Whether the stream is on the air. */
    val isTransmitting: Boolean

    val memberCount: Int

    val hostCount: Int

    val viewers: List<PersonThinData>

    val hasViewers: Boolean
        get() = memberCount - hostCount > 0

    /** The number of people in the session, shortened for a badge (1.2K). */
    val abbreviatedCount: String

    /** Whether the stream is shown picture-in-picture. */
    var isInPip: Boolean

    object EMPTY : LiveSpace, NonOwnableSpace by NonOwnableSpace.EMPTY
    {
        override val parentTag: Tag = Tag.create(null)
        override val creator: PersonThinData = PersonThinData()
        override val url: String = String.empty()
        override val aspectRatio: Float = 16f / 9f
        override val isTransmitting: Boolean = false
        override val memberCount: Int = 0
        override val hostCount: Int = 0
        override val viewers: List<PersonThinData> = emptyList()
        override val abbreviatedCount: String = "0"
        override var isInPip: Boolean
            get() = false
            set(value) = Unit
    }

    companion object
    {
        /**
         * The live space for [data]: the one already loaded with its id takes the new data.
         */
        @JvmStatic
        fun getOrCreate(data: LiveSpaceData): LiveSpace = LiveSpaceImpl.from(data)
    }
}
