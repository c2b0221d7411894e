/*
 * Sets one stacked avatar's semantics, using its image URL as the test tag and the given index as
 * its semantic position.
 */
package app.ui.course

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.ui.components.semantics.semanticPosition
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem

class AvatarStackItemSemantics(val item: AvatarStackItem, val position: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // If the model's image is not a `UrlImage`, this cast throws `ClassCastException`.
        receiver.testTag = (item.model.image as UrlImage).imageUrl
        receiver.semanticPosition = position
    }
}
