package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ErrorFragmentBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * The failure screen: a message and the action that resolves the failure (relaunch the app, or
 * update it). It replaces every other screen, so back does nothing here.
 */
class ErrorFragment : MBFragment()
{
    enum class ResolutionAction
    {
        NONE,
        RELAUNCH,
        FORCE_UPGRADE
    }

    lateinit var binding: ErrorFragmentBinding
        private set

    val resolutionState = MutableStateFlow(ResolutionAction.NONE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = ErrorFragmentBinding.inflate(inflater, container, false)
        resolutionState.value = getArgumentSafe(ARGUMENT_RESOLUTION, ResolutionAction.NONE)
        val message: MNString = getArgumentSafe(ARGUMENT_MESSAGE, MNString.fromStringRes(R.string.error_try_again))
        binding.contentTextview.text = message.get(viewContext)
        binding.spinner.gone()
        when (resolutionState.value)
        {
            ResolutionAction.RELAUNCH      -> binding.actionButton.setText(R.string.error_action_relaunch)
            ResolutionAction.FORCE_UPGRADE -> binding.actionButton.setText(R.string.error_action_update)
            ResolutionAction.NONE          -> binding.actionButton.gone()
        }
        binding.actionButton.setOnClickListener { onActionClicked() }
        return binding.root
    }

    /**
     * Runs the resolution once: the spinner doubles as the in-progress flag.
     */
    private fun onActionClicked()
    {
        if (binding.spinner.visibility == View.VISIBLE) return
        binding.spinner.visible()
        binding.actionButton.isClickable = false
        when (resolutionState.value)
        {
            ResolutionAction.RELAUNCH      ->
            {
                Timber.d("Relaunching Application...")
                App.reboot(this, { retry() })
            }
            ResolutionAction.FORCE_UPGRADE ->
            {
                Timber.d("Launching App Update flow...")
                resetAction()
                AppUtil.launchUpdatePrompt(viewContext, 1)
            }
            ResolutionAction.NONE          -> resetAction()
        }
    }

    /**
     * Continues after a reboot: a reboot that cleared the error launches the app again (the home
     * screen for a signed-in user, the launch flow otherwise); one that failed lets the user try
     * again.
     */
    fun retry()
    {
        if (!isViewAvailable()) return
        if (!App.isNormalState)
        {
            resetAction()
            return
        }
        if (AppSession.isLoggedIn()) App.launchAppCore(false) else App.beginBoot()
    }

    /** Makes the action button usable again. */
    fun resetAction()
    {
        binding.spinner.gone()
        binding.actionButton.isClickable = true
    }

    companion object
    {
        private const val ARGUMENT_MESSAGE = "error_message"
        private const val ARGUMENT_RESOLUTION = "error_resolution"

        @JvmStatic
        fun create(message: MNString, resolution: ResolutionAction): ErrorFragment = ErrorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_MESSAGE, message)
                putSerializable(ARGUMENT_RESOLUTION, resolution)
            }
        }
    }
}
