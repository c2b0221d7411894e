package com.syrino.android.app.navigation.bottom

/**
 * A parent told by its child fragments whether they are consuming touches (scrolling), so it can
 * stop handling its own gestures meanwhile.
 */
interface ChildScrollNotifier
{
    fun onChildScrollStateChanged(isChildConsumingTouches: Boolean)
}
