package com.syrino.android.features.web3.components

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import app.callbacks2.ButtonIdleAction

/**
 * What buying with a wallet confirms (the plan, its bundle and the wallet's address) and the
 * button that confirms it.
 */
@StabilityInferred(parameters = 0)
class ConfirmWalletComposite(model: ConfirmWalletModel) : BaseCompositeComponent<ConfirmWalletComposite, ConfirmWalletModel>(model) {

    private val summaryModel = TextModel()
    private val confirmButtonModel = ButtonModel().setButtonText(R.string.g4_confirm)

    override fun onSetupComponents() {
        addComponent(TextComponent(summaryModel))
        confirmButtonModel.setOnClickHandler {
            confirmButtonModel.markBusy()
            MNCallback.safeInvoke(model.onConfirmClickHandler, ButtonIdleAction(confirmButtonModel, 1))
        }
        addComponent(ButtonComponent(confirmButtonModel))
    }

    override fun onPopulateView() {
        summaryModel.setText(listOf(model.bundle.name, model.plan.name, model.wallet.address).filter { it.isNotBlank() }.joinToString("\n"))
    }

    override fun onRenderLayout() = Unit
}
