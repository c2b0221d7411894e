package com.syrino.android.features.reactions.screens

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.emojipicker.RecentEmojiProvider
import app.ui.callbacks.DispatchingCallback

/**
 * The full emoji picker as a composable: a grid of [Model.emojiPickerSize] columns on
 * [Model.backgroundColor], showing [recentEmojiProvider]'s recent emojis first; a pick goes to
 * [onEmojiPicked].
 */
class DefaultEmojiPicker(
    val model: Model,
    val recentEmojiProvider: RecentEmojiProvider? = null,
    val onEmojiPicked: (String) -> Unit,
) {

    /** How many columns the picker's grid has. */
    enum class EmojiPickerSize(val columnCount: Int) {
        SMALL(6),
        DEFAULT(9),
    }

    /** The picker's grid size and background; a null background keeps the view's own. */
    data class Model(
        val emojiPickerSize: EmojiPickerSize = EmojiPickerSize.DEFAULT,
        val backgroundColor: Color? = null,
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        AndroidView(factory = DispatchingCallback(this, 29) as (Context) -> View, modifier = modifier)
    }
}
