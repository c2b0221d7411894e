package com.syrino.android

/**
 * The ids of the observable properties the app's models notify their observers of (see
 * [androidx.databinding.BaseObservable.notifyPropertyChanged]); [_all] means every property.
 */
object BR {
    const val _all = 0
    /** Whether a live session is on the air. */
    const val isTransmitting = 1
    /** The number of members watching a live session. */
    const val onlineViewerCount = 2
}
