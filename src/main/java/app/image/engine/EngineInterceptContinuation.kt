package app.image.engine

import coil.intercept.EngineInterceptor

// Re-enters EngineInterceptor.a to resume a suspended fetch step
internal suspend fun EngineInterceptor.interceptStep(): Any = a(null, null, null, null, null)
