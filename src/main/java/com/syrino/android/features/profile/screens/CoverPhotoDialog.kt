package com.syrino.android.features.profile.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrino.android.app.managers.Config
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.dialogs.compose.SmallDialog
import app.adapters.DialogSelectionHandler

private const val CANNED_BACKGROUND_COUNT = 12

/**
 * The stock cover photos a member can pick instead of uploading one: the addresses of the images the
 * server keeps, in the order the cover photo dialog lists them.
 */
val cannedBackgrounds: List<String>
    get() = (1..CANNED_BACKGROUND_COUNT).map { "${Config.getServerUrl()}static/backgrounds/cover_$it.jpg" }

/**
 * One stock cover photo of the cover photo dialog; tapping it hands [cannedBackground] to [onSelect].
 */
@Composable
fun CannedBackgroundThumbnail(cannedBackground: String, onSelect: (String) -> Unit) {
    AsyncImage(
        model = cannedBackground,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .clip(MNTheme.shapes.medium)
            .background(MNTheme.colors.fillSecondary)
            .clickable { onSelect(cannedBackground) }
            .testTag("Canned Background")
    )
}

/**
 * The cover photo dialog: the stock cover photos, two a row. Picking one hands its address to [onBackgroundChange]
 * and closes the dialog.
 */
fun buildCoverPhotoDialog(onBackgroundChange: Function1<String?, Unit>): SmallDialog = SmallDialog(content = {
    val dialogScope = this
    LazyColumn { DialogSelectionHandler(1, dialogScope, onBackgroundChange)(this) }
})

/** Shows the cover photo dialog of [buildCoverPhotoDialog]. */
fun showCoverPhotoDialog(onBackgroundChange: Function1<String?, Unit>) {
    buildCoverPhotoDialog(onBackgroundChange).show()
}
