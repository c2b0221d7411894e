/*
 * Turns the callback-based member requests of NetworkPresenter into suspend functions that return
 * a SimpleResult. Each method creates a CompletableDeferred and passes NetworkPresenter a success
 * lambda and a failure lambda that both complete it. It then suspends on await until one of those
 * callbacks fires.
 */
package com.syrino.android.features.peopleexplorer.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

class MembersServiceImpl : MembersService
{
    override suspend fun getMember(
        memberId: Long
    ): SimpleResult<MemberData?, CommandError>
    {
        // Whichever callback runs first completes the deferred, and any later complete call
        // returns false and is ignored, so the first outcome is the one returned. If neither
        // callback runs, await stays suspended until the calling coroutine is cancelled.
        val completableResult: CompletableDeferred<SimpleResult<MemberData?, CommandError>> =
            CompletableDeferred()

        NetworkPresenter.getMember(
            MBApplication.getMainActivity(),
            memberId,
            { completableResult.complete(SimpleResult.success(it)) },
            { completableResult.complete(SimpleResult.failure(it)) }
        )

        return completableResult.await()
    }

    override suspend fun getSimilarMembers(
        memberId: Long,
        perPage: Int
    ): SimpleResult<ListData<MemberData>?, CommandError>
    {
        Timber.d("Fetching Similar Members for user $memberId...")
        val completableResult: CompletableDeferred<SimpleResult<ListData<MemberData>?, CommandError>> =
            CompletableDeferred()

        // The page is fixed at 1, so this fetches at most the first perPage similar members, with
        // perPage passed through unchanged.
        NetworkPresenter.getSimilarMembers(
            forMemberId = memberId,
            currentPage = 1,
            perPage = perPage,
            success = { completableResult.complete(SimpleResult.success(it)) },
            failure = { completableResult.complete(SimpleResult.failure(it)) }
        )

        return completableResult.await()
    }
}
