/*
 * Bundles several feed and chat menu steps into one function object whose type, fixed at
 * construction, picks the step run on invoke. The target and payload slots are untyped and cast
 * per branch, so a wrong object throws ClassCastException only when invoked. In most branches the
 * flag picks one of two variants, and it is passed on unchanged to the feed and conversation
 * helpers.
 */
package app.adapters

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.models.ArticleCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.models.QuickPostCard
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.features.webui.WebUiLauncher
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.HtmlComponent
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber
import wrappers.FunctionAction

// The type picks which of the bundled actions runs.
class PostMenuAction private constructor(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?,
    private val flag: Boolean,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                Timber.d("Edit Selected")
                val postCard = target as PostCard
                // Cards are checked in order: events, then articles, then quick posts and polls
                // together. Any other card is logged by id, and the consumer gets a default
                // MoreMenuResult.
                when {
                    postCard is EventCard -> {
                        val event = target as EventCard
                        // With flag set, a single-vs-all-instance dialog is shown, with
                        // PostCardAction types 8 and 9 as its two choices; otherwise the event
                        // editor opens in the web UI.
                        if (flag) {
                            DialogUtil.showSingleVsAllInstanceDialog(
                                4,
                                true,
                                PostCardAction(event, 8),
                                PostCardAction(event, 9)
                            )
                        } else {
                            WebUiLauncher.show(WebUiNavigator.inNetwork().editEvent(event))
                        }
                    }

                    postCard is ArticleCard -> {
                        val article = target as ArticleCard
                        WebUiLauncher.show(WebUiNavigator.inNetwork().editArticle(article))
                    }

                    (postCard is QuickPostCard) || (postCard is PollCard) -> {
                        MNCallback.safeInvoke(
                            payload as MNConsumer<MoreMenuResult>?,
                            MoreMenuResult.create(6)
                        )
                    }

                    else -> {
                        Timber.d("Got a non-valid PostCard type for Edit more menu action! '${postCard.id}'")
                        MNCallback.safeInvoke(
                            payload as MNConsumer<MoreMenuResult>?,
                            MoreMenuResult()
                        )
                    }
                }
            }

            1 -> {
                val link = target as String
                // Flag set opens the link externally. Otherwise the link goes to the
                // HtmlComponent's link consumer, and nothing happens if that consumer is null.
                if (flag) {
                    WebUiLauncher.show(WebUiNavigator.external(link = link))
                } else {
                    (payload as HtmlComponent).linkConsumer?.accept(link)
                }
            }

            2 -> {
                FeedInstance.handleCardUpdate(
                    target as FeedInstance,
                    payload as FeedCard,
                    flag
                )
            }

            3 -> {
                FeedInstance.handleCardsUpdate(
                    target as FeedInstance,
                    flag, payload as List<FeedCard>
                )
            }

            4 -> {
                // The flag picks which stored function runs: the target when set, the payload
                // otherwise.
                if (flag) {
                    (target as () -> Unit)()
                } else {
                    (payload as () -> Unit)()
                }
            }

            5 -> {
                // On failure only an error toast is shown, and the target callback is not called.
                if (flag) {
                    (target as (GiftDefinitionData) -> Unit)(payload as GiftDefinitionData)
                } else {
                    ToastUtil.showDefault(R.string.gifts_create_error)
                }
            }

            6 -> {
                Conversation.handleMessageUpdate(
                    target as Conversation,
                    payload as ChatMessageData,
                    flag
                )
            }

            else -> {
                // Negative values and values of 7 and above start a pair conversation, with the
                // payload function wrapped in a FunctionAction of type 1.
                PairConversationDetailFragment.beginCreate(
                    target as Conversation?,
                    flag,
                    FunctionAction(payload as (() -> Unit), 1)
                )
            }
        }
    }

    /**
     * The pagination model becomes the target and the Serializable becomes the payload.
     */
    constructor(
        paginationModel: IndexablePageableModel<*>?,
        serializable: Serializable?,
        flag: Boolean,
        type: Int,
    ) : this(type, paginationModel, serializable, flag)

    /**
     * Here the Serializable second argument becomes the target and the first argument the payload;
     * a first argument that is an IndexablePageableModel selects the constructor above instead.
     */
    constructor(
        payload: Any?,
        serializable: Serializable?,
        flag: Boolean,
        type: Int,
    ) : this(type, serializable, payload, flag)

    /**
     * A leading Boolean selects this constructor, with the target second and the payload third.
     */
    constructor(
        flag: Boolean,
        target: Any?,
        payload: Any?,
        type: Int,
    ) : this(type, target, payload, flag)
}
