package com.syrino.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.models.strings.MNString

fun String.toMNString(): MNString = MNString.fromString(this)

/**
 * The text of this string in the composition's context.
 */
@Composable
fun MNString.get(): String = get(LocalContext.current)
