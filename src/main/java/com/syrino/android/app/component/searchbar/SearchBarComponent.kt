package com.syrino.android.app.component.searchbar

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A search field. Each change of the text becomes the model's search term and is reported to its
 * listener; the clear icon empties the field and the back arrow, when the model has a listener
 * for it, reports a tap.
 */
class SearchBarComponent(model: SearchBarModel) : BaseComponent<SearchBarComponent, SearchBarModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentSearchBarBinding.bind(it) }

    /**
     * Set to keep the next text change from being reported, as when the field is filled from the
     * model.
     */
    var ignoreNextChange: Boolean = false

    override fun getLayoutResource(): Int = R.layout.component_search_bar

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
        b.fieldInput.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?)
            {
                b.iconClear.visible(!editable.isNullOrEmpty())
                if (ignoreNextChange)
                {
                    ignoreNextChange = false
                    return
                }
                model.signalNewSearchTerm(editable?.toString().orEmpty())
            }
        })
        b.iconClear.setOnClickListener { clearSearch() }
        b.iconBackArrow.setOnClickListener { model.signalBackArrowClick() }
        if (model.showWithFocus) b.fieldInput.requestFocus()
    }

    override fun onRenderLayout()
    {
        val style = model.style
        val theme = model.themeContext
        rootView.setBackgroundColor(style.computeBackgroundColor(theme).get(this))
        b.searchContainer.setBackgroundColor(style.computeTextFieldBackgroundColor(theme).get(this))
        b.fieldInput.setTextColor(style.computeTextColor(theme).get(this))
        b.fieldInput.setHintTextColor(style.computeHintTextColor(theme).get(this))
        b.searchIcon.setForegroundColor(style.computeSearchIconColor(theme))
        b.iconClear.setForegroundColor(style.computeSearchIconColor(theme))
        b.iconBackArrow.setForegroundColor(style.computeSearchIconColor(theme))
        b.iconBackArrow.visible(model.hasBackArrow())
        b.searchIcon.visible(!model.hasBackArrow())
    }

    override fun onPopulateView()
    {
        b.fieldInput.hint = model.searchHint.get(this)
        // The field shows the model's term without reporting it back as a new one.
        if (b.fieldInput.text.toString() != model.searchTerm)
        {
            ignoreNextChange = true
            b.fieldInput.setText(model.searchTerm)
            b.fieldInput.setSelection(model.searchTerm.length)
        }
        b.iconClear.visible(model.searchTerm.isNotEmpty())
    }

    /**
     * Empties the field, which reports an empty search term.
     */
    fun clearSearch()
    {
        b.fieldInput.setText("")
    }
}
