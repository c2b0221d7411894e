/*
 * Renders article feed cards as ArticleComposite: canBind accepts only ArticleCard,
 * createComponent starts from an empty ArticleCompositeModel, and populateComponent fills that
 * model in place.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.articles.ArticleComposite
import com.syrino.android.features.feed.components.articles.ArticleCompositeModel
import com.syrino.android.features.feed.models.ArticleCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class ArticleCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, ArticleComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is ArticleCard
    }

    override fun createComponent(): ArticleComposite {
        return ArticleComposite(ArticleCompositeModel())
    }

    override fun populateComponent(component: ArticleComposite, data: FeedCard) {
        component.model.apply {
            // The qualified this is needed because inside apply a bare feedHost would name the
            // model's own property, not this binder's.
            this.feedHost = this@ArticleCardBinder.feedHost
            this.cardModel = data as ArticleCard
        }
    }

    override fun toString(): String {
        return "Feed: Article"
    }
}
