package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Who wrote a post or comment, or who a member row shows: up to three avatars, a title (the
 * name), a subtitle (when, where), a tag (the space) and a more-menu button.
 */
class AttributionModel : BaseComponentModel<AttributionModel>() {

    enum class Style {
        FEED_DEFAULT,
        FEED_ON_IMAGE,
        FEED_THEME,
        DETAIL_DEFAULT,
        DETAIL_LIGHT_NO_MARGINS,
        DETAIL_ON_IMAGE,
        DETAIL_THEME,
        COMMENT_DEFAULT,
        COMMENT_ON_IMAGE,
        COMMENT_THEME,
        MEMBER_LIST
    }

    var style: Style = Style.FEED_DEFAULT

    var titleText: MNString = MNString.EMPTY
    var subtitleText: MNString = MNString.EMPTY
    var tagText: MNString = MNString.EMPTY

    /**
     * Shown beside the name when the member reached a milestone; empty otherwise.
     */
    var milestoneEmoji: String = ""

    var imageUrl: String = ""
    var secondImageUrl: String = ""
    var thirdImageUrl: String = ""

    /**
     * The member shown, whose avatar gets a border when the signed-in member follows them.
     */
    var memberObject: PersonThinData = PersonThinData()

    var hasBadge: Boolean = false

    /** The badge beside the name; setting one through [setBadge] also sets [hasBadge]. */
    var badge: BadgeModel? = null
    var shouldShowMoreMenuButton: Boolean = false

    var onProfileClick: MNAction? = null
    var onMoreMenuClick: MNAction? = null
    var onBadgeClicked: MNAction? = null

    fun setTitleText(text: String): AttributionModel = apply { titleText = MNString.fromString(text) }

    fun setSubTitleText(text: MNString): AttributionModel = apply { subtitleText = text }

    fun setBadge(badge: BadgeModel?): AttributionModel = apply {
        this.badge = badge
        hasBadge = badge != null
    }

    fun setOnMoreMenuButtonClickListener(listener: MNAction?): AttributionModel = apply { onMoreMenuClick = listener }

    fun hasTitleText(): Boolean = titleText.isNotBlank()

    fun hasSubTitleText(): Boolean = subtitleText.isNotBlank()

    fun hasTagText(): Boolean = tagText.isNotBlank()

    fun hasReachedMilestone(): Boolean = milestoneEmoji.isNotBlank()

    fun hasImage(): Boolean = imageUrl.isNotBlank() || memberObject.isNotEmpty

    fun hasSecondImage(): Boolean = secondImageUrl.isNotBlank()

    fun hasThirdImage(): Boolean = thirdImageUrl.isNotBlank()

    fun hasAvatarAndTitleClickListener(): Boolean = onProfileClick != null

    fun handleProfileClick() {
        onProfileClick?.run()
    }

    fun handleMoreMenuClick() {
        onMoreMenuClick?.run()
    }

    fun onBadgeClick() {
        onBadgeClicked?.run()
    }
}
