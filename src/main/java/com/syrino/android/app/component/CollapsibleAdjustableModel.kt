/*
 * Lets a model set its collapsed flag. Calling toggleCollapsed() with no argument inverts the
 * flag.
 */
package com.syrino.android.app.component

interface CollapsibleAdjustableModel
{
    var isCollapsed: Boolean

    fun toggleCollapsed(collapsed: Boolean = !isCollapsed)
    {
        isCollapsed = collapsed
    }
}
