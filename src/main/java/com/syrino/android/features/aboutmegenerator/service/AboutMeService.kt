package com.syrino.android.features.aboutmegenerator.service

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeData
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeQuestionsData

/**
 * The server's about me writer: the questions it asks, and the about me it writes from answers.
 */
interface AboutMeService {
    suspend fun getQuestions(): SimpleResult<AboutMeQuestionsData, CommandError>

    suspend fun generate(answers: Map<String, String>): SimpleResult<AboutMeData, CommandError>
}
