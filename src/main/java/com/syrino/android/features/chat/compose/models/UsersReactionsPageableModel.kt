package com.syrino.android.features.chat.compose.models

import app.ui.callbacks.SwitchLambda
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.reactions.data.UsersReactionsData
import kotlinx.coroutines.CompletableDeferred

/**
 * The members who reacted to one post, comment or chat message ([targetType] [targetId]), each with
 * their reaction, loaded page by page (pages counted from 1); [selector] is the step of
 * [SwitchLambda] that takes a page in.
 */
abstract class UsersReactionsPageableModel(
    private val targetType: TargetableType,
    private val targetId: Long,
    private val selector: Int
) : ListIndexablePageableModel<UsersReactionsData>()
{
    /** The next page to load. */
    var page: Int = 1

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    override fun clear()
    {
        super.clear()
        page = 1
        nextPageLoadStrategy.hasMore = true
    }

    private suspend fun fetchNext(): PageLoadResult
    {
        val deferred = CompletableDeferred<PageLoadResult.Success>()
        NetworkPresenter.getReactionUsers(null, targetType, targetId, page, PER_PAGE, PAGE_TYPE,
            MNConsumer<ListData<*>> { SwitchLambda(this, deferred, selector).invoke(it) },
            MNConsumer<CommandError> { deferred.completeExceptionally(it) })
        return try
        {
            deferred.await()
        }
        catch (error: CommandError)
        {
            PageLoadResult.Error(error)
        }
    }

    companion object
    {
        private const val PER_PAGE = 20

        private val PAGE_TYPE = object : TypeToken<ListData<UsersReactionsData>>() {}.type
    }
}
