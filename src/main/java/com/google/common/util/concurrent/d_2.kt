package com.google.common.util.concurrent

import com.syrino.android.features.course.components.TableOfContentsDriver

import java.io.Serializable

/**
 * Posted work on the target selected by [kind]: 10 fills the table of contents of a
 * TableOfContentsDriver once its card is in the screen body.
 */
class d_2(val target: Any?, val kind: Int) : Runnable, Serializable {
    override fun run() {
        when (kind) {
            10 -> (target as TableOfContentsDriver).populateData()
            else -> (target as Runnable).run()
        }
    }
}
