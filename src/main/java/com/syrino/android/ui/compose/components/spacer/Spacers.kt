package com.syrino.android.ui.compose.components.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme

/** A horizontal gap of the theme's spacing100. */
@Composable
fun HorizontalSpacer100() = Spacer(Modifier.width(MNTheme.spaces.spacing100))

/** A vertical gap of the theme's spacing050. */
@Composable
fun VerticalSpacer050() = Spacer(Modifier.height(MNTheme.spaces.spacing050))

/** A vertical gap of the theme's spacing100. */
@Composable
fun VerticalSpacer100() = Spacer(Modifier.height(MNTheme.spaces.spacing100))

/** A vertical gap of the theme's spacing300. */
@Composable
fun VerticalSpacer300() = Spacer(Modifier.height(MNTheme.spaces.spacing300))
