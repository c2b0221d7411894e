/*
 * Produces a value on demand for one EventInfoComposite, with the body chosen by kind. Kinds 0, 1
 * and 3 each return a new ViewComponent wrapping an IconWithTextView built on the composite's root
 * view context. Kind 2 logs a click analytics event and returns Unit. Every other kind marks the
 * model's signalled state dirty and returns Unit.
 */
package app.consumers

import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.views.IconWithTextView
import kotlin.jvm.functions.Function0

// One supplier shared by several EventInfoComposite callbacks; [kind] selects which body runs.
class SwitchingSupplier(
    @JvmField val composite: EventInfoComposite,
    @JvmField val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> ViewComponent(IconWithTextView(composite.rootView.context))
            1 -> ViewComponent(IconWithTextView(composite.rootView.context))
            2 -> {
                // The post id and space tag id both come from currentPost, which is called twice.
                // The remaining body fields are passed as null.
                Analytics.logEvent(EventLogBody("clicked event link meeting link", Action.CLICK.action, ObjectType.POST.type, composite.currentPost().id.toString(), null, null, null, null, null, composite.currentPost().spaceTag.id))
                Unit
            }
            3 -> ViewComponent(IconWithTextView(composite.rootView.context))
            4 -> {
                composite.model.signalStateChanged().markDirty()
                Unit
            }
            else -> {
                composite.model.signalStateChanged().markDirty()
                Unit
            }
        }
    }
}
