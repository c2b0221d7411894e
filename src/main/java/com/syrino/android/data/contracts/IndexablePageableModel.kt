package com.syrino.android.data.contracts

/**
 * A list that is loaded page by page, in either direction, and read by position: the model behind
 * a paged screen. [nextPageLoadStrategy] loads the pages after the ones loaded,
 * [previousPageLoadStrategy] (when the list also grows backwards) the ones before them.
 */
interface IndexablePageableModel<T> : Iterable<T>
{
    val previousPageLoadStrategy: PageLoadStrategy?

    val nextPageLoadStrategy: PageLoadStrategy

    /** How many items are loaded. */
    val count: Int

    fun getItem(index: Int): T

    fun getItemPosition(item: T): Int

    /**
     * A key for [item] that stays the same while it is in the list.
     */
    fun getItemId(item: T): String = getItemPosition(item).toString()

    /**
     * Drops every item, so that loading starts again from the first page.
     */
    fun clear()
}
