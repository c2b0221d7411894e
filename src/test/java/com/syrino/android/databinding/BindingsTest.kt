package com.syrino.android.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates the layouts of the app: each view binding in the build with its own inflate method, so a
 * missing view class, id or a view of the wrong type fails; and every layout file of the app by its
 * resource id, so a layout that no binding reads is inflated too.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest
{
    private val context: Context by lazy { ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme) }
    private val inflater: LayoutInflater get() = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesAndBindsItsLayout()
    {
        val bindings = bindingClasses()
        assertTrue("no bindings found", bindings.size > 100)
        val failures = bindings.mapNotNull { binding -> failureOf(binding.simpleName) { inflateBinding(binding) } }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun everyLayoutOfTheAppInflates()
    {
        val layouts = File("src/main/res/layout").listFiles().orEmpty()
        assertTrue("no layouts found", layouts.size > 100)
        val failures = layouts.mapNotNull { file ->
            val name = file.name.removeSuffix(".xml")
            // A merge layout inflates only into its parent.
            val merge = file.readText().contains("<merge")
            failureOf(name) { inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(context), merge) }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The binding classes of this package that are compiled, read from the class path. */
    private fun bindingClasses(): List<Class<*>> =
        javaClass.classLoader!!.getResources("com/syrino/android/databinding").toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().asList() }
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.syrino.android.databinding." + it.removeSuffix(".class")) }

    /** Through inflate(inflater, parent, attach), or inflate(inflater, parent) for a merge layout. */
    private fun inflateBinding(binding: Class<*>)
    {
        val parent = FrameLayout(context)
        val method = binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
        if (method != null) method.invoke(null, inflater, parent, false)
        else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
    }

    private fun failureOf(name: String, block: () -> Unit): String? = try
    {
        block()
        null
    }
    catch (e: Throwable)
    {
        var cause: Throwable = e
        while ((cause is InvocationTargetException || cause.cause != null) && cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        "$name: $cause"
    }
}
