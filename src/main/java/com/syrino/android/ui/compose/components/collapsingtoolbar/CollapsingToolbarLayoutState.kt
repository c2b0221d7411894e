package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.Stable

/**
 * The state of a layout with a collapsing toolbar over scrolling content: the toolbar's height
 * state ([toolbarState]).
 */
@Stable
class CollapsingToolbarLayoutState(val toolbarState: CollapsingToolbarState)
