package userrefresh

import android.os.Parcel
import android.os.Parcelable
import com.syrino.android.data.models.MemberMention

/**
 * Parcelable creator of the member mentions (kind 0): a mention is written to its parcel as one
 * Serializable, so it is read back the same way.
 */
class ResponseHandler(private val kind: Int) : Parcelable.Creator<MemberMention>
{
    override fun createFromParcel(source: Parcel): MemberMention =
        @Suppress("DEPRECATION") (source.readSerializable() as MemberMention)

    override fun newArray(size: Int): Array<MemberMention?> = arrayOfNulls(size)
}
