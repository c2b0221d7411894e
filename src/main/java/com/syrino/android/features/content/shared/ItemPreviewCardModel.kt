package com.syrino.android.features.content.shared

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What an item preview card shows: an image, a title, a line of content, a line of info, a
 * colored side bar, and up to two badges (info and membership). Blank texts and absent badges
 * are not shown.
 */
class ItemPreviewCardModel : BaseComponentModel<ItemPreviewCardModel>(), ChecklistItemModel {
    /** Set for a card of the welcome checklist, whose checkbox then shows. */
    override var item = ChecklistItemModel.emptyItem()
    override var showCheckbox: Boolean = false

    var imageUrl: String = ""
        private set
    var imageShape: SingleAvatarShape = SingleAvatarShape.CIRCLE
        private set
    var titleText: String = ""
        private set
    var contentText: String = ""
        private set
    var infoText: String = ""
        private set
    var sideBarColor: MNColor? = null
        private set
    var infoBadge: BadgeModel? = null
        private set
    var membershipBadge: BadgeModel? = null
        private set

    fun setImageUrl(url: String) = apply { imageUrl = url }

    fun setImageShape(shape: SingleAvatarShape) = apply { imageShape = shape }

    fun setTitle(title: String) = apply { titleText = title }

    fun setContentText(text: String) = apply { contentText = text }

    fun setInfoText(text: String) = apply { infoText = text }

    fun setSideBarColor(color: MNColor?) = apply { sideBarColor = color }

    fun setInfoBadge(badge: BadgeModel?) = apply { infoBadge = badge }

    fun setMembershipBadge(badge: BadgeModel?) = apply { membershipBadge = badge }
}
