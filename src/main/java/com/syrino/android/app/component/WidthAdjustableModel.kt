/*
 * Gives a model a width and a minimum width. The shortcuts set only width to MATCH_PARENT or
 * WRAP_CONTENT and leave minimumWidth unchanged.
 */
package com.syrino.android.app.component

import com.syrino.android.app.models.dimensions.MNDimen

interface WidthAdjustableModel
{
    var width: MNDimen
    var minimumWidth: MNDimen

    fun setMatchParentWidth()
    {
        width = MNDimen.MATCH_PARENT
    }

    fun setWrapContentWidth()
    {
        width = MNDimen.WRAP_CONTENT
    }
}
