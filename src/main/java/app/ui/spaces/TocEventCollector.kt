/*
 * Subscribes to the fragment's event bus and hands each event to an EventBusCollector bound to the
 * fragment. collect suspends for as long as the subscription keeps emitting.
 */
package app.ui.spaces

import com.syrino.android.extensions.eventBus
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import events.EventBusCollector

class TocEventCollector(
    private val fragment: TableOfContentsComposeFragment
) {
    suspend fun collect() {
        fragment.eventBus.subscribe()
            .collect(
                EventBusCollector(fragment, 18)
            )
    }
}
