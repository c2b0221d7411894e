/*
 * Holds what an action card shows: an optional picture, a title, a subtitle and an optional
 * button, with the has-queries reporting which parts are present. Setting any picture source also
 * records its kind in pictureType, and that kind alone decides whether a picture counts as
 * present. onAction passes a tap on to signalClick only while the card is enabled.
 * setStateLessonCompleted changes the card to a title-only state.
 */
package com.syrino.android.features.detail.components

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ActionCardModel : BaseComponentModel<ActionCardModel>() {
	var pictureSize: PictureSize = PictureSize.DEFAULT
	/**
	 * Each of the three picture setters overwrites pictureType, so the last one assigned wins;
	 * setting pictureUrl and then pictureEmoji leaves pictureType EMOJI.
	 */
	var pictureUrl: String? = null
		set(value) {
			field = value
			pictureType = PictureType.SERVER_IMAGE
		}
	var pictureEmoji: String? = null
		set(value) {
			field = value
			pictureType = PictureType.EMOJI
		}
	var pictureResId: Int = 0
		set(value) {
			field = value
			pictureType = PictureType.RESOURCE_IMAGE
		}
	/**
	 * hasPicture reads only this value, so NONE counts as no picture even when a URL, emoji or
	 * resource is still stored.
	 */
	var pictureType: PictureType = PictureType.NONE

	var titleText: MNString = MNString.EMPTY
	var subTitleText: MNString = MNString.EMPTY

	var buttonText: MNString = MNString.EMPTY
	@DrawableRes
	var buttonImage: Int? = null
	var buttonStyle: ButtonStyle = ButtonStyle.DEFAULT

	var showDivider: Boolean = true

	/**
	 * A button counts as present with non-blank text, an image, or both.
	 */
	fun hasButton(): Boolean = hasButtonText() || hasButtonImage()
	fun hasButtonImage(): Boolean = buttonImage != null
	fun hasButtonText(): Boolean = buttonText.isNotBlank()

	fun hasPicture(): Boolean = pictureType != PictureType.NONE

	fun hasSubTitleText(): Boolean = subTitleText.isNotBlank()
	fun hasTitleText(): Boolean = titleText.isNotBlank()

	fun removeButton() {
		buttonText = MNString.EMPTY
		buttonImage = null
	}

	fun removePicture() { pictureType = PictureType.NONE }

	/**
	 * The card's button was tapped: the click handler hears of it while the card is enabled.
	 */
	fun onAction() {
		if (isEnabled) signalClick()
	}
	fun removeSubtitle() { subTitleText = MNString.EMPTY }

	/**
	 * Hides the picture and the button and takes the title from the course feature looked up by
	 * courseId; the subtitle keeps its current value.
	 */
	fun setStateLessonCompleted(courseId: Long, card: CourseItemCard, nextPostData: PostData) {
		removePicture()
		titleText = FlexSpace.get(courseId).courseFeature.getActionPromptTitle(card, nextPostData, false)
		removeButton()
	}

	enum class ButtonStyle { DEFAULT, GREYED }
	enum class PictureType { NONE, SERVER_IMAGE, RESOURCE_IMAGE, EMOJI }
	/**
	 * Each size holds a dimension resource ID, not a pixel value.
	 */
	enum class PictureSize(@DimenRes val value: Int) {
		DEFAULT(R.dimen.list_item_tag_size),
		SMALL(R.dimen.list_item_circle_button_size)
	}
}
