/*
 * Shows who reacted to something in a small dialog: the body draws the view model's title over a
 * lazy list. The view model comes from viewModels, using the factory that DispatchingInvoker
 * returns. The list's content lambda comes from DispatchFunction. Both results are cast to the
 * types the dialog needs.
 */
package com.syrino.android.features.chat.compose.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.dispatch5.DispatchingInvoker
import app.dispatch6.DispatchFunction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.compose.models.PostUsersReactionsPageableModel
import com.syrino.android.features.chat.compose.models.UserReactionsDialogModel
import com.syrino.android.features.chat.compose.models.UsersReactionsPageableModel
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * The dialog of who reacted to a post, comment or chat message: its [title] over the list of the
 * members who reacted ([pageableModel]), each with their reaction.
 */
class UsersReactionsDialog(
    val title: MNString = MNString.EMPTY,
    val pageableModel: UsersReactionsPageableModel = PostUsersReactionsPageableModel(-1L)
) : BaseSmallDialog<UserReactionsDialogModel>()
{
    /**
     * The viewModels delegate builds the model on first access and keeps it across the fragment's
     * configuration changes, so the factory runs only then.
     */
    override val viewModel: UserReactionsDialogModel by viewModels {
        DispatchingInvoker(this, 26).invoke() as UserReactionsDialogModel.Factory
    }

    @Composable
    override fun SmallDialogScope.Body()
    {
        // The title is read from the view model, not from the constructor property.
        Title(viewModel.title)
        // The cast is unchecked, so a lambda of the wrong type fails only when the list runs it.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = DispatchFunction(this@UsersReactionsDialog, 5) as LazyListScope.() -> Unit)
    }
}
