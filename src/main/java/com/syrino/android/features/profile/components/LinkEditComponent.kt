/*
 * A text field for entering a link, with an icon slot that shows an error icon, the resolved
 * link's favicon or a generic link icon, plus a spinner and an error text. The model holds busy,
 * error and resolved-link state. Typing clears both the error and the resolved link.
 * onPopulateView writes the resolved URL back into the field with model events suspended, so that
 * write does not clear the link again. onRenderLayout picks the border color from focus first,
 * then from the error state.
 */
package com.syrino.android.features.profile.components

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.models.Stroke
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.hidden
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class LinkEditComponent(model: LinkEditModel) : BaseComponent<LinkEditComponent, LinkEditModel>(model)
{
    private val b by AutoComponentViewBinding(
        this,
        ComponentLinkEditBinding::bind
    )

    override fun getLayoutResource(): Int
    {
        return R.layout.component_link_edit
    }

    /**
     * Busy hides the favicon through shouldShowFavicon, so the icon is recomputed whenever the
     * spinner state changes.
     */
    override fun onShowSpinner(busy: Boolean)
    {
        b.favicon.visible(shouldShowFavicon())
        b.spinner.visible(busy)
    }

    override fun onInitializeLayout(view: View)
    {
        val input = b.input
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Editing the text invalidates any previous error or resolved link
                if (model.areEventsSuspended() || (!model.hasError && !model.hasResolvedLink)) return

                // Resetting resolvedLink to an empty EmbeddedLinkData is what turns
                // hasResolvedLink off for the next populate.
                model.hasError = false
                model.resolvedLink = EmbeddedLinkData()
                model.markDirty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Focus changes trigger a redraw so the border color from onRenderLayout follows focus.
        // Gaining focus uses markDirty, and losing focus uses markLocallyDirty.
        input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) markDirty() else markLocallyDirty() }
        input.setOnEditorActionListener { _, _, _ ->
            markLocallyDirty()
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the redraw request.
            false
        }
    }

    override fun onPopulateView()
    {
        // The branch order sets priority. When busy, or with neither error nor link, the icon is
        // gone; an error wins over a resolved link. For example, busy together with an error gives
        // a gone icon.
        when {
            !shouldShowFavicon() -> b.favicon.gone()
            model.hasError -> {
                b.favicon.visible()
                b.favicon.setImageResource(R.drawable.ic_error)
                ColorPainter.paint(b.favicon, ifDarkLight(R.color.color_14, R.color.borderWarningColor))
            }
            model.hasResolvedLink -> {
                b.favicon.visible()
                // Clears a tint that may be left from the error icon, so a loaded favicon keeps
                // its own colors.
                b.favicon.clearColorFilter()

                if (!model.resolvedLink.faviconUrl.isBlank()) {
                    b.favicon.load(model.resolvedLink.faviconUrl)
                } else {
                    b.favicon.setImageResource(R.drawable.ic_link)
                    ColorPainter.paint(b.favicon, ifDarkLight(R.color.grey_3, R.color.fillPrimaryColor))
                }
            }
        }

        if (model.hasResolvedLink) {
            // Without suspending events, setText would run afterTextChanged, which would reset the
            // resolved link that is being displayed.
            model.suspendEvents()
            b.input.setText(model.resolvedLink.url)
            model.resumeEvents()
        }

        // The error text shows only when not busy and the model has an error, so the spinner and
        // the error message never appear together.
        b.errorText.hidden(!(!model.isBusy && model.hasError))
    }

    override fun onRenderLayout()
    {
        ColorPainter.paintBackgroundStroke(
            b.inputLayout,
            Stroke.createDefaultWidth(
                when {
                    // Focus comes first, so a focused field with an error still draws the active
                    // border.
                    b.input.hasFocus() -> ifDarkLight(themeContext.buttonColor, themeContext.borderActiveColor)
                    model.hasError -> ifDarkLight(MNColor.color_14, MNColor.borderWarningColor)
                    else -> ifDarkLight(MNColor.white, MNColor.borderColor)
                }
            )
        )
    }

    override fun requestFocus(): LinkEditComponent {
        b.input.requestFocus()
        AppUtil.showKeyboard(b.input)
        return this
    }

    val inputText: String get() {
        return b.input.trimmedText
    }

    /**
     * Example: with busy set to false and an error present this returns true, and with busy set to
     * true it returns false whatever the error or link state.
     */
    private fun shouldShowFavicon(): Boolean
    {
        return !model.isBusy && (model.hasError || model.hasResolvedLink)
    }
}
