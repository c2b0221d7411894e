/*
 * Binds one row of an events list from model.eventModel.event: title, localized start, event type,
 * a recurring icon and the cover image. Clicks on the row go to model.signalClick, and the
 * more-menu button gets a TaggedClickListener. While the row's view is attached, it collects the
 * app's event bus and passes each item to an EvmeRenUserUpdateHandler. The collection is cancelled
 * on detach.
 */
package com.syrino.android.features.events.components.evmeren

import android.view.View
import app.evmeren.EvmeRenLazyValue
import app.evmeren.EvmeRenUserUpdateHandler
import app.ui.clicks.TaggedClickListener
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentEvmeRenBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A row of an events list: the event's cover, title, start and space, whether it repeats, and a
 * more-menu button. The row is drawn again when the current user's data changes.
 */
class EvmeRenComponent(model: EvmeRenModel) : BaseComponent<EvmeRenComponent, EvmeRenModel>(model) {

    /**
     * Made on first access and then reused; the cast throws if the value is not a
     * ComponentEvmeRenBinding.
     */
    private val binding by lazy { EvmeRenLazyValue(this, 0)() as ComponentEvmeRenBinding }

    /**
     * Made once per component on first use, so every render uses the same height.
     */
    private val coverHeight by lazy { EvmeRenLazyValue(this, 1)() as Int }

    /** Follows the app's events while the row is attached. */
    private var updates: Job? = null

    override fun getLayoutResource(): Int = R.layout.component_event_list_card

    override fun onInitializeLayout(view: View) {
        binding.moreMenuIcon.setOnClickListener(TaggedClickListener(this, 2))
        binding.root.setOnClickListener { model.signalClick() }
    }

    override fun onRenderLayout() {
        // Writes the height into the image's existing layout params and assigns them back, so the
        // view lays itself out again.
        binding.imageView.layoutParams = binding.imageView.layoutParams?.apply { height = coverHeight }
    }

    override fun onPopulateView() {
        val event = model.eventModel.event
        binding.titleTextview.text = event.title
        // An event with no start shows empty text instead of a date.
        binding.dateTextview.text = event.eventStart?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)).orEmpty()
        binding.eventTypeText.text = event.data.eventType
        binding.repeatingEventIcon.visible(event.isRecurring)
        binding.imageView.load(event.data.mainImageUrl)
    }

    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        // One handler is made per attach and gets every item the bus emits until the job is
        // cancelled.
        val onEvent = EvmeRenUserUpdateHandler(this)
        // The scope is bound to no lifecycle; the job runs on the main thread until
        // onComponentViewDetached cancels it.
        updates = CoroutineScope(Dispatchers.Main).launch {
            MBApplication.eventBus.subscribe().collect { onEvent(it) }
        }
    }

    override fun onComponentViewDetached() {
        // Cancelling stops the collection, and clearing the field lets the next attach start
        // afresh.
        updates?.cancel()
        updates = null
        super.onComponentViewDetached()
    }
}
