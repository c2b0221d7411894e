package utils

import androidx.compose.runtime.Composer

/**
 * Steps of a composable body as the Compose compiler writes them, shared by the bodies written as
 * classes.
 */
object MessageFormatter {
    /**
     * Closes the current replace group, opens the next one, [key], and gives the value remembered in
     * it (`Composer.Empty` on the first composition).
     */
    @JvmStatic
    fun nextGroupRememberedValue(composer: Composer, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
