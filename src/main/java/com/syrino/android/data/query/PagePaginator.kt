package com.syrino.android.data.query

/**
 * Where a page-numbered list stands: the next page to ask for (from 1) and how many items a page
 * holds.
 */
class PagePaginator(val pageSize: Int) {
    var page: Int = 1
}
