package com.syrino.android.ui.components.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The background colour a component draws, as a hex string, exposed to tests through semantics.
 */
val SemanticBackgroundColorKey = SemanticsPropertyKey<String>("SemanticBackgroundColor")
var SemanticsPropertyReceiver.semanticBackgroundColor by SemanticBackgroundColorKey

/**
 * The colour of a component's text, as a hex string, exposed to tests through semantics.
 */
val SemanticTextColorKey = SemanticsPropertyKey<String>("SemanticTextColor")
var SemanticsPropertyReceiver.semanticTextColor by SemanticTextColorKey
