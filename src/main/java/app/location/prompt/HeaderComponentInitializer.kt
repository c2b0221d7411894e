package app.location.prompt

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * Success of the location prompt's user commit: kind 1 after the device coordinates were saved, kind 0
 * after the user was saved unchanged; either way the prompt goes on with [next].
 */
class HeaderComponentInitializer(private val next: MNAction, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            0 -> next.run()
            else -> next.run()
        }
    }
}
