package com.syrino.android.data.models.people;

import androidx.annotation.NonNull;

import com.syrino.android.data.json.PresenceData;
import com.syrino.android.data.models.shared.Avatar;

import java.util.ArrayList;
import java.util.List;

/**
 * The members picked out of a list, in the order they were picked, each once. A subclass may cap
 * how many can be picked ({@link #isFull()}).
 *
 * @param <T> the avatars of the picked members
 */
public class SelectedMemberPresence<T extends Avatar>
{
    private final List<T> memberList = new ArrayList<>();

    /** The picked members, in the order they were picked. */
    @NonNull
    public List<T> getMemberList()
    {
        return memberList;
    }

    public int getCount()
    {
        return memberList.size();
    }

    public boolean isEmpty()
    {
        return memberList.isEmpty();
    }

    /** Whether no more members may be picked. With no cap, never. */
    public boolean isFull()
    {
        return false;
    }

    public boolean contains(long id)
    {
        for (T member : memberList)
        {
            if (member.getId() == id) return true;
        }
        return false;
    }

    /**
     * Picks {@code member}, unless the selection is full or already holds them.
     *
     * @return whether the member was added
     */
    public boolean add(@NonNull T member)
    {
        if (isFull() || contains(member.getId())) return false;
        return memberList.add(member);
    }

    /**
     * Drops the member with {@code id}.
     *
     * @return whether a member was dropped
     */
    public boolean remove(long id)
    {
        for (int i = 0; i < memberList.size(); i++)
        {
            if (memberList.get(i).getId() == id)
            {
                memberList.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops from {@code selection} the picked members who are no longer among those online in
     * {@code data}.
     */
    public static void update(@NonNull SelectedMemberPresence<?> selection, @NonNull PresenceData data)
    {
        selection.memberList.removeIf(member -> !data.isOnline(member.getId()));
    }
}
