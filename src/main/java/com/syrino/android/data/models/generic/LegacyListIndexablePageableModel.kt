package com.syrino.android.data.models.generic

import com.syrino.android.data.contracts.LegacyIndexablePageableModel

/**
 * A [LegacyIndexablePageableModel] that keeps its loaded items in [items]. Subclasses load the
 * pages and add to [items].
 */
abstract class LegacyListIndexablePageableModel<T> : LegacyIndexablePageableModel<T>
{
    val items: MutableList<T> = ArrayList()

    override val count: Int
        get() = items.size

    override fun getItem(index: Int): T = items[index]

    override fun iterator(): Iterator<T> = items.iterator()

    override fun clear()
    {
        items.clear()
    }
}
