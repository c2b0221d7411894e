package com.syrino.android.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.databinding.LoadingDialogBinding
import com.syrino.android.ui.views.SpinnerView

/**
 * The app-wide loading indicator: a spinner over the whole screen that blocks touches and the back
 * button until it is closed. There is at most one; showing it again while it is up keeps that one.
 * Dark dims the screen behind it, transparent leaves it as it is.
 */
class LoadingDialog : DialogFragment()
{
    companion object
    {
        private const val ARG_DARK = "dark"
        private const val DIM_COLOR = 0x99000000.toInt()

        private var instance: LoadingDialog? = null

        @JvmStatic
        fun showDark() = show(true)

        @JvmStatic
        fun showTransparent() = show(false)

        /** Takes the loading indicator away; nothing happens when none is up. */
        @JvmStatic
        fun close() = AppUtil.runOnUiThread {
            instance?.dismissAllowingStateLoss()
            instance = null
        }

        private fun show(dark: Boolean) = AppUtil.runOnUiThread {
            if (instance != null) return@runOnUiThread
            LoadingDialog().also {
                it.arguments = bundleOf(ARG_DARK to dark)
                it.isCancelable = false
                instance = it
                FragmentNavigator.showDialog(it)
            }
        }
    }

    /** A loading indicator brought back with its recreated screen is again the one up. */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) instance = this
    }

    /** A loading indicator whose screen went away (the activity ended) is no longer the one up. */
    override fun onDestroy()
    {
        if (instance === this) instance = null
        super.onDestroy()
    }

    private val isDark: Boolean
        get() = arguments?.getBoolean(ARG_DARK) ?: true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = LoadingDialogBinding.inflate(inflater, container, false)
        binding.root.gravity = Gravity.CENTER
        binding.root.setBackgroundColor(if (isDark) DIM_COLOR else Color.TRANSPARENT)
        binding.spinnerBox.addView(
            SpinnerView(requireContext()).setColor(if (isDark) SpinnerView.Color.LIGHT else SpinnerView.Color.DEFAULT),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return binding.root
    }
}
