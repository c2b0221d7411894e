/*
 * Model of a QuickPostComposite, starting from the card that QuickPostCard.empty() returns.
 */
package com.syrino.android.features.feed.components.quickpost

import com.syrino.android.features.feed.components.BasePostCardModel
import com.syrino.android.features.feed.models.QuickPostCard

class QuickPostCompositeModel : BasePostCardModel<QuickPostCompositeModel, QuickPostCard>(QuickPostCard.empty())
