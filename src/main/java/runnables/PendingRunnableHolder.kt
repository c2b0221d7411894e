package runnables

/**
 * Holds a task to run later, at most once: whoever runs it clears [runnable] afterwards.
 */
class PendingRunnableHolder(@JvmField var runnable: Runnable? = null)
