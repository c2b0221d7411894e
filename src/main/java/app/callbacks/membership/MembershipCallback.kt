package app.callbacks.membership

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import timber.log.Timber
import java.io.Serializable

/**
 * Success of creating the member's membership status; [kind] 2 (after sign-up) runs the sign-up's
 * next step [next].
 */
class MembershipCallback(private val next: MNAction, private val kind: Int) : MNAction, MNConsumer<Any?>, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            2 -> {
                Timber.d("Membership status created. Sign Up Success!")
                next.run()
            }
        }
    }

    override fun acceptThrows(t: Any?) = runThrows()
}
