package app.onboarding2

/**
 * Where the launch's splash-to-chooser animation is: still on the splash, or at the chooser.
 */
enum class AnimationState
{
    Splash,
    Chooser
}
