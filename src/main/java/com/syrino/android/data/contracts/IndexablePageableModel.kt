package com.syrino.android.data.contracts

/**
 * A list that loads its items page by page ([nextPageLoadStrategy], and for lists that also grow
 * backwards, [previousPageLoadStrategy]) and whose items can be reached by index.
 */
interface IndexablePageableModel<T> : Iterable<T>
{
    val nextPageLoadStrategy: PageLoadStrategy

    val previousPageLoadStrategy: PageLoadStrategy?

    /** How many items are loaded. */
    val count: Int

    fun getItem(index: Int): T

    fun getItemPosition(item: T): Int

    /**
     * A key that tells the item apart from the others of the list (for lists of views that keep
     * their state per item).
     */
    fun getItemId(item: T): String = item.hashCode().toString()

    /**
     * Drops the loaded items, so that the next page loaded is the first.
     */
    fun clear()
}
