package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.data.contracts.IndexablePageableModel

/**
 * The [ComponentAdapter] of the older screens, which hand it the screen (or activity) that shows
 * the list rather than a coroutine scope: the list's pages load while that owner lives.
 */
class LegacyComponentAdapter private constructor(owner: LifecycleOwner, model: IndexablePageableModel<*>) :
    ComponentAdapter()
{
    init
    {
        this.scope = owner.lifecycleScope
        this.model = model
    }

    companion object
    {
        /**
         * An adapter over the paged list [model], whose pages load in [owner]'s lifecycle.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("UNUSED_PARAMETER")
        fun create(owner: LifecycleOwner, model: IndexablePageableModel<*>, context: Context? = null): LegacyComponentAdapter =
            LegacyComponentAdapter(owner, model)
    }
}
