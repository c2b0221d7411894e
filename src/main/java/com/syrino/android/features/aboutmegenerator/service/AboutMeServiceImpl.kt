/*
 * Turns the callback-style NetworkPresenter requests for the about me questions and the written
 * about me into suspending calls. Each method creates a CompletableDeferred and hands
 * NetworkPresenter one lambda that completes it with a success and one that completes it with a
 * failure. It then suspends on await until either lambda has run.
 */
package com.syrino.android.features.aboutmegenerator.service

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeData
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeQuestionsData
import kotlinx.coroutines.CompletableDeferred

class AboutMeServiceImpl : AboutMeService {
    override suspend fun getQuestions(): SimpleResult<AboutMeQuestionsData, CommandError> {
        val deferred = CompletableDeferred<SimpleResult<AboutMeQuestionsData, CommandError>>()
        NetworkPresenter.getAboutMeQuestions(
            FragmentNavigator.subscriptionHandler,
            { deferred.complete(SimpleResult.success(it)) },
            { deferred.complete(SimpleResult.failure(it)) }
        )
        // If neither lambda ever runs, await stays suspended until the calling coroutine is
        // cancelled; once it is completed, any later complete call is ignored.
        return deferred.await()
    }

    override suspend fun generate(answers: Map<String, String>): SimpleResult<AboutMeData, CommandError> {
        val deferred = CompletableDeferred<SimpleResult<AboutMeData, CommandError>>()
        NetworkPresenter.generateAboutMe(
            FragmentNavigator.subscriptionHandler,
            answers,
            { deferred.complete(SimpleResult.success(it)) },
            { deferred.complete(SimpleResult.failure(it)) }
        )
        return deferred.await()
    }
}
