package com.syrino.android.ui.overlays

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.syrino.android.ui.dialogs.MBDialog

/**
 * A layer drawn over the whole screen (a tip, a coachmark), shown as a transparent full-screen
 * dialog. One overlay at a time is meant to be up: [isShowing] tells whether one is.
 */
abstract class BaseOverlay : MBDialog()
{
    override fun onStart()
    {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        showing.add(this)
    }

    override fun onDestroyView()
    {
        showing.remove(this)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    companion object
    {
        private val showing = mutableSetOf<BaseOverlay>()

        /**
         * Whether an overlay is on screen now.
         */
        @JvmStatic
        fun isShowing(): Boolean = showing.isNotEmpty()
    }
}
