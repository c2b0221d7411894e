package com.syrino.android.features.content.shared

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import java.io.Serializable

/**
 * Model of a [LegacyPresenceBarComponent]: the avatars of the row, whether the first one keeps the
 * default margin, and the "more" icon at the row's end (a chevron) with whether it shows.
 */
class LegacyAvatarBarModel : BaseComponentModel<LegacyAvatarBarModel>()
{
    /**
     * One avatar of the row: its picture and name, and what it stands for ([dataTag], the member).
     */
    class Item(val imageUrl: String, val title: String, val dataTag: Any?) : Serializable

    val items: MutableList<Item> = mutableListOf()

    var hasFirstItemMargin: Boolean = false
        private set

    var isMoreIconChevron: Boolean = false
        private set

    var showMoreIcon: Boolean = false
        private set

    fun setFirstItemMarginDefault(): LegacyAvatarBarModel = apply { hasFirstItemMargin = true }

    fun setMoreIconChevron(): LegacyAvatarBarModel = apply { isMoreIconChevron = true }

    fun setShowMoreIcon(show: Boolean): LegacyAvatarBarModel = apply { showMoreIcon = show }

    /**
     * Makes the row the avatars of [members] (members the row cannot show are skipped).
     */
    fun syncFromMembersList(members: List<*>): LegacyAvatarBarModel = apply {
        items.clear()
        members.filterIsInstance<PersonThinData>().forEach { items.add(Item(it.avatarUrl, it.getFullName(), it)) }
    }
}
