/*
 * Maps three horizontal alignments to Android Gravity flags and to legacy integer codes.
 */
package com.syrino.android.app.component

import android.annotation.SuppressLint
import android.view.Gravity

/**
 * Silences the lint warning that LEFT and RIGHT don't mirror in right-to-left layouts.
 */
@SuppressLint("RtlHardcoded")
enum class HorizontalAlignment(val gravity: Int) {
    LEFT(Gravity.LEFT),
    CENTER(Gravity.CENTER),
    RIGHT(Gravity.RIGHT);

    // Legacy values: 0 = left, 1 = center, 2 = right.
    fun toLegacyHorizontalAlignment(): Int =
        when (this) {
            // The when covers every constant, so a new constant won't compile until it gets a
            // code.
            LEFT -> 0
            CENTER -> 1
            RIGHT -> 2
        }
}
