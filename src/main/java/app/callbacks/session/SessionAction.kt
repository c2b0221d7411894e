package app.callbacks.session

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber
import java.io.Serializable

/**
 * The step of the session flow that follows a request's success; [kind] 22 (the member was
 * refreshed after their membership was restored) runs [next].
 */
class SessionAction(private val kind: Int, private val next: MNAction?) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            22 -> {
                Timber.d("User refreshed after membership restore")
                next!!.run()
            }
            else -> next?.run()
        }
    }
}
