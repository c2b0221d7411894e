package com.syrino.android.features.settings.fragments

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.utils.sendNavigationCommand

/** Opens the space [product] of the bundle being cancelled. */
fun SettingsCancelFragment.openProduct(product: PurchasedBundleData.Product)
{
    sendNavigationCommand(NavigateToSpace(product.id))
}

/** Opens every space of [bundle], when the cancel screen lists only the first of them. */
fun SettingsCancelFragment.openAllProducts(bundle: PurchasedBundleData)
{
    SettingsProductsFragment.forBundle(bundle).show()
}
