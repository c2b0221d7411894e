package app.image.engine

import coil.intercept.EngineInterceptor

// Re-enters EngineInterceptor.execute to resume a suspended execute step
internal suspend fun EngineInterceptor.executeStep(): Any = execute(null, null, null, null)
