package app.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.MoreMenuResult

// Passes a more-menu result, chosen by kind, to the consumer.
class MoreMenuCallback(private val kind: Int, private val consumer: MNConsumer<MoreMenuResult>): () -> Unit
{
    // Each kind selects a fixed result code; unknown kinds fall back to the last code.
    override fun invoke(): Unit = consumer.accept(when(kind)
    {
        0 -> MoreMenuResult.create(11)
        1 -> MoreMenuResult.create(6)
        2 -> MoreMenuResult.create(7)
        else -> MoreMenuResult.create(12)
    })
}
