/*
 * Wraps a member as a spyglass Mentionable so the mentions library can put a span over their name.
 * It is also Parcelable, so the span can be saved and restored.
 */
package com.syrino.android.features.content.composer.adapters

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.syrino.android.data.json.MemberData

/**
 * A member mentioned in a post being written: the span over their name in the text names them.
 */
class MentionedMember(val memberId: Long, val fullName: String) : Mentionable {

    constructor(member: MemberData) : this(member.id, member.getFullName())

    /**
     * The NONE display mode shows no text; every other mode shows the full name.
     */
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String =
        if (mode == Mentionable.MentionDisplayMode.NONE) "" else fullName

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle = Mentionable.MentionDeleteStyle.FULL_DELETE

    override fun getSuggestibleId(): Int = memberId.toInt()

    override fun getSuggestiblePrimaryText(): String = fullName

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the id and then the name, so this write order must stay the same; a
     * null name reads back as an empty string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(memberId)
        dest.writeString(fullName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MentionedMember> {
            override fun createFromParcel(source: Parcel): MentionedMember = MentionedMember(source.readLong(), source.readString().orEmpty())
            override fun newArray(size: Int): Array<MentionedMember?> = arrayOfNulls(size)
        }
    }
}
