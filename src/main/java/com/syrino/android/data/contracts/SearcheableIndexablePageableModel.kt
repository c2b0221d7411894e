package com.syrino.android.data.contracts

/**
 * A paged list of the results of a search for [searchTerm].
 */
interface SearcheableIndexablePageableModel<T> : IndexablePageableModel<T>
{
    var searchTerm: String
}
