/*
 * Registers two binders with a ComponentBinderGroup. It checks the index the group reports for
 * each binder's kind of item, and that an item no binder accepts gets null. It then checks that
 * each chosen binder's component, once it has a view, shows its item: a string as the data loaded
 * into a WebView, a number as a TextView's text.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.syrino.android.R
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.ComponentBinderGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComponentBinderGroupTest
{
    // Wraps the application in the app's theme, so component views are built with its attributes.
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Shows strings as HTML documents. */
    private class HtmlBinder : ComponentBinder<Any?, HtmlComponent>
    {
        // Only the type decides. So 4.2, a Double, matches neither binder, and findBinder gives
        // null.
        override fun canBind(data: Any?) = data is String
        override fun createComponent() = HtmlComponent(HtmlModel())
        override fun populateComponent(component: HtmlComponent, data: Any?)
        {
            // The cast holds only for items that canBind accepted.
            component.model.html = data as String
        }
    }

    /** Shows numbers in a text view. */
    private class NumberBinder : ComponentBinder<Any?, ViewComponent<TextView>>
    {
        /**
         * Builds its TextView from the unthemed application, not the test's themed context.
         */
        val context = RuntimeEnvironment.getApplication()
        override fun canBind(data: Any?) = data is Int
        override fun createComponent() = ViewComponent(TextView(context))
        override fun populateComponent(component: ViewComponent<TextView>, data: Any?)
        {
            component.getWrappedView().text = data.toString()
        }
    }

    @Test
    fun theFirstBinderThatCanShowTheItemIsChosenAndBindsIt()
    {
        val group = ComponentBinderGroup()
            .registerComponentBinder(HtmlBinder())
            .registerComponentBinder(NumberBinder())

        assertEquals(0, group.findBinderIndex("<b>text</b>"))
        assertEquals(1, group.findBinderIndex(42))
        assertNull(group.findBinder(4.2))

        val htmlBinder = group.findBinder("<b>text</b>")!!
        val component = htmlBinder.createComponent()
        assertTrue(component is HtmlComponent)
        // The view is created before bind. In ComponentLifecycleTest, an HtmlComponent renders
        // nothing until view() has run.
        component.view(context)
        htmlBinder.bind(component, "<b>text</b>")
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so its data is
        // the HTML that actually reached the view.
        assertEquals("<b>text</b>", shadowOf(component.rootView as WebView).lastLoadDataWithBaseURL.data)

        val numberBinder = group.findBinder(42)!!
        val numberComponent = numberBinder.createComponent()
        numberComponent.view(context)
        numberBinder.bind(numberComponent, 42)
        // The binder comes back from the group without its concrete component type, hence the
        // casts. 42 becomes "42" through toString.
        assertEquals("42", ((numberComponent as ViewComponent<*>).getWrappedView() as TextView).text.toString())
    }
}
