package com.syrino.android.features.feed.screens

class HelpCenterIndicatorUpdater(private val fragment: MemberFeedFragment) : suspend (Int) -> Unit {
    /*
     Shows the given count on the help center button's indicator and redraws it.
     */
    override suspend fun invoke(newIndicatorCount: Int) {
        // markDirty comes after the count is set so the redraw uses the new value.
        fragment.helpCenterButton.model.apply {
            indicatorCount = newIndicatorCount
            markDirty()
        }
    }
}
