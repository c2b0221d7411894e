package chatcallbacks

import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.navigateToChat
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callbacks of fetching the conversation a thread hangs from, selected by [kind]: with kind 4 the
 * conversation is there (the member may read it), so the thread opens.
 */
class ThreadFetchCallback(
    private val thread: Conversation,
    private val fragment: BaseConversationDetailFragment,
    private val allowAutoCreate: Boolean,
    private val kind: Int
) : MNConsumer<Conversation>, Serializable {
    override fun acceptThrows(t: Conversation) {
        when (kind) {
            4 -> fragment.lifecycleScope.launch { fragment.navigateToChat(thread, allowAutoCreate) }
            else -> Timber.w("No thread callback of kind $kind for conversation ${t.id}")
        }
    }
}
