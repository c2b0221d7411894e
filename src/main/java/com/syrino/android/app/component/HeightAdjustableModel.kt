/*
 * Gives a model a height and a minimum height. The shortcuts set only height to MATCH_PARENT or
 * WRAP_CONTENT and leave minimumHeight unchanged.
 */
package com.syrino.android.app.component

import com.syrino.android.app.models.dimensions.MNDimen

interface HeightAdjustableModel
{
    var height: MNDimen
    var minimumHeight: MNDimen

    fun setMatchParentHeight()
    {
        height = MNDimen.MATCH_PARENT
    }

    fun setWrapContentHeight()
    {
        height = MNDimen.WRAP_CONTENT
    }
}
