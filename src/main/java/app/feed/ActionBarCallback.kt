package app.feed

import com.syrino.android.features.feed.components.PostCardComposite

/**
 * Click on the react button of a post card's action bar (kind 0): the card's emoji picker opens.
 */
class ActionBarCallback(val composite: PostCardComposite<*, *, *>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> composite.showEmojiPicker()
        }
    }
}
