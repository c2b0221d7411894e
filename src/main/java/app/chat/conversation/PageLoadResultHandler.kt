/*
 * Maps a page-load result onto a pair of callbacks for one conversation. Both branches of kind
 * handle results the same way. NoOp and Success pass the conversation itself to onSuccess, not any
 * loaded data, and Error passes only its error to onError.
 */
package app.chat.conversation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.chat.data.Conversation

class PageLoadResultHandler(
    private val onSuccess: MNConsumer<Any?>,
    private val conversation: Conversation,
    private val onError: MNConsumer<Any?>,
    private val kind: Int
) : Function1<PageLoadResult, Unit>
{
    override fun invoke(it: PageLoadResult)
    {
        when(kind)
        {
            0 ->
            {
                when (it)
                {
                    // A NoOp counts as success, so callers get the same callback whether or not
                    // anything new was loaded.
                    PageLoadResult.NoOp     -> onSuccess.accept(conversation)
                    is PageLoadResult.Error   -> onError.accept(it.error)
                    is PageLoadResult.Success -> onSuccess.accept(conversation)
                }
            }
            else->
            {
                when (it)
                {
                    PageLoadResult.NoOp     -> onSuccess.accept(conversation)
                    is PageLoadResult.Error   -> onError.accept(it.error)
                    is PageLoadResult.Success -> onSuccess.accept(conversation)
                }
            }
        }
    }
}
