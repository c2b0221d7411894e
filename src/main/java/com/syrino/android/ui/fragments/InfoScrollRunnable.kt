/*
 * Runs one of two deferred tasks on a BaseInfoFragment. Index 0 forces the table of contents model
 * to recalculate its height and marks it dirty, and any other index scrolls to the bottom.
 */
package com.syrino.android.ui.fragments

import timber.log.Timber

internal class InfoScrollRunnable(val fragment: BaseInfoFragment<*>, val index: Int) : Runnable {
    override fun run() {
        when(index) {
            0 -> fragment.tableOfContents.model.apply {
                forceHeightRecalculation = true
                markDirty()
            }
            else -> {
                Timber.d("Scrolling to bottom")
                fragment.scrollToBottom()
            }
        }
    }
}
