/*
 * A popup screen that shows a title and a single confirm card for a plan, a bundle and a wallet.
 * create writes those three values and the result consumer into the fragment arguments. The card's
 * model is built lazily from them on its first use in onSetupComponents, with a blank object for
 * any value that is missing. The confirm click is handed to an IndexedResultConsumer that holds
 * the model, this fragment and an index.
 */
package com.syrino.android.features.web3.screens

import android.content.Intent
import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Confirms buying a token-gated plan of a bundle with the picked wallet, for a member in the
 * network (older layout); the purchase's result goes to [paymentResultConsumer].
 */
class LegacyInternalWalletConfirmationFragment : FullComponentFragment(), DisableSpaceContext {

    @Suppress("UNCHECKED_CAST")
    val paymentResultConsumer: Lazy<MNConsumer<Intent?>> = lazy {
        // An absent or mistyped argument becomes a consumer that does nothing, so the purchase
        // result can be delivered without a null check.
        requireArguments().getSerializable(KEY_CONSUMER) as? MNConsumer<Intent?> ?: MNConsumer { }
    }

    /**
     * Lazy because arguments are set after construction; its first read is in onSetupComponents,
     * by which point create has filled them. A missing wallet becomes Wallet(), whose id is -1.
     */
    private val confirmModel by lazy {
        ConfirmWalletModel(getArgumentSafe(KEY_BUNDLE, BundleData()), getArgumentSafe(KEY_PLAN, PlanData()), getArgumentSafe(KEY_WALLET, Wallet()))
    }

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g4_confirm))).attachToFragment(this)
        confirmModel.onConfirmClickHandler = IndexedResultConsumer(confirmModel, this, 27)
        addBodyComponent(ConfirmWalletComposite(confirmModel))
    }

    companion object {
        private const val KEY_PLAN = "plan"
        private const val KEY_BUNDLE = "bundle"
        private const val KEY_WALLET = "wallet"
        private const val KEY_CONSUMER = "payment_result_consumer"

        /**
         * The lazy readers above expect exactly these keys, so the screen should be built through
         * create.
         */
        @JvmStatic
        fun create(plan: PlanData, bundle: BundleData, wallet: Wallet, onResult: MNConsumer<Intent?>): LegacyInternalWalletConfirmationFragment =
            LegacyInternalWalletConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PLAN, plan)
                    putSerializable(KEY_BUNDLE, bundle)
                    putSerializable(KEY_WALLET, wallet)
                    putSerializable(KEY_CONSUMER, onResult)
                }
            }
    }
}
