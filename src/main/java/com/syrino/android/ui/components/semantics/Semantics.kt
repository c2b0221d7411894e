package com.syrino.android.ui.components.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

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

/**
 * The index of an item among its siblings (an avatar in a stack, a space in a list), exposed to
 * tests through semantics.
 */
val SemanticPositionKey = SemanticsPropertyKey<Int>("SemanticPosition")
var SemanticsPropertyReceiver.semanticPosition by SemanticPositionKey

/**
 * The weight of a component's text, exposed to tests through semantics.
 */
val SemanticFontWeightKey = SemanticsPropertyKey<FontWeight?>("SemanticFontWeight")
var SemanticsPropertyReceiver.semanticFontWeight by SemanticFontWeightKey

/**
 * The size of a component's text, exposed to tests through semantics.
 */
val SemanticTextSizeKey = SemanticsPropertyKey<TextUnit>("SemanticTextSize")
var SemanticsPropertyReceiver.semanticTextSize by SemanticTextSizeKey
