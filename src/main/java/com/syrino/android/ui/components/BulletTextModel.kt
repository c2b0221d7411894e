package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The [BulletTextModel] class defines a model that represents a View containing:
 * - an optional bullet character or icon on the left (aka the "bullet"); and
 * - text that can be set as either plain text or HTML (the "content").
 *
 * The bullet can be configured by calling one of the following methods:
 * - [setBullet] sets the bullet to a static text character or to an arbitrary icon;
 * - [setBulletAsDot] sets the bullet to a dot;
 * - [setBulletAsCheckmark] sets the bullet to a checkmark icon (see also [setBulletAsCheckmark16]);
 * - [setBulletAsQuote] sets the bullet to a quote icon;
 * - [setBulletIconSize] sets the size of icon bullets (none by default);
 * - [setBulletIconRightMargin] sets the right margin of icon bullets (none by default);
 * - [setBulletForDepth] sets the bullet character based on the indentation depth of the text.
 *
 * The [setText], [hasText] and [isHtmlText] methods can be used to set the main text content:
 * - [setText] sets the main text content;
 * - [setTextAsHtml] sets the main text content which will be treated as HTML;
 * - [hasText] returns a value indicating whether some text has been set;
 * - [isHtmlText] returns a value indicating whether the main text content is HTML.
 *
 * In addition, methods are provided for the link color. Subsequent calls to
 * [setLinkColor] will replace any previously set color.
 * - [setLinkColor] can be called with a color or an [OwnableSpace];
 * - [hasLinkColor] returns a value indicating whether some link color has been set;
 * - [linkColor] returns the currently-set color.
 */
class BulletTextModel : BaseComponentModel<BulletTextModel>() {

    /**
     * Defaults to the same string as setBulletAsDot and depth 1, so a fresh model already renders
     * a dot bullet.
     */
    var bulletCharacter: MNString = MNString.fromStringRes(R.string.text_bullet_dot)
        private set
    /**
     * Non-null only while an icon bullet is chosen; every bullet setter assigns this together with
     * bulletCharacter.
     */
    var bulletIconResId: Int? = null
        private set
    var bulletIconRightMargin: MNDimen = MNDimen.EMPTY
        private set
    var bulletIconSize: MNDimen = MNDimen.EMPTY
        private set
    private var htmlLinkClickEnabled = true
    private var htmlText = false
    var linkColor: MNColor = MNColor.EMPTY
        private set
    var text: MNString = MNString.EMPTY
        private set

//region Bullet Control Accessors
    fun setBulletAsCheckmark() = setBullet(R.drawable.ic_checkmark_24)

    /**
     * Same as setBulletAsCheckmark but with a different drawable.
     */
    fun setBulletAsCheckmark16() = setBullet(R.drawable.ic_checkmark_16)

    fun setBulletAsDot(): BulletTextModel = with(this) {
        bulletCharacter = MNString.fromStringRes(R.string.text_bullet_dot)
        bulletIconResId = null
        return@with this
    }

    fun setBulletAsQuote() = setBullet(R.drawable.ic_quote)

    /**
     * Negative depths fall into the else branch and get the same character as depths 3 and above.
     */
    fun setBulletForDepth(depth: Int): BulletTextModel {
        // Depth 0 has no bullet; deeper levels use a different character each
        bulletCharacter = when (depth) {
            0 -> MNString.EMPTY
            1 -> MNString.fromStringRes(R.string.text_bullet_dot)
            2 -> MNString.fromStringRes(R.string.text_bullet_circle)
            else -> MNString.fromStringRes(R.string.text_bullet_square)
        }
        bulletIconResId = null
        return this
    }

    /**
     * Only read when an icon bullet is shown; it does not change the bullet kind.
     */
    fun setBulletIconRightMargin(bulletIconRightMargin: MNDimen): BulletTextModel = with(this) {
        this.bulletIconRightMargin = bulletIconRightMargin
        return@with this
    }

    fun setBulletIconSize(bulletIconSize: MNDimen): BulletTextModel = with(this) {
        this.bulletIconSize = bulletIconSize
        return@with this
    }

    /**
     * A blank string makes isCharacterBullet false, so no bullet is shown.
     */
    fun setBullet(bullet: String): BulletTextModel = with(this) {
        bulletCharacter = MNString.fromString(bullet)
        bulletIconResId = null
        return@with this
    }

    /**
     * Clears the character, so the component switches to the icon branch.
     */
    fun setBullet(@DrawableRes resId: Int): BulletTextModel = with(this) {
        bulletCharacter = MNString.EMPTY
        bulletIconResId = resId
        return@with this
    }

    fun hasBulletIconRightMargin(): Boolean = this.bulletIconRightMargin.isNotEmpty()

    fun hasBulletIconSize(): Boolean = this.bulletIconSize.isNotEmpty()

    /**
     * Uses isNotBlank, so a whitespace-only bullet counts as no bullet.
     */
    val isCharacterBullet: Boolean get() = this.bulletCharacter.isNotBlank()

    val isIconBullet: Boolean get() = this.bulletIconResId != null
//endregion

//region Content Control Accessors
    val isHtmlLinkClickEnabled: Boolean get() = this.htmlLinkClickEnabled

    val isHtmlText: Boolean get() = this.htmlText

    fun setLinkColor(color: MNColor): BulletTextModel = with(this) {
        this.linkColor = color
        return@with this
    }

    /**
     * Reads the space's theme link color when called; later changes to that theme are not picked
     * up.
     */
    fun setLinkColor(space: OwnableSpace): BulletTextModel = with(this) {
        linkColor = space.theme.linkColor
        return@with this
    }

    fun setHtmlLinkClickEnabled(enabled: Boolean): BulletTextModel = with(this) {
        htmlLinkClickEnabled = enabled
        return@with this
    }

    /**
     * Every setText overload clears the HTML flag, so the last text setter called decides whether
     * the text is HTML.
     */
    fun setText(@StringRes stringId: Int): BulletTextModel = with(this) {
        this.text = MNString.fromStringRes(stringId)
        this.htmlText = false
        return@with this
    }

    fun setText(plainText: MNString): BulletTextModel = with(this) {
        this.text = plainText
        this.htmlText = false
        return@with this
    }

    fun setText(plainText: String): BulletTextModel = with(this) {
        this.text = MNString.fromString(plainText)
        this.htmlText = false
        return@with this
    }

    /**
     * Sets the HTML flag, which makes the component apply link theming and render the string as
     * HTML.
     */
    fun setTextAsHtml(htmlText: String): BulletTextModel = with(this) {
        this.text = MNString.fromString(htmlText)
        this.htmlText = true
        return@with this
    }

    fun hasLinkColor(): Boolean = this.linkColor.isNotEmpty()

    /**
     * Blank or whitespace-only text counts as no text, which hides the text view.
     */
    fun hasText(): Boolean = this.text.isNotBlank()
//endregion

}
