/*
 * A popup screen for picking a wallet. It shows a title, the wallet list and a submit button that
 * is disabled at first. The plan, bundle and result consumer come from the arguments that create
 * writes and are read lazily. Clicking a wallet stores it and enables the button. Submitting opens
 * InternalWalletConfirmationFragment with the same plan, bundle and consumer plus the picked
 * wallet.
 */
package com.syrino.android.features.web3.screens.internal

import android.content.Intent
import android.os.Bundle
import app.consumers.DispatchBiConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Picks the wallet a token-gated plan of a bundle is bought with, for a member in the network;
 * submitting opens the purchase confirmation.
 */
class InternalSelectWalletFragment : FullComponentFragment(), DisableSpaceContext {

    private val plan by lazy { getArgumentSafe(KEY_PLAN, PlanData()) }
    private val bundle by lazy { getArgumentSafe(KEY_BUNDLE, BundleData()) }

    @Suppress("UNCHECKED_CAST")
    private val onResult: MNConsumer<Intent?> by lazy {
        // A missing or mistyped consumer argument falls back to one that does nothing, so the
        // confirmation screen always gets a consumer to pass on.
        requireArguments().getSerializable(KEY_CONSUMER) as? MNConsumer<Intent?> ?: MNConsumer { }
    }

    /** The wallet picked; blank until one is. */
    var selectedWallet: Wallet = Wallet()

    val walletsComponent = WalletsListComposite(WalletsListModel())

    val submitButton = ButtonComponent(ButtonModel().setButtonText(R.string.g4_continue))

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g4_select_wallet))).attachToFragment(this)
        // Each click replaces the earlier pick. markDirty comes after markEnabled so that the
        // button is redrawn with its new enabled state.
        walletsComponent.model.onWalletClicked = MNConsumer { wallet ->
            selectedWallet = wallet
            submitButton.model.markEnabled()
            submitButton.model.markDirty()
        }
        walletsComponent.model.onCreateWallet = DispatchBiConsumer(this, 29)
        addBodyComponent(walletsComponent)
        // Disabled at setup, so a wallet must be clicked before submit does anything.
        submitButton.model.markDisabled()
        submitButton.model.setOnClickHandler {
            // A blank pick (id -1) still opens nothing, even if the button were enabled, so the
            // confirmation never gets the Wallet() default from here.
            if (!selectedWallet.isEmpty) InternalWalletConfirmationFragment.create(plan, bundle, selectedWallet, onResult).show()
        }
        addBodyComponent(submitButton)
    }

    companion object {
        private const val KEY_PLAN = "plan"
        private const val KEY_BUNDLE = "bundle"
        private const val KEY_CONSUMER = "payment_result_consumer"

        /**
         * The plan, bundle and consumer keys have the same values as
         * InternalWalletConfirmationFragment's keys, but each class reads only the arguments that
         * its own create wrote.
         */
        @JvmStatic
        fun create(plan: PlanData, bundle: BundleData, onResult: MNConsumer<Intent?>): InternalSelectWalletFragment =
            InternalSelectWalletFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PLAN, plan)
                    putSerializable(KEY_BUNDLE, bundle)
                    putSerializable(KEY_CONSUMER, onResult)
                }
            }
    }
}
