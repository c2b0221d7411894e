package com.syrino.android.features.welcomechecklist.views.fragments

import com.syrino.android.R
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.webui.WebUiNavigator

/**
 * The welcome checklist's settings, for hosts and moderators: the checklist's items are chosen in
 * the web pages of the network, which this screen opens.
 */
class WelcomeChecklistSettingsFragment : BaseSettingsFragment<WelcomeChecklistSettingsFragment>() {

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.welcome_checklist_label)
        addText(R.string.g7_welcome_checklist_settings_text)
        addSimpleButton(true, R.string.g7_welcome_checklist_settings_edit) {
            WebUiNavigator.inNetwork().welcomeChecklist().show()
        }
    }

    companion object {
        @JvmStatic
        fun create(): WelcomeChecklistSettingsFragment = WelcomeChecklistSettingsFragment()
    }
}
