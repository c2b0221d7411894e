package app.onboarding2

/**
 * Where the launch's splash-to-chooser animation is; the previews show it at the chooser.
 */
enum class AnimationState
{
    Chooser
}
