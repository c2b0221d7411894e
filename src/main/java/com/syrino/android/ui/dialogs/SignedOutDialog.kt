package com.syrino.android.ui.dialogs

import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogModel
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * Tells the user that their session has ended. Whoever shows it listens for its dismissal, which
 * its single button brings about.
 */
class SignedOutDialog : BaseSmallDialog<SmallDialogModel>()
{
    private val model = SmallDialogModel()

    override val viewModel: SmallDialogModel
        get() = model

    @Composable
    override fun SmallDialogScope.Body()
    {
        Title(MNString.fromStringRes(R.string.components_signed_out_title))
        Subtitle(MNString.fromStringRes(R.string.components_signed_out_message))
        GutterActions(MNString.fromStringRes(R.string.close), {})
    }
}
