package com.syrino.android.data.models.shared;

import androidx.annotation.NonNull;

import com.syrino.android.data.json.PersonThinData;
import com.syrino.android.data.models.Person;
import com.syrino.android.data.models.User;

import java.io.Serializable;

/**
 * A member's picture as an avatar view shows it, and which of the member's live states (online,
 * speaking, ...) the view follows ({@link #getUpdateTrackingMode()}). A view keeps one and changes
 * its member and mode in place.
 */
public class Avatar implements Serializable
{
    /**
     * What an avatar view keeps up to date about its member while it shows them.
     */
    public enum UpdateTrackingMode
    {
        /** Only the picture. */
        NONE,
        /** The picture and whether the member is online. */
        ONLINE_STATUS,
        /** The picture and every live state of the member (online, in a live session, speaking). */
        ALL_STATUS
    }

    @NonNull
    private PersonThinData person;
    @NonNull
    private UpdateTrackingMode updateTrackingMode;

    protected Avatar(@NonNull PersonThinData person, @NonNull UpdateTrackingMode updateTrackingMode)
    {
        this.person = person;
        this.updateTrackingMode = updateTrackingMode;
    }

    @NonNull
    public PersonThinData getPerson()
    {
        return person;
    }

    public void setPerson(@NonNull PersonThinData person)
    {
        this.person = person;
    }

    /** Shows {@code person}, from what the app knows of them. */
    public void setPerson(@NonNull Person person)
    {
        this.person = person.getData();
    }

    @NonNull
    public UpdateTrackingMode getUpdateTrackingMode()
    {
        return updateTrackingMode;
    }

    public void setUpdateTrackingMode(@NonNull UpdateTrackingMode updateTrackingMode)
    {
        this.updateTrackingMode = updateTrackingMode;
    }

    public long getId()
    {
        return person.id;
    }

    @NonNull
    public String getAvatarUrl()
    {
        return person.avatarUrl;
    }

    public boolean isCurrentUser()
    {
        return User.hasCurrent() && User.current().getId() == person.id;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Avatar && ((Avatar) other).getId() == getId();
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(getId());
    }

    @NonNull
    public static Avatar createForPerson(@NonNull PersonThinData person)
    {
        return createForPerson(person, UpdateTrackingMode.NONE);
    }

    @NonNull
    public static Avatar createForPerson(@NonNull PersonThinData person, @NonNull UpdateTrackingMode trackingMode)
    {
        return new Avatar(person, trackingMode);
    }
}
