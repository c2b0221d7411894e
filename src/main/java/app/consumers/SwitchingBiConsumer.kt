package app.consumers

/**
 * The shared two-argument callback is written as [HeaderComponentInitializer]; its kinds (debounced
 * and lockable callbacks, notification switches, link resolving, the onboarding results) are the
 * ones the callers of this name build.
 */
typealias SwitchingBiConsumer = HeaderComponentInitializer
