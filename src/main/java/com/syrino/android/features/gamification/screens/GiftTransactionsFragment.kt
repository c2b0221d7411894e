/*
 * Shows the member's gift transactions in a lazy list drawn from a pageable model held by the
 * screen's Model. When the body enters composition, it hands that model and a spinner flag to an
 * ActionDispatcher. The list content comes from a SwitchLambda built over the same model, with
 * EMPTY_CONTENT as its other branch. The spinner is laid over the list, and GiftTransactionItem
 * draws one transaction as three lines of text.
 */
package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.dispatch3.ActionDispatcher
import app.ui.callbacks.SwitchLambda
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.features.gamification.managers.GiftTransactionsPageableModel
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import com.syrino.android.ui.fragments.compose.FullComposeFragment

/**
 * The gifts the member gave and received, newest first, loaded when the screen opens; a spinner
 * shows while they load, and a line says so when there are none.
 */
class GiftTransactionsFragment : FullComposeFragment<GiftTransactionsFragment.Model>()
{
    /**
     * The screen's state: the member's gift transactions.
     */
    class Model : BaseComposeFragmentModel<Model>()
    {
        /**
         * The fragment creates the Model lazily and only once, so the loaded pages stay with that
         * fragment object; the network id is the current network's at that moment.
         */
        val transactions = GiftTransactionsPageableModel()
    }

    override val viewModel: Model by lazy { Model() }

    @Composable
    override fun Body(paddingValues: PaddingValues)
    {
        // Remembered only while Body stays in composition, so it starts false each time the body
        // enters it; the dispatcher receives this very state object and the spinner below reads
        // it.
        val showProgressBar: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Keyed on viewModel, which never changes for this fragment, so the dispatch runs once per
        // entry into composition and not on each recomposition.
        LaunchedEffect(viewModel) {
            ActionDispatcher(viewModel.transactions, showProgressBar, 10).invoke()
        }
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("Gift Transactions"),
                content = SwitchLambda(viewModel.transactions, EMPTY_CONTENT, 7) as LazyListScope.() -> Unit
            )
            // Drawn after the LazyColumn inside the Box, so it sits above the list, centred.
            if (showProgressBar.value)
            {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }

    companion object
    {
        // Adds a single item holding the empty-list line; it is a plain function of LazyListScope,
        // which the list content takes as its receiver.
        private val EMPTY_CONTENT: (LazyListScope) -> Unit = { scope ->
            scope.item {
                Text(
                    text = stringResource(R.string.gift_transactions_empty),
                    modifier = Modifier.fillMaxWidth().padding(MNTheme.spaces.spacing300),
                    style = MNTheme.typography.body.textStyle
                )
            }
        }

        /**
         * One gift given: which gift, from whom to whom, and what it cost in points.
         */
        @Composable
        fun GiftTransactionItem(transaction: GiftTransactionData)
        {
            // The tag carries the transaction id so each row can be found on its own; a
            // transaction without a loaded id is tagged with -1.
            Column(modifier = Modifier.fillMaxWidth().padding(MNTheme.spaces.spacing200).testTag("Gift Transaction ${transaction.id}")) {
                Text(text = transaction.giftDefinition.name, style = MNTheme.typography.body.textStyle)
                Text(
                    text = stringResource(
                        R.string.gift_transaction_from_to,
                        transaction.sender.getFullName(),
                        transaction.recipient.getFullName()
                    ),
                    style = MNTheme.typography.body.textStyle,
                    color = MNTheme.colors.textMedium
                )
                Text(text = transaction.points.toString(), style = MNTheme.typography.body.textStyle, color = MNTheme.colors.textMedium)
            }
        }
    }
}
