package com.syrino.android.features.ai.constants

/**
 * How the member rated an AI interaction.
 */
enum class AiSentiment {
    POSITIVE,
    NEGATIVE,
}
