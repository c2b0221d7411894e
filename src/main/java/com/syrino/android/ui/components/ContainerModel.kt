/*
 * Holds the display settings for a container component: background color, image, tint and blur,
 * border, corner radius, height mode, clipping, an icon overlay and a video-processing flag. Every
 * property has a private setter, so callers change it only through the methods below. Most of
 * those methods return the same model so calls can be chained. The height setters keep at most one
 * of match-parent, minimum and fixed height active. Many color presets choose between two colors
 * with ifDarkLight, so the result depends on the theme at the moment the method is called, not
 * when the container is drawn.
 */
package com.syrino.android.ui.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.isNotNull
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.components.todo.base.BaseComponentModel

import kotlin.jvm.JvmOverloads

class ContainerModel : BaseComponentModel<ContainerModel>()
{
    /**
     * Starts at 0, meaning no blur. The 0 to 1 range on its setter is only an annotation, so any
     * value passed is stored as given.
     */
    var backgroundImageBlur: Float = 0.0f
        private set

    /**
     * An empty string means there is no image URL. Callers should test it with
     * hasBackgroundImageUrl rather than comparing it to a value.
     */
    var backgroundImageUrl: String = ""
        private set
    /**
     * black_alpha0 is the "cleared" value for the background, the image color and the border.
     * clearBackgroundColor and clearBackgroundImageColor write it back.
     */
    var backgroundColor: MNColor = MNColor.black_alpha0
        private set
    var backgroundImageColor: MNColor = MNColor.black_alpha0
        private set
    /**
     * The default is chosen by ifDarkLight when the model is created, so a later theme change does
     * not update it unless setBackgroundImageTintRes is called.
     */
    var backgroundImageTint: MNColor = ifDarkLight(
        MNColor.grey_1_alpha35,
        MNColor.fillOnImageEmphasisColor
    )
        private set

    var matchParentHeight: Boolean = false
        private set

    var minimumHeight: MNDimen? = null
        private set

    var fixedHeight: MNDimen? = null
        private set

    var clipComponents: Boolean = true
        private set

    /**
     * Stores a dimension resource id, as passed to setBorderWidth, not a pixel width. Null means
     * no border width has been set.
     */
    var borderWidth: Int? = null
        private set
    var borderColor: MNColor = MNColor.black_alpha0
        private set

    /**
     * Stores a dimension resource id, not pixels. It defaults to R.dimen.corner_radius.
     */
    var cornersRadius: Int = R.dimen.corner_radius
        private set

    /**
     * Null means no overlay; hasIconOverlay tests this field.
     */
    var iconResId: Int? = null
        private set
    var iconSize: IconSize = IconSize.SIZE_40
        private set

    var videoUploadIsProcessing = false
        private set

    fun setBackgroundImageUrl(backgroundImageUrl: String): ContainerModel
    {
        this.backgroundImageUrl = backgroundImageUrl
        return this
    }

    fun setBackgroundImageBlur(@FloatRange(from = 0.0, to = 1.0) blur: Float): ContainerModel
    {
        this.backgroundImageBlur = blur
        return this
    }

    fun setBackgroundImageTintRes(@ColorRes colorId: Int): ContainerModel
    {
        this.backgroundImageTint = MNColor.fromColorRes(colorId)
        return this
    }

    fun setBackgroundColor() =
        apply { backgroundColor = ifDarkLight(MNColor.grey_1, MNColor.backgroundColor) }

    /**
     * Without a border, the border color is set to the same fill as the background, so the edge
     * blends into the container.
     */
    fun setSecondaryFillColor(includeBorder: Boolean) = apply {
        backgroundColor = ifDarkLight(MNColor.grey_8, MNColor.fillSecondaryColor)
        borderColor = when {
            includeBorder -> ifDarkLight(MNColor.grey_6, MNColor.borderColor)
            else -> ifDarkLight(MNColor.grey_8, MNColor.fillSecondaryColor)
        }
    }

    @JvmOverloads
    fun setTransparentColor(includeBorder: Boolean = false) =
        apply {
            backgroundColor = MNColor.black_alpha0
            borderColor = if (includeBorder) {
                ifDarkLight(MNColor.grey_6, MNColor.borderColor)
            } else {
                MNColor.black_alpha0
            }
        }

    /**
     * Takes the theme as an explicit argument instead of using ifDarkLight. It uses the same
     * grey_6 / borderColor pair that the other border presets use.
     */
    fun setSurfaceColor(
        includeBorder: Boolean,
        isDarkMode: Boolean
    ): ContainerModel
    {
        backgroundColor = MNColor.surfaceColor
        borderColor = if (includeBorder) {
            if (isDarkMode) MNColor.grey_6 else MNColor.borderColor
        } else {
            MNColor.black_alpha0
        }
        return this
    }

    fun setCautionColor() = apply {
        backgroundColor = ifDarkLight(
            MNColor.fromComposite(MNColor.white_alpha80, MNColor.color_12),
            MNColor.fillCautionSubtleColor
        )
        borderColor = ifDarkLight(
            MNColor.color_12,
            MNColor.borderCautionColor
        )
    }

    fun setWarningColor() = apply {
        backgroundColor = ifDarkLight(
            MNColor.fromComposite(MNColor.white_alpha80, MNColor.color_17),
            MNColor.fillWarningSubtleColor
        )
        borderColor = ifDarkLight(
            MNColor.color_17,
            MNColor.borderWarningColor
        )
    }

    /**
     * Background and border both take the poll's background color, so no separate border color
     * shows.
     */
    fun setColorFromPoll(pollCardModel: PollCard): ContainerModel
    {
        backgroundColor = pollCardModel.backgroundColor
        borderColor = pollCardModel.backgroundColor
        return this
    }

