package com.syrino.android.features.settings.fragments

import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.ui.fragments.MBFragment

/**
 * The screen the settings links navigate from: this screen, which must be attached.
 */
fun MBFragment.requireNavCanvas(): MBFragment = apply { requireActivity() }

/** Opens support, the way the support row of the settings does. */
fun goToSupport(from: MBFragment)
{
    IntercomUtil.getSupportActionAndTitle(from).run()
}

/** Opens the member's subscriptions, where each plan can be seen. */
fun goToPlan(from: MBFragment)
{
    SettingsPurchasesListFragment.forActiveSubscriptions().show()
}

/** Opens the member's purchases. */
fun goToPurchases(from: MBFragment)
{
    SettingsPurchasesFragment().show()
}
