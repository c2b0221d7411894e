/*
 * Loads the about me questions from the service and, on success, builds an AboutMeQuestions from
 * the returned data.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.service.AboutMeService

/**
 * Loads the questions asked before an about me is written.
 */
class GetAboutMeQuestionsImpl(private val service: AboutMeService) {
    suspend operator fun invoke(): SimpleResult<AboutMeQuestions, CommandError> =
        when (val result = service.getQuestions()) {
            is SimpleResult.Success -> SimpleResult.success(AboutMeQuestions.createFromData(result.data))
            is SimpleResult.Failure -> result
        }
}
