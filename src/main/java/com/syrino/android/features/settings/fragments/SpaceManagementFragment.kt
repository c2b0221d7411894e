/*
 * Shows one flex space's settings in a popup: a title with the space's name, a notifications
 * switch, and a leave button for members only. The switch's starting state comes from the
 * signed-in user's list of spaces with disabled notifications. Each control marks itself busy
 * while its request runs, updates local state only on success, and shows an error dialog on
 * failure.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * The member's settings for one flex space: its notifications, and leaving it.
 */
class SpaceManagementFragment : FullComponentFragment()
{
    /**
     * Read from the arguments on each access; FlexSpace.EMPTY is used when none were set, so
     * create should be used to build the fragment.
     */
    val space: FlexSpace
        get() = getArgumentSafe(KEY_SPACE, FlexSpace.EMPTY)

    fun currentSpace(): FlexSpace = space

    /** The space as the leave confirmation acts on it. */
    fun spaceViewModel(): FlexSpace = space

    /**
     * After the member left the space: the screen closes.
     */
    fun onSpaceLeft()
    {
        FragmentNavigator.handleBackPressed()
    }

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        val space = space
        TitleComponent(TitleModel.createFor(this).setTitle(space.name)).attachToFragment(this)

        // The switch is flipped before its handler runs; a failed save puts it back.
        addBodyComponent(SwitchComponent(SwitchModel()
            .setTitle(R.string.notifications)
            .setToggled(!User.current().hasDisabledNotificationsForSpace(space.id))
            .apply {
                onToggleHandler = MNBiConsumer { model, enabled ->
                    model.markBusy()
                    // The user's local list changes only after the server accepts: turning on
                    // removes the space from the disabled list and turning off adds it. For
                    // example, switching off for space 7 adds 7, so the switch starts off next
                    // time.
                    NetworkPresenter.updateSpaceNotificationSetting(this@SpaceManagementFragment, space.id, enabled, {
                        model.markIdle()
                        if (enabled) User.current().removeNotificationDisabledSpace(space.id)
                        else User.current().addNotificationDisabledSpace(space.id)
                    }, { error ->
                        model.setToggled(!enabled).markIdle()
                        DialogUtil.showError(error)
                    })
                }
            }).withDefaultHorizontalMargins())

        if (space.isMember)
        {
            val leaveButton = LegacyButtonComponent.create(R.string.space_leave, LegacyButtonStyle.OUTLINE_NETWORK)
            leaveButton.model.setOnClickHandler { button ->
                button.markBusy()
                NetworkPresenter.leaveNetwork(this, space.id, {
                    button.markIdle()
                    // On success the screen closes through back navigation; on failure the button
                    // goes idle and stays, so the member can try again.
                    FragmentNavigator.handleBackPressed()
                }, { error ->
                    button.markIdle()
                    DialogUtil.showError(error)
                })
            }
            addBodyComponent(leaveButton.withDefaultHorizontalMargins())
        }
    }

    companion object
    {
        private const val KEY_SPACE = "space"

        @JvmStatic
        fun create(space: FlexSpace): SpaceManagementFragment = SpaceManagementFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_SPACE, space) }
        }
    }
}
