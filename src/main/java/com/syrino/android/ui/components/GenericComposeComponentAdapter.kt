/*
 * Wraps a composable lambda as a ComposeComponentAdapter whose model is Unit.
 */
package com.syrino.android.ui.components

import androidx.compose.runtime.Composable

class GenericComposeComponentAdapter(
    render: @Composable () -> Unit = {}
): ComposeComponentAdapter<Unit>(
    model = Unit,
    render = { render() },
)
