package com.syrino.android.ui.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer

/**
 * Tells screens when the soft keyboard opens or closes.
 */
object KeyboardHandler
{
    /** Whether the keyboard was open at the last layout that was checked. */
    @JvmStatic
    var isKeyboardVisible: Boolean = false

    /**
     * After each layout of [view]'s window, reports to [onKeyboardToggled] when the keyboard's
     * state differs from the last one seen, until [owner] is destroyed. Layouts while the view is
     * detached report nothing.
     */
    @JvmStatic
    fun bindKeyboardListener(view: View, owner: LifecycleOwner, onKeyboardToggled: MNConsumer<Boolean>)
    {
        var lastVisible = isKeyboardVisible
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val imeVisible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
            if (imeVisible != null && imeVisible != lastVisible)
            {
                // Updated first, so a report raised from inside the callback sees the new state.
                lastVisible = imeVisible
                isKeyboardVisible = imeVisible
                onKeyboardToggled.accept(imeVisible)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver
        {
            override fun onDestroy(owner: LifecycleOwner)
            {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }
}
