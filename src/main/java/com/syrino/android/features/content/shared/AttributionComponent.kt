/*
 * Renders an author or member attribution row from an AttributionModel, moving through the
 * BaseComponent hooks. onInitializeLayout sends clicks on the avatar, title, subtitle, badge area
 * and more button to model handlers. onPopulateView shows each view only when the model has
 * content for it and loads up to three circular avatars. onRenderLayout then applies the
 * typography, colors, margins and avatar size chosen by model.style. The style also decides the
 * border color in getBorderColor and the pixel size requested in getImagePath, so a style change
 * usually touches several when blocks.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.ImageScale
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.extensions.paintColor
import com.syrino.android.extensions.setAllMargins
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.updateDimensionsRes
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.shared.AttributionModel.Style
import com.syrino.android.models.utils.images.ImgUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.AsyncShapeableImageView

/**
 * The model is kept as a property and also passed to BaseComponent. Every listener and render step
 * reads its current values when it runs, not when it was created.
 */
class AttributionComponent(private val model: AttributionModel) :
    BaseComponent<AttributionComponent, AttributionModel>(model) {

    /**
     * These are dimension resource ids, not pixels, and resolveDimen turns them into pixels where
     * they are used. defaultImageSize and compactImageSize name the same resource, so comment
     * avatars are requested at the size they are shown.
     */
    companion object {
        const val defaultImageSize = R.dimen.avatar_size_medium
        const val detailImageSize = R.dimen.avatar_size_large
        const val compactImageSize = R.dimen.avatar_size_medium
        const val memberListImageSize = R.dimen.avatar_size_xlarge

        /**
         * Applied in updateBorderWidth only to the main avatar of a followed member; every other
         * case sets width 0.
         */
        const val followedBorderWidth = R.dimen.border_small
    }

    /**
     * Views come from rootView through ComponentAttributionBinding.bind, so every id used below
     * must exist in the component_attribution layout.
     */
    private val binding by AutoComponentViewBinding(this) { ComponentAttributionBinding.bind(rootView) }

    override fun getLayoutResource() = R.layout.component_attribution

    override fun onInitializeLayout(view: View) {
        binding.subtitleTextview.setOnClickListener { model.handleProfileClick() }
        // The root view's listener is detached only when the model reports avatar and title click
        // handling; otherwise it stays in place alongside the listeners set here.
        if (model.hasAvatarAndTitleClickListener()) {
            detachRootViewClickListener()
        }

        // A single listener instance is shared by the image and title containers, so both open the
        // same profile action.
        val profileClickListener = View.OnClickListener { model.handleProfileClick() }
        binding.imageContainer.setOnClickListener(profileClickListener)
        binding.titleContainer.setOnClickListener(profileClickListener)

        binding.moreMenuButton.setOnClickListener { model.handleMoreMenuClick() }
    }

    override fun onPopulateView() {
        // Each view is shown only when the model has content for it, and then takes that content.
        binding.titleTextview.toggleVisibilityWithAction(model.hasTitleText()) { text = model.titleText.get(context) }
        binding.subtitleTextview.toggleVisibilityWithAction(model.hasSubTitleText()) { text = model.subtitleText.get(context) }
        binding.tagTextview.toggleVisibilityWithAction(model.hasTagText()) { text = model.tagText.get(context) }
        binding.milestoneEmojiContainer.toggleVisibilityWithAction(model.hasReachedMilestone()) { binding.milestoneEmojiTextview.text = model.milestoneEmoji }
        // The main avatar falls back to memberObject.avatarUrl when imageUrl is blank (empty or
        // whitespace only). The chosen URL is sized through getImagePath, then the border width is
        // set from the current user's follow state.
        binding.image.toggleVisibilityWithAction(model.hasImage()) { load(url = getImagePath(model.imageUrl.ifBlank { model.memberObject.avatarUrl }), circle = true); updateBorderWidth(this) }
        // The second and third avatars have no fallback URL and no follow border. They load their
        // own URLs at the same style-based size as the main avatar.
        binding.secondImage.toggleVisibilityWithAction(model.hasSecondImage()) { load(url = getImagePath(model.secondImageUrl), circle = true) }
        binding.thirdImage.toggleVisibilityWithAction(model.hasThirdImage()) { load(url = getImagePath(model.thirdImageUrl), circle = true) }
        // The badge model is set only when badge is non-null, but the click listener is attached
        // whenever hasBadge is true.
        binding.badgeView.toggleVisibilityWithAction(model.hasBadge) {
            model.badge?.let { setBadgeModel(it) }
            setOnClickListener { model.onBadgeClick() }
        }

        // This is only a visibility toggle; the button's click listener is set in
        // onInitializeLayout.
        binding.moreMenuButton.visible(model.shouldShowMoreMenuButton)
    }

    /**
     * Each branch styles the text views and the menu icon, and most branches also set margins. The
     * value of the when is the avatar dimen, which is then applied to every avatar the model has.
     */
    override fun onRenderLayout() {
        // Both margins are resolved to pixels once and reused by the setMargins calls in the
        // branches.
        val defaultMarginPx = resolveDimen(R.dimen.margin_large)
        val smallerMarginPx = resolveDimen(R.dimen.margin_small_medium)

        // This when has no else branch and covers every Style constant, so adding a constant fails
        // compilation until a branch is written here.
        val imageSize = when (model.style) {
            Style.FEED_DEFAULT -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.grey_2, MNColor.iconColor))

                // Feed styles pass margin_large as the second margin value, while detail styles
                // pass margin_small_medium in that position.
                rootView.setMargins(smallerMarginPx, defaultMarginPx, smallerMarginPx, 0)

                defaultImageSize
            }
            Style.FEED_ON_IMAGE -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))
                // On-image styles dim the subtitle to 80% opacity on top of the white or on-image
                // text color.
                binding.subtitleTextview.alpha = 0.8f

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.white, MNColor.iconOnImageColor))

                rootView.setMargins(smallerMarginPx, defaultMarginPx, smallerMarginPx, 0)

                defaultImageSize
            }
            Style.FEED_THEME -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                // Theme styles take their colors from themeContext rather than fixed MNColor
                // pairs, and the subtitle uses the same color at half transparency.
                binding.titleTextview.setTextColor(themeContext.textOnButtonColor)

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(themeContext.textOnButtonColor.toHalfTransparent())

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)

                binding.moreMenuButton.paintColor(
                    ifDarkLight(MNColor.white, themeContext.iconOnButtonThemeColor)
                )

                rootView.setMargins(smallerMarginPx, defaultMarginPx, smallerMarginPx, 0)

                defaultImageSize
            }
            Style.DETAIL_DEFAULT,
            Style.DETAIL_LIGHT_NO_MARGINS -> {

                binding.titleTextview.setTextAppearance(R.style.BaseText_HeadingSmall)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Medium_Header)
                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.grey_2, MNColor.iconColor))

                // DETAIL_LIGHT_NO_MARGINS shares all of this branch's styling and differs only in
                // clearing every margin.
                if (model.style == Style.DETAIL_LIGHT_NO_MARGINS) rootView.setAllMargins(0)
                else rootView.setMargins(smallerMarginPx, smallerMarginPx, smallerMarginPx, 0)

                detailImageSize
            }
            Style.DETAIL_ON_IMAGE -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))
                binding.subtitleTextview.alpha = 0.8f

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Header)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.white, MNColor.iconOnImageColor))

                rootView.setMargins(smallerMarginPx, smallerMarginPx, smallerMarginPx, 0)

                detailImageSize
            }
            Style.DETAIL_THEME -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                binding.titleTextview.setTextColor(themeContext.textOnButtonColor)

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(
                    themeContext.textOnButtonColor.toHalfTransparent()
                )

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.white, MNColor.iconColor))

                rootView.setMargins(smallerMarginPx, smallerMarginPx, smallerMarginPx, 0)

                detailImageSize
            }
            // The comment styles call no margin method, so the root's margins are left as they
            // are.
            Style.COMMENT_DEFAULT -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Title)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)
                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.grey_2, MNColor.iconColor))

                compactImageSize
            }
            Style.COMMENT_ON_IMAGE -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Title)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.white, MNColor.textOnImageColor))
                binding.subtitleTextview.alpha = 0.8f

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Heading3)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.white, MNColor.iconOnImageColor))

                compactImageSize
            }
            Style.COMMENT_THEME -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Title)
                binding.titleTextview.setTextColor(themeContext.textOnButtonColor)

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium)
                binding.subtitleTextview.setTextColor(themeContext.textOnButtonColor.toHalfTransparent())

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Caption)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.white, MNColor.fillInvertedColor))

                compactImageSize
            }
            Style.MEMBER_LIST -> {
                binding.titleTextview.setTextAppearance(R.style.BaseText_Large_Bold)
                binding.titleTextview.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                binding.subtitleTextview.setTextAppearance(R.style.BaseText_Medium_Small)
                binding.subtitleTextview.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))

                binding.milestoneEmojiTextview.setTextAppearance(R.style.BaseText_Header)

                binding.moreMenuButton.paintColor(ifDarkLight(MNColor.grey_2, MNColor.fillInvertedColor))

                // This resolves margin_large again and uses it for the second and fourth margin
                // values, while the first and third keep margin_small_medium.
                val smallMarginPx = resolveDimen(R.dimen.margin_large)
                rootView.setMargins(smallerMarginPx, smallMarginPx, smallerMarginPx, smallMarginPx)

                memberListImageSize
            }
        }

        // Only avatars the model has are resized and bordered. For example, MEMBER_LIST makes
        // every present avatar a square of avatar_size_xlarge with the color from getBorderColor.
        if (model.hasImage()) {
            binding.image.updateDimensionsRes(imageSize, imageSize)
            binding.image.borderEnabled = true
            binding.image.setBorderColor(getBorderColor())
        }

        if (model.hasSecondImage()) {
            binding.secondImage.updateDimensionsRes(imageSize, imageSize)
            binding.secondImage.borderEnabled = true
            binding.secondImage.setBorderColor(getBorderColor())
        }

        if (model.hasThirdImage()) {
            binding.thirdImage.updateDimensionsRes(imageSize, imageSize)
            binding.thirdImage.borderEnabled = true
            binding.thirdImage.setBorderColor(getBorderColor())
        }
    }

    /**
     * Styles are grouped by background: plain surfaces, images (plus MEMBER_LIST), and theme
     * colors. The theme group resolves its half-transparent color through get(this) into a color
     * int, and because there is no else branch, every new style must be listed here.
     */
    private fun getBorderColor(): Int {
        return when (model.style) {
            Style.FEED_DEFAULT,
            Style.DETAIL_DEFAULT,
            Style.DETAIL_LIGHT_NO_MARGINS,
            Style.COMMENT_DEFAULT -> resolveColor(ifDarkLight(R.color.grey_4, R.color.borderColor))
            Style.FEED_ON_IMAGE,
            Style.DETAIL_ON_IMAGE,
            Style.COMMENT_ON_IMAGE,
            Style.MEMBER_LIST -> resolveColor(ifDarkLight(R.color.white_50, R.color.borderColor))
            Style.FEED_THEME,
            Style.DETAIL_THEME,
            Style.COMMENT_THEME -> themeContext.textOnButtonColor.toHalfTransparent().get(this)
        }
    }

    /**
     * Builds a cropped image URL at the avatar's pixel size. For example, a dimen that resolves to
     * 144px requests a 144×144 image. All DETAIL styles ask for the detail size,
     * MEMBER_LIST for the member-list size, and every other style for the default size.
     */
    fun getImagePath(url: String): String {
        // Unlike the when blocks above, this one has an else branch, so a new style gets the
        // default size here without a compile error.
        val imageSize = when (model.style) {
            Style.DETAIL_DEFAULT,
            Style.DETAIL_LIGHT_NO_MARGINS,
            Style.DETAIL_THEME,
            Style.DETAIL_ON_IMAGE -> detailImageSize
            Style.MEMBER_LIST -> memberListImageSize
            else -> defaultImageSize
        }

        // The same pixel value is passed for width and height, so the requested image is always
        // square and uses ImageScale.CROP.
        return ImgUtil.generateImagePath(
            url,
            resolveDimen(imageSize),
            resolveDimen(imageSize),
            ImageScale.CROP
        )
    }

    // Avatars of followed members get a border
    fun updateBorderWidth(imageView: AsyncShapeableImageView) {
        // Follow state is checked against memberObject even when the shown image came from
        // imageUrl rather than the member's avatar. A width of 0 for members who are not followed
        // also clears any border set by an earlier populate.
        imageView.setBorderWidth(
            if (User.current().hasFollowedMember(model.memberObject)) resolveDimen(
                followedBorderWidth
            ) else
                0
        )
    }
}
