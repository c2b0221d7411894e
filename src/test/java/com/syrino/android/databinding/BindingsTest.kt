package com.syrino.android.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import butterknife.Unbinder
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates the layouts of the app: each view binding in the build with its own inflate method, and
 * each component bound with ButterKnife with its own layout, so a missing view class, id or a view
 * of the wrong type fails; and every layout file of the app by its resource id, so a layout that no
 * binding reads is inflated too.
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

    /** Each component bound with ButterKnife binds the views of its own layout. */
    @Test
    fun everyComponentButterKnifeBindingBindsItsLayout()
    {
        val bindings = bindingClasses("com.syrino.android.ui.components", "_ViewBinding.class")
        assertTrue("no component bindings found", bindings.isNotEmpty())
        val failures = bindings.mapNotNull { binding -> failureOf(binding.simpleName) { bindComponent(binding) } }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The binding classes of [pkg] that are compiled, read from the class path. */
    private fun bindingClasses(pkg: String = "com.syrino.android.databinding", suffix: String = "Binding.class"): List<Class<*>> =
        javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().asList() }
            .filter { it.endsWith(suffix) }
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }

    /** Creates the component's view and binds it through the ButterKnife binding, then unbinds. */
    private fun bindComponent(binding: Class<*>)
    {
        val component = Class.forName(binding.name.removeSuffix("_ViewBinding")).getConstructor().newInstance() as BaseComponent<*, *>
        val view = component.createView(inflater, FrameLayout(context), null)
        (binding.getConstructor(component.javaClass, View::class.java).newInstance(component, view) as Unbinder).unbind()
    }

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
