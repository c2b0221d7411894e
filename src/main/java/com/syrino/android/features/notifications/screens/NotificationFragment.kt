/*
 * Shows the notifications held in NotificationManager as a Compose screen. Each resume empties the
 * manager and loads a fresh first page in the fragment's lifecycle scope. The list reads the
 * manager's snapshot state list, so the rows recompose as a page is appended or a row is marked
 * read. The header's mark-all action hands this fragment to the manager as its subscription
 * handler, and a tap on a row runs a FeedDeferredInvoker built for that notification.
 */
package com.syrino.android.features.notifications.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.bottomtabs.api.NotificationNavigation
import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import kotlinx.coroutines.launch

/**
 * The current user's notifications, newest first, unread ones highlighted. Tapping one marks it
 * read and follows its link; all of them can be marked read at once.
 */
@NotificationNavigation
class NotificationFragment : BaseComposeFragment<NotificationFragment.Model>()
{
    /**
     * The notifications screen keeps no state of its own: the list lives in [NotificationManager].
     */
    class Model : BaseComposeFragmentModel<Model>()

    override val viewModel: Model by viewModels()

    /**
     * The list is loaded again from its first page each time the screen shows.
     */
    override fun onResume() {
        super.onResume()
        /**
         * Clearing first resets the page counter to 1 and empties the items; launching the fetch
         * without it would append the following page after the stale rows.
         */
        NotificationManager.clear()
        /**
         * The fetch suspends until the page arrives, and it runs in the lifecycle scope, so it is
         * cancelled when the fragment's lifecycle is destroyed.
         */
        lifecycleScope.launch { NotificationManager.nextPageLoadStrategy.fetchMore() }
    }

    @Composable
    override fun Screen(content: (@Composable () -> Unit)?) {
        Column(modifier = Modifier.fillMaxSize().background(MNTheme.colors.background)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.shell_tab_notifications),
                    style = MNTheme.typography.heading3.textStyle,
                    color = MNTheme.colors.titleText,
                    modifier = Modifier.weight(1f).padding(MNTheme.spaces.spacing200)
                )
                // The fragment goes to the manager as the SubscriptionHandler the request is tied
                // to; a failed request is only logged.
                Text(
                    text = stringResource(R.string.shell_mark_all_read),
                    style = MNTheme.typography.body.textStyle,
                    color = MNTheme.colors.titleText,
                    modifier = Modifier.clickable { NotificationManager.markAllAsRead(this@NotificationFragment) }
                        .padding(MNTheme.spaces.spacing200)
                )
            }
            // weight(1f) gives the box the height left under the header row, and the list's
            // fillMaxSize then fills that space rather than the whole screen.
            Box(modifier = Modifier.weight(1f)) { BoxContent() }
        }
    }

    @Composable
    fun BoxScope.BoxContent() {
        // Reading the snapshot list here makes this composable recompose when the items change;
        // right after onResume clears it, the empty message shows until the first page is
        // appended.
        val notifications = NotificationManager.items
        if (notifications.isEmpty())
        {
            Text(
                text = stringResource(R.string.shell_no_notifications),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium,
                modifier = Modifier.align(Alignment.Center).testTag("No Notifications")
            )
            return
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by notification id, so ids must be unique among the loaded items,
            // since LazyColumn throws on duplicate keys.
            items(notifications, key = { it.id }) { notification ->
                NotificationRow(notification)
                HorizontalDivider(color = MNTheme.colors.border)
            }
        }
    }

    @Composable
    private fun NotificationRow(notification: NotificationData) {
        // Modifier order matters here: background and clickable come before padding, so the unread
        // highlight and the tap target cover the padded area too. A read notification gets a
        // transparent background and an unread one gets fillSecondary.
        Text(
            text = notification.text,
            style = MNTheme.typography.body.textStyle,
            color = MNTheme.colors.textBlack,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (notification.isRead) Color.Transparent else MNTheme.colors.fillSecondary)
                .clickable { FeedDeferredInvoker(notification, 18)() }
                .padding(MNTheme.spaces.spacing200)
        )
    }

    companion object
}
