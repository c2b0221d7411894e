package com.syrino.android.ui.components.headers

import android.content.Context
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.BaseAboutFragment

/**
 * Model of a [DynamicTitleHeaderComponent]: a space's header image, avatar, name and context, its
 * badges, and whether it has a video to play.
 */
class DynamicTitleHeaderModel : BaseComponentModel<DynamicTitleHeaderModel>()
{
    var title: String = ""

    /**
     * What the space belongs to, shown under its name.
     */
    var context: MNString = MNString.EMPTY

    var imageUrl: String = ""
        private set
    var avatarUrl: String = ""
        private set
    var isPlayIconShown: Boolean = false
        private set
    var topBadge: BadgeModel? = null
        private set
    var bottomBadge: BadgeModel? = null
        private set

    /**
     * The color behind the image; the theme's header color unless one is set.
     */
    var headerColor: MNColor = MNColor.EMPTY
        private set

    fun setImageUrl(context: Context, imageUrl: String): DynamicTitleHeaderModel = apply { this.imageUrl = imageUrl }

    fun setAvatarUrl(avatarUrl: String): DynamicTitleHeaderModel = apply { this.avatarUrl = avatarUrl }

    fun showPlayIcon(show: Boolean): DynamicTitleHeaderModel = apply { isPlayIconShown = show }

    fun setTopBadge(badge: BadgeModel?): DynamicTitleHeaderModel = apply { topBadge = badge }

    fun setBottomBadge(badge: BadgeModel?): DynamicTitleHeaderModel = apply { bottomBadge = badge }

    fun setColorFromThemeHeader(theme: ThemeData): DynamicTitleHeaderModel = apply { headerColor = theme.headerColor }

    companion object
    {
        /**
         * A header for the space of the about screen.
         */
        @JvmStatic
        fun newInstance(fragment: BaseAboutFragment<*>): DynamicTitleHeaderModel = DynamicTitleHeaderModel().apply {
            title = fragment.space.name
            context = fragment.space.siloName
            setThemeContext(fragment.space.theme)
        }
    }
}
