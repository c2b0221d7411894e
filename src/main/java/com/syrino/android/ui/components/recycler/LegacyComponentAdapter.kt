package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.data.models.generic.LegacyPageableModelAdapter
import com.syrino.android.presenters.utils.SubscriptionHandler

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

        /**
         * An adapter over the legacy paged list [model], whose pages load with the screen [owner]
         * as their handler and in its lifetime.
         */
        @JvmStatic
        @JvmOverloads
        fun <O> create(owner: O, model: LegacyIndexablePageableModel<*>, context: Context? = null): LegacyComponentAdapter
            where O : LifecycleOwner, O : SubscriptionHandler =
            @Suppress("UNCHECKED_CAST")
            create(owner, LegacyPageableModelAdapter(model as LegacyIndexablePageableModel<Any?>, owner), context)
    }
}
