/*
 * Checks under Robolectric that the container dialog keeps a stack of fragments. Showing it puts
 * one completion fragment on top, pushing adds a second that becomes current, and popping brings
 * back the very same first instance. Each step idles the main looper before asserting.
 */
package com.syrino.android.ui.dialogs

import android.os.Looper
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.testing.AppHarness
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContainerDialogTest
{
    // Runs the main looper's queued work for one second of virtual time, so that pending fragment
    // transactions finish before the next assertion reads the dialog.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aPushedFragmentIsShownOnTopAndPoppingReturnsToTheFirst()
    {
        // The app's fragments paint the main activity's status bar; no server is needed for that.
        AppHarness.startServer().stop()
        val activity = AppHarness.startMainActivity()
        val dialog = WelcomeChecklistCompleteDialog.create()
        dialog.show(activity.supportFragmentManager, "container")
        idle()
        val first = dialog.currentFragment
        assertTrue(first is WelcomeChecklistCompleteFragment)
        assertFalse(dialog.hasMultipleFragments())

        // The pushed fragment has the same type as the first, so only identity tells the two
        // apart.
        dialog.pushContainerFragment(WelcomeChecklistCompleteFragment.create(MNAction { }))
        idle()
        assertNotSame(first, dialog.currentFragment)
        assertTrue(dialog.hasMultipleFragments())

        dialog.popContainerFragment()
        idle()
        // assertSame shows that popping restores the original instance rather than a recreated
        // one.
        assertSame(first, dialog.currentFragment)
        assertFalse(dialog.hasMultipleFragments())
    }
}
