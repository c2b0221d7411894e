/*
 * Pages through the notification settings. loadNextPage requests page nextPage, and each reply
 * adds its switches, plus a see-more button that asks for the next page while totalCount exceeds
 * the running loadedCount. loadingPage keeps one request in flight at a time, and
 * onSetupComponents resets the counters so a rebuilt screen starts again at page 1. Each switch
 * saves its own change: its row shows busy during the save and goes back to the old state on
 * error.
 */
package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.utils.DialogUtil

/**
 * Every notification setting of the member's spaces, a page at a time: one switch per space and,
 * while the server has more, a button that loads the next page.
 */
class SettingsNotificationsListFragment : BaseSettingsFragment<SettingsNotificationsListFragment>() {

    /** Set from each page: whether the server holds settings past the ones shown. */
    var canLoadMore: Boolean = false

    /**
     * Pages start at 1 and advance only when a page arrives, so after a failed load the existing
     * button retries the same page.
     */
    private var nextPage = 1
    private var loadedCount = 0
    private var loadMoreButton: NavigationButtonComponent? = null
    private var loadingPage = false

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.notifications)
        nextPage = 1
        loadedCount = 0
        loadingPage = false
        loadNextPage()
    }

    private fun loadNextPage() {
        if (loadingPage) return
        loadingPage = true
        NetworkPresenter.getSpaceNotificationSettings(
            this,
            MNConsumer { page ->
                loadingPage = false
                loadedCount += page.items.size
                // Example: with totalCount 45 and pages of 20, loadedCount goes to 20 and then 40,
                // both below 45, so a button shows each time. After the third page it reaches 45,
                // which is not greater, so no button follows.
                canLoadMore = page.totalCount > loadedCount
                addSettings(page.items)
            },
            MNConsumer { error ->
                loadingPage = false
                DialogUtil.showError(error)
            },
            nextPage
        )
    }

    private fun addSettings(items: List<*>) {
        nextPage++
        loadMoreButton?.let { removeBodyComponent(it) }
        loadMoreButton = null
        for (item in items) {
            // The list is untyped, so each item is cast and must be a NotificationSettingsData.
            val setting = item as NotificationSettingsData
            addLabeledSwitch(setting.label, "", setting.value) { model, enabled ->
                val spaceId = setting.id.toLongOrNull() ?: -1L
                model.markBusy()
                NetworkPresenter.updateSpaceNotificationSetting(this, spaceId, enabled,
                    {
                        model.markIdle()
                        // Keeps the item in step with the value the server saved.
                        setting.value = enabled
                        if (enabled) User.current().removeNotificationDisabledSpace(spaceId)
                        else User.current().addNotificationDisabledSpace(spaceId)
                    },
                    { error ->
                        // The switch goes back to the saved state.
                        model.setToggled(!enabled).markIdle()
                        DialogUtil.showError(error)
                    })
            }
        }
        if (canLoadMore) {
            loadMoreButton = addButton(MNString.fromStringRes(R.string.button_see_more)) { loadNextPage() }
        }
    }

    companion object {
        @JvmStatic
        fun create(): SettingsNotificationsListFragment = SettingsNotificationsListFragment()
    }
}
