package composeutils

import androidx.compose.runtime.Composer

/**
 * The opening of a composable lambda's body as the Compose compiler writes it, for the bodies
 * written as classes.
 */
object ComposableGroups
{
    /**
     * Checks that the lambda's receiver [receiver] (named [name]) is there and opens the replace
     * group [key] of the body, which the body closes with `endReplaceGroup`; gives the body's
     * changed flags.
     */
    @JvmStatic
    fun startCheckedGroup(changed: Number, receiver: Any?, name: String, composer: Composer, key: Int): Int
    {
        requireNotNull(receiver) { "Parameter specified as non-null is null: $name" }
        composer.startReplaceGroup(key)
        return changed.toInt()
    }
}
