package com.syrino.android.features.chat.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.chat.compose.models.UserReactionsDialogModel
import timber.log.Timber

/**
 * The loading row of the dialog of who reacted: while more members are to come, it shows a
 * progress circle and loads the next page of [model]'s list once it is on screen; then it is gone.
 */
@Composable
fun UsersReactionsDialogLoadingButton(model: UserReactionsDialogModel)
{
    val pageable = model.usersReactionsPageableModel
    val strategy = pageable.nextPageLoadStrategy
    if (!strategy.hasMore) return
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(MNTheme.spaces.spacing200)
        .testTag("Users Reactions Loading"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
    LaunchedEffect(pageable, pageable.count) {
        val result = strategy.fetchMore()
        if (result is PageLoadResult.Error) Timber.w("Could not load the members who reacted: ${result.error.message}")
    }
}
