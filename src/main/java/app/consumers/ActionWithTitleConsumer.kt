/*
 * Casts the clicked component model to the type that matches caseIndex and then runs the action
 * held by title. Every branch ends in the same title.action run, and only cases 3 and 5 add a
 * debug log line first. The caseIndex fixed at construction therefore decides which model type the
 * consumer accepts, not what happens after the click.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.text.TextModel
import timber.log.Timber
import java.io.Serializable

/**
 * Runs the action of [title] when a component is clicked; [caseIndex] selects the component type.
 */
class ActionWithTitleConsumer(
    val caseIndex: Int,
    val title: ActionWithTitle,
) : MNConsumer<Any?>, Serializable {
    /**
     * Any caseIndex other than 0 to 5, including negative values, falls to the else branch and
     * expects a NavigationButtonModel. A null o or a model of another type makes the cast throw
     * before the action is reached.
     */
    override fun acceptThrows(o: Any?) {
        when (caseIndex) {
            0 -> {
                val model = o as TextModel
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                // The action is forced with !!, so a null title.action throws a
                // NullPointerException here, after the cast has already succeeded.
                title.action!!.run()
            }
            1 -> {
                val model = o as LegacyButtonModel
                val companion: BaseSettingsFragment.Companion = BaseSettingsFragment.Companion
                title.action!!.run()
            }
            2 -> {
                val model = o as TextModel
                val companion: BaseSettingsFragment.Companion = BaseSettingsFragment.Companion
                title.action!!.run()
            }
            3 -> {
                val model = o as LegacyButtonModel
                // The log line is written before the action runs, so it appears even when the
                // action then throws.
                Timber.Forest.d("Contact Support Button Clicked", *arrayOfNulls(0))
                title.action!!.run()
            }
            4 -> {
                val model = o as NavigationButtonModel
                title.action!!.run()
            }
            5 -> {
                val model = o as ContainerModel
                val companion: SettingsNotificationsFragment.Companion = SettingsNotificationsFragment.Companion
                Timber.Forest.d("Contact Support Clicked", *arrayOfNulls(0))
                title.action!!.run()
            }
            else -> {
                val model = o as NavigationButtonModel
                val companion: MemberFeedFragment.Companion = MemberFeedFragment.Companion
                title.action!!.run()
            }
        }
    }
}
