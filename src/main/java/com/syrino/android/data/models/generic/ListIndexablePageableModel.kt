package com.syrino.android.data.models.generic

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrino.android.data.contracts.IndexablePageableModel

/**
 * A paged list that keeps its loaded items in [items], a list that screens built with Compose
 * observe. Subclasses load the pages and add to [items].
 */
abstract class ListIndexablePageableModel<T> : IndexablePageableModel<T>
{
    val items: SnapshotStateList<T> = SnapshotStateList()

    override val count: Int
        get() = items.size

    override fun getItem(index: Int): T = items[index]

    override fun getItemPosition(item: T): Int = items.indexOf(item)

    override fun iterator(): Iterator<T> = items.iterator()

    override fun clear()
    {
        items.clear()
    }
}
