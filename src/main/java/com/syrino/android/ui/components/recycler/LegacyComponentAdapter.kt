package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.data.contracts.IndexablePageableModel

/**
 * A [ComponentAdapter] made for a screen (a fragment or an activity): its pages load while the
 * screen lives and stop with it.
 */
class LegacyComponentAdapter : ComponentAdapter()
{
    companion object
    {
        /**
         * An adapter over the paged list [model], whose pages load in the lifetime of [owner].
         */
        @JvmStatic
        @JvmOverloads
        fun create(owner: LifecycleOwner, model: IndexablePageableModel<*>, context: Context? = null): LegacyComponentAdapter =
            LegacyComponentAdapter().also {
                it.scope = owner.lifecycleScope
                it.model = model
            }
    }
}
