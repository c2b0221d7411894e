/*
 * Menu option function object. Type 0 opens the additional more menu for the card. The other type
 * handles a comment: in detail mode for the index, the consumer gets result code 2; otherwise it
 * navigates to the post to start a new comment. The order of the constructor arguments alone
 * decides the type.
 */
package app.adapters

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

class PostMenuOption private constructor(
    private val type: Int,
    private val card: PostCard,
    private val index: Int,
    private val consumer: MNConsumer<MoreMenuResult>,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                Timber.d("More Selected")
                DialogUtil.showAdditionalMoreMenu(card, index, consumer)
            }

            else -> {
                Timber.d("(New) Comment Selected")
                if (FeedContext.isDetailMode(index)) {
                    MNCallback.safeInvoke(consumer, MoreMenuResult.create(2))
                } else {
                    PostNavigationBuilder()
                        .withPostCard(card)
                        .withStartNewComment()
                        .go()
                }
            }
        }
    }

    /**
     * Index first selects the comment option (type 1), and card first, below, selects the more
     * option (type 0).
     */
    constructor(
        index: Int,
        consumer: MNConsumer<MoreMenuResult>,
        card: PostCard,
    ) : this(1, card, index, consumer)

    constructor(
        card: PostCard,
        index: Int,
        consumer: MNConsumer<MoreMenuResult>,
    ) : this(0, card, index, consumer)
}
