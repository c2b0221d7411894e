/*
 * Shows one profile question's title and items as checkbox rows, with the picks held in the view
 * model. Tapping a row or its box toggles the item there. Done posts the view model's result under
 * the request id from the arguments, then navigates back.
 */
package com.syrino.android.features.customfields.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.fragments.compose.BaseComposeFragment

/**
 * The member answers one profile question by picking among its items; Done hands the answer
 * back to the screen that opened this one (as a CustomFieldEditResult) and closes.
 */
class CustomFieldsDrilldownFragment : BaseComposeFragment<CustomFieldsDrilldownFragmentModel>() {

    /**
     * The factory builds the view model from the question in the arguments; CustomField.EMPTY is
     * passed as the default, and it has an empty title and no items.
     */
    override val viewModel: CustomFieldsDrilldownFragmentModel by viewModels {
        CustomFieldsDrilldownFragmentModel.Factory(getArgumentSafe(ARGUMENT_CUSTOM_FIELD, CustomField.EMPTY))
    }

    override fun isPopupNavigation() = true

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        val field = viewModel.customField
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background).padding(MNTheme.spaces.spacing200)) {
            Text(text = field.title, style = MNTheme.typography.heading3.textStyle, color = MNTheme.colors.titleText)
            for (item in field.items) {
                // The row and its checkbox both call toggle, so a tap anywhere on the row flips
                // the pick. The box reads selectedItemIds, a snapshot state list, so it redraws
                // when the picks change.
                Row(modifier = Modifier.fillMaxWidth().clickable { viewModel.toggle(item.id) }) {
                    Checkbox(checked = item.id in viewModel.selectedItemIds, onCheckedChange = { viewModel.toggle(item.id) })
                    Text(text = item.name, style = MNTheme.typography.body.textStyle, color = MNTheme.colors.textMedium)
                }
            }
            Button(onClick = { done() }) {
                Text(text = stringResource(R.string.g7_done))
            }
            // Any content the caller passes is drawn below the Done button.
            content?.invoke()
        }
    }

    private fun done() {
        // Without a request id no result is posted, but the screen still closes.
        val requestId = arguments?.getString(ARGUMENT_RESULT_REQUEST_ID)
        if (requestId != null) MBFragment.postResult(requestId, viewModel.result())
        FragmentNavigator.handleBackPressed()
    }

    companion object {
        private const val ARGUMENT_CUSTOM_FIELD = "custom_field"
    }
}
