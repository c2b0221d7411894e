/*
 * Gson-mapped list page: the items plus total counts from the server. Each count stays -1 when the
 * JSON lacks that field, because the field initializers run through the no-argument constructor.
 * Most accessors guard against an empty list or a bad index by returning a given default.
 */
package com.syrino.android.data.json;

import com.google.gson.annotations.SerializedName;

import helpers.ToStringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListData<E> extends JsonData
{
    @SerializedName("items")
    public List<E> items = new ArrayList<>();

    @SerializedName("total_count_after")
    public int totalCountAfter = -1;

    @SerializedName("total_count_before")
    public int totalCountBefore = -1;

    @SerializedName("total_count")
    public int totalCount = -1;

    public E first()
    {
        // Throws IndexOutOfBoundsException on an empty list; firstOrDefault avoids this.
        return items.get(0);
    }

    public E firstOrDefault(E defaultValue)
    {
        return isEmpty() ? defaultValue : first();
    }

    public boolean hasMoreItems()
    {
        // An absent total_count leaves -1, which makes this false.
        return totalCount > items.size();
    }

    @Override
    public boolean isEmpty()
    {
        return items.isEmpty();
    }

    public E last()
    {
        // The unchecked cast trusts the helper to return an element of the list.
        return (E) ToStringHelper.getFromEnd(1, items);
    }

    public E lastOrDefault(E defaultValue)
    {
        return isEmpty() ? defaultValue : last();
    }

    public E safeGet(int position, E defaultValue)
    {
        // Any index outside 0 to size-1 gives the default rather than an exception.
        if (position < 0 || position >= items.size())
        {
            return defaultValue;
        }

        return items.get(position);
    }

    public int size()
    {
        return items.size();
    }
}
