/*
 * A small dialog whose body first shows the recent-emoji bar fed by AppRecentEmojiProvider. The
 * bar's "+" button sets a remembered flag that adds the full EmojiPickerView below it. Both ways
 * of choosing end in select, which records the emoji, closes the dialog and then passes the emoji
 * on.
 */
package com.syrino.android.features.reactions.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.emojipicker.EmojiPickerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.reactions.components.RecentReactionsBar
import com.syrino.android.features.reactions.services.AppRecentEmojiProvider
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * Lets the member pick an emoji to react with: one of their recent ones, or any other from the
 * full picker. The pick goes to [onEmojiSelected] and closes the dialog.
 */
class EmojiPickerDialog(private val onEmojiSelected: MNConsumer<String>) : BaseSmallDialog<SmallDialogModel>() {

    /**
     * Created once per dialog instance, and viewModel returns this same object every time.
     */
    private val model = SmallDialogModel()

    override val viewModel: SmallDialogModel
        get() = model

    /**
     * recordSelection puts the emoji first in the stored list, so the next dialog shows it first.
     * For example, a stored list of 😂,👍 plus a pick of 👍 becomes 👍,😂.
     */
    private fun select(emoji: String) {
        AppRecentEmojiProvider.recordSelection(emoji)
        // The dialog is dismissed before onEmojiSelected runs.
        dismiss()
        onEmojiSelected.accept(emoji)
    }

    @Composable
    override fun SmallDialogScope.Body() {
        // showAll starts false whenever Body enters composition, so the full picker stays hidden
        // until "+" is tapped.
        var showAll by remember { mutableStateOf(false) }
        RecentReactionsBar(AppRecentEmojiProvider, onShowMore = { showAll = true }, onEmojiSelected = { select(it) })
        if (showAll) {
            // The full picker gets a fixed height of 320dp under the recent bar.
            AndroidView(
                modifier = Modifier.fillMaxWidth().height(320.dp),
                factory = { context ->
                    EmojiPickerView(context).apply {
                        // Both the picker and the bar use the same provider, so the picker's
                        // recent section matches the bar.
                        setRecentEmojiProvider(AppRecentEmojiProvider)
                        setOnEmojiPickedListener { item -> select(item.emoji) }
                    }
                }
            )
        }
    }
}
