package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet

import com.linkedin.android.spyglass.ui.MentionsEditText

/**
 * The app's text field. It is a mentions field, so the composers can look up the word being typed
 * after an explicit mention character.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : MentionsEditText(context, attrs, defStyleAttr) {

    /** The text typed so far without its leading and trailing whitespace. */
    val trimmedText: String
        get() = text?.toString()?.trim().orEmpty()
}
