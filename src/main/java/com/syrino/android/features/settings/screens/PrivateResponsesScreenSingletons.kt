package com.syrino.android.features.settings.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.callbacks2.PrivateResponsesHeader

/**
 * The singleton of the private-responses screen's header item, written by hand (the Compose compiler makes such classes only in its backend).
 */
internal object `ComposableSingletons$PrivateResponsesScreenKt` {
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Row { PrivateResponsesHeader(this) }
    }
}
