/*
 * A popup screen with a title, the member's wallet list and a continue button that is disabled at
 * first. The plan, bundle and result consumer are put into the fragment arguments by create and
 * read lazily on first use, with blank values when one is missing. The picked wallet is held in a
 * nullable field behind the non-null selectedWallet property. List clicks, wallet creation and the
 * continue click are each routed back to this fragment through a consumer that holds the fragment
 * and an index.
 */
package com.syrino.android.features.web3.screens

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
import miritor.WalletFragmentConsumer

/**
 * Picks the wallet a token-gated plan of a bundle is bought with, for a member in the network
 * (older layout); confirming opens the purchase confirmation.
 */
class LegacyInternalSelectWalletFragment : FullComponentFragment(), DisableSpaceContext {

    /**
     * Lazy because the arguments are only read after create has set them; a missing plan or bundle
     * gives a blank object in place of a failure.
     */
    val planLazy: Lazy<PlanData> = lazy { getArgumentSafe(KEY_PLAN, PlanData()) }
    val bundleLazy: Lazy<BundleData> = lazy { getArgumentSafe(KEY_BUNDLE, BundleData()) }

    /** Gets the purchase's result (an Intent flagging payment success). */
    @Suppress("UNCHECKED_CAST")
    val consumerLazy: Lazy<MNConsumer<Intent?>> = lazy {
        // A missing or differently typed argument falls back to a consumer that does nothing, so
        // the result can be handed on without a null check.
        requireArguments().getSerializable(KEY_CONSUMER) as? MNConsumer<Intent?> ?: MNConsumer { }
    }

    /** The wallet picked, null until one is. */
    var wallet: Wallet? = null

    /**
     * Callers never see null. While nothing is picked this reads as a blank Wallet, and assigning
     * a blank wallet stores null. For example, setting Wallet() (id -1) clears the pick, so wallet
     * == null and selectedWallet.isEmpty always agree.
     */
    var selectedWallet: Wallet
        get() = wallet ?: Wallet()
        set(value) {
            wallet = value.takeUnless { it.isEmpty }
        }

    val walletsComponent = WalletsListComposite(WalletsListModel())

    val confirmButton = ButtonComponent(ButtonModel().setButtonText(R.string.g4_continue))

    /**
     * A second name for confirmButton; both names reach the same component and model.
     */
    val continueButton: ButtonComponent
        get() = confirmButton

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).setTitle(resolveString(R.string.g4_select_wallet))).attachToFragment(this)
        walletsComponent.model.onWalletClicked = WalletFragmentConsumer(this, 1)
        walletsComponent.model.onCreateWallet = DispatchBiConsumer(this, 27)
        addBodyComponent(walletsComponent)
        // Disabled at setup, so continue cannot be pressed until it is enabled again.
        confirmButton.model.markDisabled()
        confirmButton.model.setOnClickHandler(WalletFragmentConsumer(this, 0))
        addBodyComponent(confirmButton)
    }

    companion object {
        const val KEY_PLAN = "plan"
        const val KEY_BUNDLE = "bundle"
        const val KEY_CONSUMER = "payment_result_consumer"

        /**
         * The consumer is written into the arguments under the key that consumerLazy reads,
         * together with the plan and bundle.
         */
        @JvmStatic
        fun create(plan: PlanData, bundle: BundleData, onResult: MNConsumer<Intent?>): LegacyInternalSelectWalletFragment =
            LegacyInternalSelectWalletFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PLAN, plan)
                    putSerializable(KEY_BUNDLE, bundle)
                    putSerializable(KEY_CONSUMER, onResult)
                }
            }
    }
}
