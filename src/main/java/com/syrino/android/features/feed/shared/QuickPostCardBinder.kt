/*
 * Binds QuickPostCard items to QuickPostComposite, filling a fresh QuickPostCompositeModel with
 * the shared host and the card after canBind has matched the type.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.quickpost.QuickPostComposite
import com.syrino.android.features.feed.components.quickpost.QuickPostCompositeModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.QuickPostCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class QuickPostCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, QuickPostComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is QuickPostCard
    }

    override fun createComponent(): QuickPostComposite {
        return QuickPostComposite(QuickPostCompositeModel())
    }

    override fun populateComponent(component: QuickPostComposite, data: FeedCard) {
        component.model.apply {
            // Inside apply, a plain feedHost means the model's property, so the label is what
            // copies in the binder's host.
            this.feedHost = this@QuickPostCardBinder.feedHost
            // Casting any other card type here throws ClassCastException.
            this.cardModel = data as QuickPostCard
        }
    }

    override fun toString(): String {
        return "Feed: Quick Post"
    }
}
