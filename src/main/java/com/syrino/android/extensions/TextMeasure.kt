package com.syrino.android.extensions

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.syrino.android.contexts.MBApplication

/** The width in pixels this text takes on one line in the given text appearance. */
fun String.measureTextForStyle(@StyleRes textAppearance: Int): Float
{
    val textView = TextView(MBApplication.getContext())
    TextViewCompat.setTextAppearance(textView, textAppearance)
    return textView.paint.measureText(this)
}
