/*
 * Shows the spaces one bundle opens. The title is the bundle's name from the arguments, and a
 * spinner fills the body while the full bundle is fetched. Once it arrives, its products replace
 * the spinner as buttons that navigate to their space.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

/**
 * Every space a bundle of the member opens, loaded from the bundle; tapping one goes to it.
 */
class SettingsProductsFragment : BaseSettingsFragment<SettingsProductsFragment>() {

    val bundle: BundleThinData
        get() = getArgumentSafe(KEY_BUNDLE, BundleThinData())

    /**
     * One spinner instance per screen, so the same object can be removed on success or on failure.
     */
    private val spinner = PlaceholderComponent.defaultSpinnerPlaceholder()

    override fun onSetupComponents() {
        super.onSetupComponents()
        val bundle = bundle
        setTitle(bundle.name)
        addBodyComponent(spinner)
        // Both outcomes take the spinner out first; an error leaves the body empty and shows a
        // dialog.
        NetworkPresenter.getBundle(this, bundle.id,
            { loaded -> showProducts(loaded) },
            { error ->
                removeBodyComponent(spinner)
                DialogUtil.showError(error)
            })
    }

    private fun showProducts(loaded: BundleData) {
        removeBodyComponent(spinner)
        // An empty product list leaves the body empty once the spinner is gone.
        for (product in loaded.products) {
            addButton(MNString.fromString(product.name), arrayListOf(product.avatarUrl)) {
                sendNavigationCommand(NavigateToSpace(product.id))
            }
        }
    }

    companion object {
        private const val KEY_BUNDLE = "bundle"

        @JvmStatic
        fun forBundle(bundle: BundleThinData): SettingsProductsFragment = SettingsProductsFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_BUNDLE, bundle) }
        }
    }
}
