package app.image.engine

import coil.intercept.EngineInterceptor

// Re-enters EngineInterceptor.decode to resume a suspended decode step
internal suspend fun EngineInterceptor.decodeStep(): Any = decode(null, null, null, null, null, null)
