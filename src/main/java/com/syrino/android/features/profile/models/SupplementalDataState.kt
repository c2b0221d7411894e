package com.syrino.android.features.profile.models

import com.syrino.android.app.network.CommandError

/**
 * The loading state of what a profile loads beside the person itself (the member's full record).
 */
sealed class SupplementalDataState {

    data object Loading : SupplementalDataState()

    data object Success : SupplementalDataState()

    /**
     * Loading failed with [error]; [onRetry] loads again.
     */
    data class Error(val error: CommandError, val onRetry: () -> Any?) : SupplementalDataState()
}
