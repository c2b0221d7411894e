/*
 * Flag 0 hands the consumer result code 14 directly. Any other flag passes code 13 through
 * MNCallback.safeInvoke, and both branches then dismiss the dialog.
 */
package app.adapters

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

class DialogMenuAction(
    private val consumer: MNConsumer<MoreMenuResult>,
    private val scope: SmallDialogScope,
    private val flag: Int,
) : () -> Unit {

    override fun invoke() {
        when (flag) {
            0 -> {
                consumer.accept(MoreMenuResult.create(14))
                scope.dismiss()
            }

            else -> {
                MNCallback.safeInvoke(consumer, MoreMenuResult.create(13))
                scope.dismiss()
            }
        }
    }
}
