package app.image.engine

import coil.intercept.RealInterceptorChain

// Re-enters RealInterceptorChain.proceed to resume a suspended chain step
internal suspend fun RealInterceptorChain.proceedStep(): Any = proceed(null)
