package com.syrino.android.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.managers.Config
import com.syrino.android.contexts.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

/**
 * What the tests use to run the app as a member would: the server stand-in on loopback, waiting
 * for the main looper and the network, reading the screen (views and Compose), clicking and
 * typing by visible text, and saving a picture of the screen.
 */
object AppHarness
{
    /** Starts a fresh server stand-in and points the app at it. */
    fun startServer(): StandInServer =
        StandInServer.start().also { System.setProperty(Config.SERVER_URL_PROPERTY, it.url) }

    /** Starts the program as its launcher does: MainActivity, with the application already created. */
    fun startMainActivity(): MainActivity
    {
        // An exception that no thread catches fails the test at the next wait instead of ending the
        // VM (Crashlytics' handler exits when the JVM has no handler of its own to pass it on to).
        // Its message names the error and its first frames, as a run's summary shows only the message.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            uncaught = AssertionError("Uncaught in $thread: $error at ${error.stackTrace.take(6).joinToString(" < ")}", error)
        }
        // The activity of an earlier test is closed first: the app's singletons outlive a test, and
        // that activity's screens would still follow them. So would the popup container that a
        // test left open, which the app keeps in a static field.
        started?.let { runCatching { com.syrino.android.ui.dialogs.FullScreenContainerDialog.dismissIfShowing(); it.pause().stop().destroy() } }
        return Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get()
    }

    @Volatile private var uncaught: Throwable? = null
    private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun failOnUncaught()
    {
        uncaught?.let { uncaught = null; throw it }
    }

    /**
     * Runs the main looper until [condition] holds (the network answers on other threads), or
     * fails after [timeoutMs].
     */
    fun waitUntil(timeoutMs: Long = 15_000, what: String = "condition", condition: () -> Boolean)
    {
        val end = System.currentTimeMillis() + timeoutMs
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle()
            failOnUncaught()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [millis] of wall time, letting the network answer. */
    fun settle(millis: Long = 500)
    {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end)
        {
            shadowOf(Looper.getMainLooper()).idle()
            failOnUncaught()
            Thread.sleep(20)
        }
    }

    /** The texts the screen shows, in view order: text views, then the Compose content. */
    fun screenTexts(activity: Activity): List<String>
    {
        val texts = ArrayList<String>()
        visit(activity.window.decorView) { view ->
            if (view.isShown && view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewRootForTest)
            {
                semanticsNodes(view).forEach { node -> nodeText(node)?.let { texts.add(it) } }
            }
        }
        return texts
    }

    /** Clicks the view or Compose node that shows [text]. */
    fun click(activity: Activity, text: String)
    {
        var done = false
        visit(activity.window.decorView) { view ->
            if (done) return@visit
            if (view.isShown && view is TextView && view.text.toString() == text)
            {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                done = true
            }
            else if (view is ViewRootForTest)
            {
                val node = semanticsNodes(view).firstOrNull { nodeText(it) == text }
                var clickable = node
                while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
                clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.also { done = true }
            }
        }
        if (!done) throw AssertionError("Nothing shows \"$text\" to click on: ${screenTexts(activity)}")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the text field at [index] (in screen order) among the editable fields. */
    fun type(activity: Activity, index: Int, value: String)
    {
        val fields = ArrayList<(String) -> Unit>()
        visit(activity.window.decorView) { view ->
            if (view.isShown && view is EditText) fields.add { view.setText(it) }
            if (view is ViewRootForTest)
            {
                semanticsNodes(view).mapNotNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
                    .forEach { action -> fields.add { action(AnnotatedString(it)) } }
            }
        }
        if (index >= fields.size) throw AssertionError("No text field $index on the screen: ${screenTexts(activity)}")
        fields[index](value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the activity's window into a PNG file. */
    fun savePng(activity: Activity, file: File)
    {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun semanticsNodes(root: ViewRootForTest): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun nodeText(node: SemanticsNode): String?
    {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
        return text?.takeIf { it.isNotBlank() }
    }

    /** The first list in [view] that [accept] takes. */
    fun recycler(view: View, accept: (RecyclerView) -> Boolean = { true }): RecyclerView? = (view as? RecyclerView)?.takeIf(accept)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it), accept) } }

    private fun visit(view: View, action: (View) -> Unit)
    {
        action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), action)
    }

    /**
     * Lays out what Compose hosts (Robolectric draws no frames, and Compose lays out the views it
     * hosts, such as the fragments of the bottom tabs, when it draws), so that a list that was
     * filled after the screen first showed has its rows; then gives the texts of the screen.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    fun laidOutTexts(activity: Activity): List<String>
    {
        windows(activity).forEach { root -> visit(root) { view -> if (view is ViewRootForTest) view.measureAndLayoutForTest() } }
        shadowOf(Looper.getMainLooper()).idle()
        return windows(activity).flatMap { screenTexts(it) }
    }

    /** The activity's window, then the dialogs shown over it (a popup screen has a window of its own). */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** Clicks what shows [text], in the activity's window or a dialog over it, once laid out. */
    fun clickShown(activity: Activity, text: String)
    {
        laidOutTexts(activity)
        val window = windows(activity).lastOrNull { text in screenTexts(it) } ?: throw AssertionError("Nothing shows \"$text\" to click on: ${laidOutTexts(activity)}")
        var done = false
        visit(window) { view ->
            if (done) return@visit
            if (view.isShown && view is TextView && view.text.toString() == text)
            {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                done = true
            }
            else if (view is ViewRootForTest)
            {
                var node = semanticsNodes(view).firstOrNull { nodeText(it) == text }
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.also { done = true }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the text field at [index] of the top window (a dialog over the activity, or the activity). */
    fun typeShown(activity: Activity, index: Int, value: String)
    {
        laidOutTexts(activity)
        val fields = ArrayList<EditText>()
        visit(windows(activity).last()) { view -> if (view.isShown && view is EditText) fields.add(view) }
        if (index >= fields.size) throw AssertionError("No text field $index on the screen: ${laidOutTexts(activity)}")
        fields[index].setText(value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts [root] shows, as [screenTexts] reads them. */
    private fun screenTexts(root: View): List<String>
    {
        val texts = ArrayList<String>()
        visit(root) { view ->
            if (view.isShown && view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewRootForTest) semanticsNodes(view).forEach { node -> nodeText(node)?.let { texts.add(it) } }
        }
        return texts
    }

    /**
     * Starts the program with the seed member [email] signed in, as a start with their saved
     * session does, and lets the home shell load.
     */
    fun startSignedIn(standIn: com.syrino.android.features.chat.ChatStandIn, email: String = "ada@example.test",
                      password: String = "tomato-42"): MainActivity
    {
        val token = standIn.userToken(email, password)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("app_session", android.content.Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        return startMainActivity().also { settle(1_000) }
    }
}

/** The simple class names of the fragments added to [activity], nested ones included. */
fun AppHarness.shownFragments(activity: Activity): List<String>
{
    val names = ArrayList<String>()
    fun visit(manager: androidx.fragment.app.FragmentManager)
    {
        manager.fragments.filter { it.isAdded }.forEach {
            names.add(it.javaClass.simpleName)
            visit(it.childFragmentManager)
        }
    }
    visit((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
    return names
}

/**
 * The root views of the windows over [activity]: its own, then those of the dialogs it shows (a
 * dialog, like the full screen container of the settings, draws in a window of its own).
 */
fun AppHarness.windowRoots(activity: Activity): List<View>
{
    val roots = arrayListOf(activity.window.decorView)
    fun visit(manager: androidx.fragment.app.FragmentManager)
    {
        manager.fragments.filter { it.isAdded }.forEach { fragment ->
            (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { roots.add(it) }
            visit(fragment.childFragmentManager)
        }
    }
    visit((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
    return roots
}

/** Like [AppHarness.screenTexts], over every window of [activity], dialogs included. */
fun AppHarness.windowTexts(activity: Activity): List<String> = windowRoots(activity).flatMap { root ->
    val texts = ArrayList<String>()
    eachView(root) { view ->
        if (view.isShown && view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewRootForTest) windowNodes(view).forEach { node -> windowNodeText(node)?.let { texts.add(it) } }
    }
    texts
}

/** Like [AppHarness.click], over every window of [activity], the dialogs last shown first. */
fun AppHarness.clickInWindows(activity: Activity, text: String)
{
    for (root in windowRoots(activity).reversed())
    {
        var done = false
        eachView(root) { view ->
            if (done) return@eachView
            if (view.isShown && view is TextView && view.text.toString() == text)
            {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: view).performClick()
                done = true
            }
            else if (view is ViewRootForTest)
            {
                var node = windowNodes(view).firstOrNull { windowNodeText(it) == text }
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.also { done = true }
            }
        }
        if (done)
        {
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
    }
    throw AssertionError("Nothing shows \"$text\" to click on: ${windowTexts(activity)}")
}

/** Like [AppHarness.type], into the first editable field of the top window that has one. */
fun AppHarness.typeInWindows(activity: Activity, value: String)
{
    for (root in windowRoots(activity).reversed())
    {
        val fields = ArrayList<(String) -> Unit>()
        eachView(root) { view ->
            if (view.isShown && view is EditText) fields.add { view.setText(it) }
            if (view is ViewRootForTest)
            {
                windowNodes(view).mapNotNull { it.config.getOrNull(SemanticsActions.SetText)?.action }
                    .forEach { action -> fields.add { action(AnnotatedString(it)) } }
            }
        }
        if (fields.isNotEmpty())
        {
            fields[0](value)
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
    }
    throw AssertionError("No text field on the screen: ${windowTexts(activity)}")
}

/** Clicks the icon showing the drawable [icon] in [activity]'s window. */
fun AppHarness.clickIcon(activity: Activity, icon: Int)
{
    laidOutTexts(activity)
    fun find(view: View): View? =
        if (view.isShown && view is android.widget.ImageView && view.drawable?.let { shadowOf(it).createdFromResId } == icon) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    var target = find(activity.window.decorView) ?: throw AssertionError("No icon $icon on the screen")
    while (!target.isClickable && target.parent is View) target = target.parent as View
    target.performClick()
    settle(100)
}

private fun windowNodes(root: ViewRootForTest): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

private fun windowNodeText(node: SemanticsNode): String? =
    (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text)?.takeIf { it.isNotBlank() }

private fun eachView(view: View, action: (View) -> Unit)
{
    action(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) eachView(view.getChildAt(i), action)
}
