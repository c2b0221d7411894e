package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [LiveBroadcastLoadingComponent]: how many seconds it counts down before
 * [onLoadingFinishes] runs, and whether loading is still going on ([loadingMode] 0) or done (1).
 */
class LiveBroadcastLoadingModel(
    var countDownSeconds: Int,
) : BaseComponentModel<LiveBroadcastLoadingModel>() {

    var loadingMode = 0

    var onLoadingFinishes: Runnable? = null
}
