package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.ui.fragments.MBFragment

/**
 * An empty screen that holds a place in a stack until the screen meant for it is shown.
 */
class PlaceholderFragment : MBFragment(), DisableSpaceContext
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return FrameLayout(inflater.context)
    }
}
