package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData

/**
 * The app's text view. Besides plain text it shows HTML with links that report their URL and text
 * to [setOnLinkClickedListener], optionally coloured with a network theme, and it ignores repeated
 * taps that come within [CLICK_DEBOUNCE_MILLIS] of an accepted one.
 */
class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var linkClickedListener: MNBiConsumer<String, String>? = null
    private var themeForLinks: ThemeData? = null
    private var useThemeForLinks = true
    private var lastClickTime = 0L

    fun setText(text: MNString) {
        setText(text.get(context))
    }

    fun setTextColor(color: MNColor) {
        setTextColor(color.get(context))
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTextAsHtml(html: MNString, linksClickable: Boolean = true) {
        setTextAsHtml(html.get(context), linksClickable)
    }

    /**
     * Shows [html] parsed as HTML. Each link becomes clickable when [linksClickable] is true: it
     * goes to the listener of [setOnLinkClickedListener] with its URL and its shown text, or, with
     * no listener, opens its URL as a plain link does.
     */
    @JvmOverloads
    fun setTextAsHtml(html: String?, linksClickable: Boolean = true) {
        val spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        val text = SpannableStringBuilder(spanned.trimEnd())
        for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(urlSpan)
            val end = text.getSpanEnd(urlSpan)
            val flags = text.getSpanFlags(urlSpan)
            text.removeSpan(urlSpan)
            text.setSpan(LinkSpan(urlSpan, text.subSequence(start, end).toString()), start, end, flags)
        }
        movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
        setText(text, BufferType.SPANNABLE)
    }

    fun setThemeForLinks(theme: ThemeData?) {
        themeForLinks = theme
        invalidate()
    }

    /** Links take the link colour of the theme given to [setThemeForLinks] when [use] is true, else the text colour. */
    fun useThemeForLinks(use: Boolean) {
        useThemeForLinks = use
        invalidate()
    }

    /** Passing null brings back the plain behaviour, where a tapped link opens its URL. */
    fun setOnLinkClickedListener(listener: MNBiConsumer<String, String>?) {
        linkClickedListener = listener
    }

    fun toggleTextShadow(show: Boolean) {
        if (show) {
            setShadowLayer(SHADOW_RADIUS, 0f, SHADOW_DY, SHADOW_COLOR)
        } else {
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }

    fun toggleStrikethrough(strikethrough: Boolean) {
        paintFlags = if (strikethrough) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Taps are debounced: a tap within [CLICK_DEBOUNCE_MILLIS] of the last one that reached [listener]
     * is dropped. Use [setOnClickListenerNoDebounce] for a listener that sees every tap.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener?.let {
            OnClickListener { view ->
                val now = SystemClock.elapsedRealtime()
                if (lastClickTime == 0L || now - lastClickTime >= CLICK_DEBOUNCE_MILLIS) {
                    lastClickTime = now
                    it.onClick(view)
                }
            }
        })
    }

    fun setOnClickListenerNoDebounce(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }

    private inner class LinkSpan(private val urlSpan: URLSpan, private val linkText: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val listener = linkClickedListener
            if (listener != null) {
                listener.accept(urlSpan.url, linkText)
            } else {
                urlSpan.onClick(widget)
            }
        }

        override fun updateDrawState(paint: TextPaint) {
            val theme = themeForLinks
            if (useThemeForLinks && theme != null) {
                paint.color = theme.textLinkDarkLightModeColor.get(context)
                paint.isUnderlineText = false
            } else {
                paint.color = currentTextColor
                paint.isUnderlineText = true
            }
        }
    }

    companion object {
        const val CLICK_DEBOUNCE_MILLIS = 500L

        private const val SHADOW_RADIUS = 4f
        private const val SHADOW_DY = 1f
        private val SHADOW_COLOR = Color.argb(0x80, 0, 0, 0)
    }
}
