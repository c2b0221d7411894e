/*
 * Sends the answers collected in an AboutMeQuestions to the service and returns its result
 * unchanged.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeData
import com.syrino.android.features.aboutmegenerator.service.AboutMeService

/**
 * Writes an about me from the answers given to [AboutMeQuestions].
 */
class GenerateAboutMeImpl(private val service: AboutMeService) {
    /**
     * Only givenAnswers is sent, so answers must be set on questions before this is called; a
     * failure comes back as the service's CommandError.
     */
    suspend operator fun invoke(questions: AboutMeQuestions): SimpleResult<AboutMeData, CommandError> =
        service.generate(questions.givenAnswers)
}
