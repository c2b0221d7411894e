/*
 * Sets up a tappable entry text that opens PostFragment for the model's space. onPopulateView
 * fills in the composer hint, and onRenderLayout applies the model's optional background and text
 * colors.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import android.widget.TextView
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * "Write a post…" above a feed; tapping it opens the composer for the feed's space.
 */
class QuickPostEntryComponent(model: QuickPostEntryModel) : BaseComponent<QuickPostEntryComponent, QuickPostEntryModel>(model) {

    /**
     * Looked up from rootView on every access. The `!!` throws if the layout has no view with that
     * id.
     */
    private val entryText: TextView
        get() = rootView.findViewById<TextView>(R.id.quick_post_entry_text)!!

    override fun getLayoutResource(): Int = R.layout.feed_quick_post_entry

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        // The tap is handled on the text view, which opens a PostFragment for model.space.
        entryText.setOnClickListener { PostFragment.create(model.space).show() }
    }

    override fun onPopulateView() {
        entryText.text = getViewContext().getString(R.string.composer_post_hint)
    }

    override fun onRenderLayout() {
        // A null color leaves the layout's default in place.
        model.backgroundColor?.let { rootView.setBackgroundColor(it.get(getViewContext())) }
        model.textColor?.let { entryText.setTextColor(it.get(getViewContext())) }
    }
}
