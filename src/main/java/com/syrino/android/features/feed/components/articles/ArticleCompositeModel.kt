/*
 * Model for article cards; it holds an article card built from empty feed data until a real card
 * is set.
 */
package com.syrino.android.features.feed.components.articles

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.components.BasePostCardModel
import com.syrino.android.features.feed.models.ArticleCard

class ArticleCompositeModel : BasePostCardModel<ArticleCompositeModel, ArticleCard>(ArticleCard(FeedData()))
