package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

/**
 * Click handler for the member feed: [variant] 0 scrolls the feed to the top,
 * any other value opens the member's profile.
 */
class MemberFeedClickConsumer(private val feedFragment: MemberFeedFragment, private val variant: Int) :
	MNConsumer<Any>,

	Serializable
{
	// The clicked target is never read; only variant decides the action.
	override fun acceptThrows(target: Any) {
		when (variant) {
			0 -> feedFragment.feedComponent.scrollToTop()
			else -> {
				Timber.d("Launching Profile for ${feedFragment.person.id}")
				// The profile id is read from the fragment's person at click time.
				sendNavigationCommand(NavigateToProfile(feedFragment.person.id))
			}
		}
	}
}
