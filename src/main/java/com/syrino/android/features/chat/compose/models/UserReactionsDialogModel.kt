package com.syrino.android.features.chat.compose.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.compose.SmallDialogModel

/**
 * The state of the dialog of who reacted: its [title] and the members who reacted, page by page
 * ([usersReactionsPageableModel]).
 */
class UserReactionsDialogModel(
    val title: MNString,
    val usersReactionsPageableModel: UsersReactionsPageableModel
) : SmallDialogModel()
{
    class Factory(private val title: MNString, private val pageableModel: UsersReactionsPageableModel) : ViewModelProvider.Factory
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = UserReactionsDialogModel(title, pageableModel) as T
    }
}
