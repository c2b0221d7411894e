/*
 * Wraps a member's data as a spyglass Mentionable so that members can be offered as suggestions
 * and inserted as mentions. The full name is read once in the constructor, so later changes to the
 * data's name fields do not change the display text or the suggestion id. Parceling writes the
 * whole object as a Serializable, and CREATOR comes from ResponseHandler.
 */
package com.syrino.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.syrino.android.data.json.MemberData;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

import userrefresh.ResponseHandler;

public class MemberMention implements Serializable, Mentionable
{
    public static MemberMention empty(){ return new MemberMention(new MemberData()); }

    public static final Parcelable.Creator<MemberMention> CREATOR = new ResponseHandler(0);

    private String mFullName;
    private MemberData mData;

    public MemberMention(MemberData data)
    {
        mData = data;
        // The data must be non-null, because it is dereferenced here.
        mFullName = mData.getFullName();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAvatarUrl()
    {
        return mData.avatarUrl;
    }

    @Override
    public MentionDeleteStyle getDeleteStyle()
    {
        // A member with no last name is removed in one step; otherwise deletion can remove the
        // name in parts.
        if (StringUtils.isBlank(mData.lastName))
        {
            return MentionDeleteStyle.FULL_DELETE;
        }
        else
        {
            return MentionDeleteStyle.PARTIAL_NAME_DELETE;
        }
    }

    public String getFullName()
    {
        return mFullName;
    }

    public long getMemberId()
    {
        return mData.id;
    }

    /** The member mentioned. */
    public MemberData getData()
    {
        return mData;
    }

    @Override
    public int getSuggestibleId()
    {
        // The id comes from the name's hash, so two members with the same full name share one id.
        return mFullName.hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText()
    {
        return mFullName;
    }

    @NonNull
    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode)
    {
        switch (mode)
        {
            case FULL:
                return mFullName;
            case PARTIAL:
                // PARTIAL shows only the first name; any other mode gives an empty string.
                return mData.firstName;
            default:
                return StringUtils.EMPTY;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Java serialization of this object also writes MemberData, so that class must be
        // serializable or the write throws NotSerializableException.
        dest.writeSerializable(this);
    }
}
