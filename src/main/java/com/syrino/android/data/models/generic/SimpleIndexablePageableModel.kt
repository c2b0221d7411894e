package com.syrino.android.data.models.generic

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy

/**
 * A list whose items are all known from the start: it has no pages to load.
 */
class SimpleIndexablePageableModel<T>(initialItems: List<T>) : ListIndexablePageableModel<T>()
{
    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { PageLoadResult.NoOp }.apply { hasMore = false }

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    init
    {
        items.addAll(initialItems)
    }
}
