package app.indicators

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.indicators.api.IndicatorsRepository

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Coroutine body launched on the app scope; [continuation] is the decompiled lambda's slot and is
 * not used. Kind 2 asks the server again for the indicators of every space already fetched.
 */
class LaunchBlock(val kind: Int, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> for (spaceId in IndicatorsRepository.fetchedSpaceIds.toList()) {
                NetworkPresenter.getIndicators(null, spaceId,
                    MNConsumer { IndicatorsRepository.updateIndicators(it) },
                    MNConsumer { Timber.w("Could not refresh indicators of space %d: %s", spaceId, it.message) })
            }
        }
    }
}
