package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import com.syrino.android.app.models.strings.MNString

/**
 * The footer under the gift transactions list: one centred line of text.
 */
@Composable
fun TransactionsFooter(text: MNString) {
    Text(text = text.get(LocalContext.current), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}
