/*
 * Renders one bulleted line: body text, preceded by a character bullet, an icon bullet or no
 * bullet, all driven by a BulletTextModel. onPopulateView fills the body text view and shows or
 * hides it. onRenderLayout decides which bullet view is visible, then applies the current Style's
 * text appearance and colors to the body text, the character bullet and the icon. The style is
 * held only by the component and defaults to TEXT_STYLE_3_G1. It is changed through setStyle,
 * which also calls renderAndPopulate. The companion factories build a model with text and a dot or
 * checkmark bullet, then apply a style.
 */
package com.syrino.android.ui.components

import android.view.View

import androidx.annotation.StringRes

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setLayoutParamsHeight
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class BulletTextComponent(
    model: BulletTextModel
) : BaseComponent<BulletTextComponent, BulletTextModel>(model) {

    override fun getLayoutResource(): Int = R.layout.component_bullet_text

    /**
     * The binding is created by passing the component's view to ComponentBulletTextBinding.bind.
     */
    private val b: ComponentBulletTextBinding by AutoComponentViewBinding(this) {
        ComponentBulletTextBinding.bind(it)
    }

    /**
     * Only onRenderLayout reads this value, so a style chosen with setStyle takes effect on the
     * next render.
     */
    private var textStyle: Style = Style.TEXT_STYLE_3_G1

    override fun onInitializeLayout(view: View) {
    }

    /**
     * With the default empty model text, hasText is false, so the body view is hidden and only a
     * bullet, if any, is shown.
     */
    override fun onPopulateView() {
        b.text.visible(model.hasText())
        if (model.hasText()) {
            if (model.isHtmlText) {
                // Only HTML text gets link theming from themeContext; plain text is set without
                // it.
                b.text.setThemeForLinks(themeContext)
                b.text.setTextAsHtml(model.text)
            } else {
                b.text.setText(model.text)
            }
        }
    }

    override fun onRenderLayout() {
        // The character check comes first, so a character bullet wins if both are set. The model's
        // bullet setters clear one kind when they set the other, so normally only one holds.
        // Example: setBulletForDepth(0) leaves an empty character and a null icon, so neither
        // check passes and the else branch hides both bullet views.
        when {
            model.isCharacterBullet -> {
                b.iconBullet.visible(false)
                b.textBullet.visible(true)
                b.textBullet.setText(model.bulletCharacter)
            }

            model.isIconBullet -> {
                b.iconBullet.visible(true)
                b.textBullet.visible(false)
                // Only the height changes here. An empty MNDimen, the model's default, skips this
                // step and leaves the layout's height as it is.
                if (model.hasBulletIconSize()) {
                    b.iconBullet.setLayoutParamsHeight(model.bulletIconSize.get(viewContext))
                }
                if (model.hasBulletIconRightMargin()) {
                    // Only the right margin comes from the model; the left, top and bottom margins
                    // are set to zero.
                    b.iconBullet.setMarginsRes(
                        MNDimen.ZERO,
                        MNDimen.ZERO,
                        model.bulletIconRightMargin,
                        MNDimen.ZERO
                    )
                }
                // bulletIconResId cannot be null here, because isIconBullet has already checked
                // that it is not null.
                b.iconBullet.setImageResource(model.bulletIconResId!!)
            }

            else -> {
                b.iconBullet.visible(false)
                b.textBullet.visible(false)
            }
        }

        // Each branch sets the text appearance before the color, because setTextAppearance can
        // apply the style's own text color. Swapping the order could lose the explicit color.
        when (textStyle) {
            Style.BODY_PRIMARY -> {
                b.text.setTextAppearance(R.style.BaseText)
                b.text.setTextColor(ifDarkLight(MNColor.white, MNColor.textPrimaryColor))

                b.textBullet.setTextAppearance(R.style.BaseText)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
                )

                ColorPainter.paint(
                    b.iconBullet,
                    ifDarkLight(R.color.white, R.color.iconPrimaryColor)
                )
            }

            Style.BODY_PRIMARY_DARK -> {
                b.text.setTextAppearance(R.style.BaseText)
                b.text.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                b.textBullet.setTextAppearance(R.style.BaseText)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
                )

                ColorPainter.paint(
                    b.iconBullet,
                    ifDarkLight(R.color.grey_1, R.color.iconPrimaryColor)
                )
            }

            // This is the default style, used until setStyle is called.
            Style.TEXT_STYLE_3_G1 -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.text.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
                )

                ColorPainter.paint(
                    b.iconBullet,
                    ifDarkLight(R.color.grey_1, R.color.textPrimaryColor)
                )
            }

            // Unlike the other styles, the bullet text and icon take themeContext.linkColor, while
            // the body text keeps grey_1 or textPrimaryColor.
            Style.TEXT_STYLE_3_G1_BULLET_SPACE -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.text.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.textBullet.setTextColor(themeContext.linkColor)

                ColorPainter.paintColor(b.iconBullet, themeContext.linkColor)
            }

            Style.TEXT_STYLE_3_G3_ITALIC -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Light_Italic)
                b.text.setTextColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Light_Italic)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
                )

                ColorPainter.paint(b.iconBullet, ifDarkLight(R.color.grey_3, R.color.iconTertiaryColor))
            }

            Style.TEXT_STYLE_3_C17 -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.text.setTextColor(ifDarkLight(MNColor.color_17, MNColor.textWarningColor))

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Regular)
                b.textBullet.setTextColor(ifDarkLight(MNColor.color_17, MNColor.textWarningColor))

                // From this style on, the icon is tinted with setColorFilter, using a color
                // resolved from a resource id, instead of through ColorPainter.
                b.iconBullet.setColorFilter(
                    this.resolveColor(ifDarkLight(R.color.color_17, R.color.textLinkColor))
                )
            }

            Style.TEXT_STYLE_5_C6 -> {
                b.text.setTextAppearance(R.style.BaseText_Style5)
                b.text.setTextColor(
                    ifDarkLight(MNColor.color_6, MNColor.semantic_placeholder)
                )

                b.textBullet.setTextAppearance(R.style.BaseText_Style5)
                b.textBullet.setTextColor(ifDarkLight(MNColor.color_6, MNColor.semantic_placeholder))

                b.iconBullet.setColorFilter(
                    this.resolveColor(ifDarkLight(R.color.color_6, R.color.textSecondaryColor))
                )
            }

            Style.TEXT_STYLE_3_WHITE -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Light)
                b.text.setTextColor(
                    ifDarkLight(MNColor.white, MNColor.semantic_placeholder)
                )

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Light)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.white, MNColor.semantic_placeholder)
                )

                b.iconBullet.setColorFilter(
                    this.resolveColor(ifDarkLight(R.color.white, R.color.textSecondaryColor))
                )
            }

            Style.TEXT_STYLE_3_G3 -> {
                b.text.setTextAppearance(R.style.BaseText_Style3_Light)
                b.text.setTextColor(
                    ifDarkLight(MNColor.grey_3, MNColor.semantic_placeholder)
                )

                b.textBullet.setTextAppearance(R.style.BaseText_Style3_Light)
                b.textBullet.setTextColor(
                    ifDarkLight(MNColor.grey_3, MNColor.semantic_placeholder)
                )

                b.iconBullet.setColorFilter(
                    this.resolveColor(ifDarkLight(R.color.grey_3, R.color.textSecondaryColor))
                )
            }
        }
    }

    /**
     * Stores the style, then calls renderAndPopulate. It returns this, so it can chain after the
     * constructor, as the factories below do.
     */
    fun setStyle(style: Style): BulletTextComponent = apply {
        textStyle = style
        renderAndPopulate()
    }

    /**
     * Every value has its own branch in onRenderLayout's when, so adding a value needs a matching
     * branch there.
     */
    enum class Style {
        BODY_PRIMARY,
        BODY_PRIMARY_DARK,
        TEXT_STYLE_3_G1,
        TEXT_STYLE_3_G1_BULLET_SPACE,
        TEXT_STYLE_3_G3_ITALIC,
        TEXT_STYLE_3_C17,
        TEXT_STYLE_5_C6,
        TEXT_STYLE_3_WHITE,
        TEXT_STYLE_3_G3,
    }

    companion object {
        /**
         * Builds a plain-text line with the dot character bullet, then applies the given style.
         */
        fun createTextBullet(
            text: String,
            style: Style
        ) = BulletTextComponent(
            BulletTextModel()
                .setText(text)
                .setBulletAsDot()
        )
            .setStyle(style)

        /**
         * Uses the ic_checkmark_24 drawable as an icon bullet. The overload below takes a string
         * resource id instead of a literal string.
         */
        fun createIconBullet(
            text: String,
            style: Style
        ) =
            BulletTextComponent(
                BulletTextModel()
                    .setText(text)
                    .setBulletAsCheckmark()
            )
                .setStyle(style)

        fun createIconBullet(
            @StringRes text: Int,
            style: Style
        ) =
            BulletTextComponent(
                BulletTextModel()
                    .setText(text)
                    .setBulletAsCheckmark()
            )
                .setStyle(style)
    }

}
