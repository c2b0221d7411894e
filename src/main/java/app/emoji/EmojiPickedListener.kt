package app.emoji

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import com.syrino.android.features.reactions.screens.DefaultEmojiPicker

/** Hands an emoji picked in a picker view to its [DefaultEmojiPicker] (kind 0). */
class EmojiPickedListener(
    @JvmField val picker: DefaultEmojiPicker,
    @JvmField val kind: Int,
) : Consumer<EmojiViewItem> {

    override fun accept(value: EmojiViewItem) {
        when (kind) {
            else -> picker.onEmojiPicked(value.emoji)
        }
    }
}
