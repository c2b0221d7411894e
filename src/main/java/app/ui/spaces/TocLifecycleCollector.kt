/*
 * Limits event-bus collection to while the fragment is at least STARTED. repeatOnLifecycle starts
 * a new TocEventCollector each time that state is reached and cancels it when the fragment drops
 * below it.
 */
package app.ui.spaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment

class TocLifecycleCollector(
    private val fragment: TableOfContentsComposeFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(
            state = Lifecycle.State.STARTED
        ) {
            TocEventCollector(fragment).collect()
        }
    }
}
