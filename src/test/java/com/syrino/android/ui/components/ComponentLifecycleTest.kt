/*
 * Checks how components follow their models. An HtmlComponent renders nothing until view() creates
 * its WebView, loads the model's HTML at that point, and reloads with new HTML and the JavaScript
 * setting after the model is marked dirty. A ViewComponent places its wrapped TextView inside a
 * root view, and that root's visibility, top margin and clicks follow the model.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.syrino.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComponentLifecycleTest
{
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun renderAndPopulateWaitForTheViewThenFollowTheDirtyModel()
    {
        val model = HtmlModel()
        model.html = "<p>first</p>"
        val component = HtmlComponent(model)

        // Before the view exists, rendering is a no-op.
        component.renderAndPopulate()
        // Rendering before view() leaves rootView null.
        assertNull(component.rootView)

        val webView = component.view(context) as WebView
        // view() itself loads the HTML already in the model.
        assertEquals("<p>first</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)

        // Marking the model dirty renders and populates again.
        model.html = "<p>second</p>"
        model.setJSEnabled(true)
        // The new HTML and the JavaScript flag are both checked only after markDirty.
        model.markDirty()
        assertEquals("<p>second</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun visibilityFlagsMarginsAndClicksReachTheRootView()
    {
        val wrapped = TextView(context)
        val component = ViewComponent(wrapped)
        val root = component.view(context)
        // The root is the wrapped view's parent, not the wrapped view itself.
        assertSame(root, wrapped.parent)

        // gone, hide and show return the model, so markDirty chains. gone maps to GONE and hide to
        // INVISIBLE.
        component.model.gone().markDirty()
        assertEquals(View.GONE, root.visibility)
        component.model.hide().markDirty()
        assertEquals(View.INVISIBLE, root.visibility)
        component.model.show().markDirty()
        assertEquals(View.VISIBLE, root.visibility)

        component.withTopMarginRes(R.dimen.default_horizontal_margin)
        // getDimension gives float pixels. toInt truncates them to match the int margin.
        val expected = context.resources.getDimension(R.dimen.default_horizontal_margin).toInt()
        assertEquals(expected, (root.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        var clicked: ViewComponentModel? = null
        // The handler receives the model, not the clicked view.
        component.model.setOnClickHandler { clicked = it }
        root.performClick()
        assertSame(component.model, clicked)
    }
}
