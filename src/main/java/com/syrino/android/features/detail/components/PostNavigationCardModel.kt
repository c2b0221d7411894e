/*
 * Holds the texts and the style for the post navigation card. A non-blank message makes the
 * component show only the message. The title and subtitle are shown only when non-blank.
 */
package com.syrino.android.features.detail.components

import com.syrino.android.R
import com.syrino.android.TechDebt
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.time.format.TimeFormat
import com.syrino.android.features.detail.constants.PostNavigationCardStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class PostNavigationCardModel : BaseComponentModel<PostNavigationCardModel>() {
	var postTitle: MNString = MNString.EMPTY
	fun setPostTitle(title: String) { this.postTitle = MNString.fromString(title) }
	fun hasPostTitle(): Boolean = postTitle.isNotBlank()

	var subtitle: MNString = MNString.EMPTY
	var message: MNString = MNString.EMPTY
		set(value) {
			field = value
		}

	fun hasMessage(): Boolean = message.isNotBlank()

	fun hasSubtitle(): Boolean = subtitle.isNotBlank()

	var style: PostNavigationCardStyle = PostNavigationCardStyle.UNLOCKED

	/**
	 * A null or blank unlock time leaves the subtitle unchanged. Otherwise the time is formatted
	 * as long relative text, at a minimum resolution of 60000 ms (one minute), into the unlock
	 * subtitle string.
	 */
	fun setTimeUnlockedAsSubtitle(unlockTime: String?) {
		if(unlockTime.isNullOrBlank()) return
		subtitle = MNString.fromStringRes(
			R.string.time_unlocked_subtitle,
			TimeWizard.formatRelative(
				unlockTime,
				TimeFormat.Relative.Long,
				minResolution = 60000L,
				context = TechDebt.getContext()
			)
		)
	}
}