    fun clearBackgroundImageUrl(): ContainerModel
    {
        backgroundImageUrl = ""
        return this
    }

    /**
     * Unlike most setters here, this returns Unit and cannot be chained. The same is true of
     * setCustomBackgroundColor, setBorderColor, setCornerRadius and setClipComponents.
     */
    fun setBackgroundImageColor(color: MNColor)
    {
        backgroundImageColor = color
    }

    fun setCustomBackgroundColor(color: MNColor)
    {
        backgroundColor = color
    }

    fun setColorFromSpace(space: OwnableSpace): ContainerModel
    {
        backgroundColor = space.theme.buttonColor
        return this
    }

    /**
     * The border copies the background only after the header color has been assigned. Swapping
     * these two lines would copy the old background instead.
     */
    fun setColorFromThemeHeader(themeData: ThemeData): ContainerModel
    {
        backgroundColor = themeData.headerColor
        borderColor = backgroundColor
        return this
    }

    fun setBorderWidth(
        @DimenRes width: Int,
    ): ContainerModel
    {
        borderWidth = width
        return this
    }

    fun setBorderColorFromSpace(space: OwnableSpace): ContainerModel
    {
        borderColor = space.theme.buttonColor
        return this
    }

    fun setBorderColor(color: MNColor)
    {
        borderColor = color
    }

    fun setCornerRadius(
        @DimenRes cornersRadius: Int
    )
    {
        this.cornersRadius = cornersRadius
    }

    /**
     * A URL that contains only whitespace counts as absent, because isBlank is used rather than
     * isEmpty.
     */
    fun hasBackgroundImageUrl() =
        !backgroundImageUrl.isBlank()

    fun hasBackgroundImageColor() =
        backgroundImageColor.isNotEmpty()

    /**
     * True if either an image URL or an image color is present.
     */
    fun hasBackgroundImage() =
        hasBackgroundImageUrl() || hasBackgroundImageColor()

    /**
     * Passing true clears the fixed and minimum heights. Passing false only turns this flag off
     * and leaves any existing fixed or minimum height unchanged.
     */
    fun setMatchParentHeight(
        match: Boolean
    ): ContainerModel
    {
        matchParentHeight = match
        if (match) {
            clearFixedHeight()
            clearMinimumHeight()
        }
        return this
    }

    /**
     * Takes a raw dimension value. Setting a minimum height turns off match-parent and drops any
     * fixed height. For example, setFixedHeight(x) followed by setMinimumHeight(y) leaves only the
     * minimum height of y.
     */
    fun setMinimumHeight(
        @Dimension minimumHeight: Int,
    ): ContainerModel
    {
        this.minimumHeight = MNDimen.fromDimension(minimumHeight)
        this.matchParentHeight = false
        clearFixedHeight()
        return this
    }

    /**
     * The same as setMinimumHeight, but takes a dimension resource id, which
     * MNDimen.fromDimensionRes converts.
     */
    fun setMinimumHeightRes(
        @DimenRes minimumHeight: Int,
    ): ContainerModel
    {
        this.minimumHeight = MNDimen.fromDimensionRes(minimumHeight)
        this.matchParentHeight = false
        clearFixedHeight()
        return this
    }

    fun clearMinimumHeight(): ContainerModel
    {
        minimumHeight = null
        return this
    }

    fun hasMinimumHeight() =
        minimumHeight.isNotNull()

    /**
     * Setting a fixed height drops any minimum height and turns off match-parent, so the three
     * height modes never combine.
     */
    fun setFixedHeight(@Dimension fixedHeight: Int): ContainerModel
    {
        this.fixedHeight = MNDimen.fromDimension(fixedHeight)
        clearMinimumHeight()
        matchParentHeight = false
        return this
    }

    fun setFixedHeightRes(
        @DimenRes fixedHeight: Int
    ): ContainerModel
    {
        this.fixedHeight = MNDimen.fromDimensionRes(fixedHeight)
        clearMinimumHeight()
        matchParentHeight = false
        return this
    }

    fun clearFixedHeight(): ContainerModel
    {
        fixedHeight = null
        return this
    }

    fun hasFixedHeight() =
        fixedHeight.isNotNull()

    fun setClipComponents(clip: Boolean)
    {
        clipComponents = clip
    }

    /**
     * Resets the image color to black_alpha0, the same value the field starts with.
     */
    fun clearBackgroundImageColor(): ContainerModel
    {
        backgroundImageColor = MNColor.black_alpha0
        return this
    }

    fun clearBackgroundColor(): ContainerModel
    {
        backgroundColor = MNColor.black_alpha0
        return this
    }

    /**
     * Sets an optional icon badge for this component
     * @param resId: the drawable ID of the icon to be set
     * @param size: the size of the icon to be rendered over the container
     */
    fun setIconOverlay(@DrawableRes resId: Int, size: IconSize = IconSize.SIZE_40): ContainerModel
    {
        this.iconResId = resId
        this.iconSize = size

        return this
    }

    /**
     * Clears the icon overlay for this component
     */
    fun clearIconOverlay()
    {
        iconResId = null
    }

    /**
     * Checks for whether this component has been given an icon overlay or not
     */
    fun hasIconOverlay() = iconResId.isNotNull()

    /**
     * Sets whether this container should be displayed as if a video upload is processing or not.
     *
     * @param processing - A boolean indicating if a video upload is processing or not.
     */
    fun setVideoUploadIsProcessing(processing: Boolean)
    {
        videoUploadIsProcessing = processing
    }
}
