/*
 * Stores what a TextComponent reads to draw its text, in five groups: text and HTML links,
 * appearance, layout, bullet and coachmark. Each setter but setOnLinkClicked stores one value and
 * returns this, so calls chain. None of them calls markDirty, so a change shows once the model is
 * marked dirty or the component renders and populates again. Link taps arrive through
 * signalLinkClicked, which passes them to mOnLinkClicked only while mHtmlLinkClickEnabled is true.
 */
package com.syrino.android.ui.components.text;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.syrino.android.app.component.HorizontalAlignment;
import com.syrino.android.app.models.colors.MNColor;
import com.syrino.android.app.models.dimensions.MNDimen;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.features.media.data.LinkInfo;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model of a {@link TextComponent}: the text (plain or HTML), its text appearance and color, how
 * it is laid out, an optional bullet before it and an optional pulsing coachmark after it.
 */
public class TextModel extends BaseComponentModel<TextModel>
{
    private MNString mText = MNString.EMPTY;
    @StyleRes
    private int mStyleResourceId = android.R.style.TextAppearance_Material_Body1;
    private MNColor mColor = MNColor.textPrimaryColor;
    private float mAlpha = 1f;
    private boolean mAllCaps = false;
    private int mMaxLines = Integer.MAX_VALUE;
    private boolean mUseEllipsisOverflow = false;
    private HorizontalAlignment mHorizontalAnchor = HorizontalAlignment.LEFT;
    private boolean mHasShadow = false;
    private boolean mStrikeThrough = false;

    private boolean mHtmlText = false;
    private boolean mHtmlLinkUsingThemeContext = true;
    private boolean mHtmlLinkClickEnabled = true;
    /**
     * Starts as a handler that ignores the link and returns Unit, so signalLinkClicked can invoke
     * it with no null check while no handler has been set.
     */
    private Function1<? super LinkInfo, Unit> mOnLinkClicked = linkInfo -> Unit.INSTANCE;

    private MNString mBulletText = MNString.EMPTY;
    @DrawableRes
    private Integer mBulletIconResId = null;
    private MNColor mBulletIconColor = MNColor.EMPTY;
    private MNDimen mBulletIconSize = MNDimen.EMPTY;

    private boolean mHasCoachmark = false;
    private MNColor mCoachmarkColor = MNColor.EMPTY;

    //region Text
    @NonNull
    public MNString getText()
    {
        return mText;
    }

    public TextModel setText(@NonNull MNString text)
    {
        mText = text;
        return this;
    }

    /**
     * Wraps the string with MNString.fromString and stores it through the MNString overload, so
     * all three setText forms end in mText and return this.
     */
    public TextModel setText(@NonNull String text)
    {
        return setText(MNString.fromString(text));
    }

    /**
     * The int here is a string resource id, passed to MNString.fromStringRes.
     */
    public TextModel setText(@StringRes int textRes)
    {
        return setText(MNString.fromStringRes(textRes));
    }

    /**
     * Whether the text is HTML, whose markup is rendered and whose links can be tapped.
     */
    public boolean isHtmlText()
    {
        return mHtmlText;
    }

    public TextModel setHtmlText(boolean htmlText)
    {
        mHtmlText = htmlText;
        return this;
    }

    /**
     * Whether HTML links take the theme's link color.
     */
    public boolean isHtmlLinkUsingThemeContext()
    {
        return mHtmlLinkUsingThemeContext;
    }

    public TextModel setHtmlLinkUsingThemeContext(boolean usingThemeContext)
    {
        mHtmlLinkUsingThemeContext = usingThemeContext;
        return this;
    }

    public boolean isHtmlLinkClickEnabled()
    {
        return mHtmlLinkClickEnabled;
    }

    /**
     * Only gates signalLinkClicked: with false, taps are dropped there, but the handler from
     * setOnLinkClicked is kept and receives taps again once this is set back to true.
     */
    public TextModel setHtmlLinkClickEnabled(boolean enabled)
    {
        mHtmlLinkClickEnabled = enabled;
        return this;
    }

    /**
     * Receives the links tapped in HTML text, while link clicks are enabled.
     */
    @NonNull
    public Function1<? super LinkInfo, Unit> getOnLinkClicked()
    {
        return mOnLinkClicked;
    }

    /**
     * Returns void unlike the other setters, so it cannot sit in the middle of a chain of setter
     * calls.
     */
    public void setOnLinkClicked(@NonNull Function1<? super LinkInfo, Unit> onLinkClicked)
    {
        mOnLinkClicked = onLinkClicked;
    }

    /**
     * Hands a tapped link to the link handler, if link clicks are enabled.
     */
    public void signalLinkClicked(@NonNull LinkInfo linkInfo)
    {
        if (mHtmlLinkClickEnabled) mOnLinkClicked.invoke(linkInfo);
    }
    //endregion

    //region Appearance
    @StyleRes
    public int getStyleResourceId()
    {
        return mStyleResourceId;
    }

    public TextModel setStyleResourceId(@StyleRes int styleResourceId)
    {
        mStyleResourceId = styleResourceId;
        return this;
    }

    @NonNull
    public MNColor getColor()
    {
        return mColor;
    }

    public TextModel setColor(@NonNull MNColor color)
    {
        mColor = color;
        return this;
    }

    /**
     * Takes a color value, not a color resource id, and wraps it with MNColor.fromColor before
     * storing it through the MNColor overload.
     */
    public TextModel setColor(@ColorInt int color)
    {
        return setColor(MNColor.fromColor(color));
    }

    public float getAlpha()
    {
        return mAlpha;
    }

    /**
     * The 0 to 1 range is only an annotation; nothing here clamps, so setAlpha(1.5f) stores 1.5f
     * and getAlpha returns it.
     */
    public TextModel setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha)
    {
        mAlpha = alpha;
        return this;
    }

    public boolean isAllCaps()
    {
        return mAllCaps;
    }

    /**
     * Reads the same field as isAllCaps, so the two getters always agree.
     */
    public boolean getAllCaps()
    {
        return mAllCaps;
    }

    public TextModel setAllCaps(boolean allCaps)
    {
        mAllCaps = allCaps;
        return this;
    }

    public boolean getHasShadow()
    {
        return mHasShadow;
    }

    public TextModel setHasShadow(boolean hasShadow)
    {
        mHasShadow = hasShadow;
        return this;
    }

    public boolean isStrikeThrough()
    {
        return mStrikeThrough;
    }

    public TextModel setStrikeThrough(boolean strikeThrough)
    {
        mStrikeThrough = strikeThrough;
        return this;
    }
    //endregion

    //region Layout
    public int getMaxLines()
    {
        return mMaxLines;
    }

    /**
     * No bound is checked: setMaxLines(0) or a negative count is stored as given, and the
     * Integer.MAX_VALUE default stays until this is called.
     */
    public TextModel setMaxLines(int maxLines)
    {
        mMaxLines = maxLines;
        return this;
    }

    /**
     * Whether text cut at maxLines ends with an ellipsis.
     */
    public boolean getUseEllipsisOverflow()
    {
        return mUseEllipsisOverflow;
    }

    public TextModel setUseEllipsisOverflow(boolean useEllipsisOverflow)
    {
        mUseEllipsisOverflow = useEllipsisOverflow;
        return this;
    }

    @NonNull
    public HorizontalAlignment getHorizontalAnchor()
    {
        return mHorizontalAnchor;
    }

    public TextModel setHorizontalAnchor(@NonNull HorizontalAlignment horizontalAnchor)
    {
        mHorizontalAnchor = horizontalAnchor;
        return this;
    }
    //endregion

    //region Bullet
    @NonNull
    public MNString getBulletText()
    {
        return mBulletText;
    }

    public TextModel setBulletText(@NonNull MNString bulletText)
    {
        mBulletText = bulletText;
        return this;
    }

    @Nullable
    public Integer getBulletIconResId()
    {
        return mBulletIconResId;
    }

    /**
     * Passing null puts the field back to its starting value.
     */
    public TextModel setBulletIconResId(@DrawableRes @Nullable Integer bulletIconResId)
    {
        mBulletIconResId = bulletIconResId;
        return this;
    }

    @NonNull
    public MNColor getBulletIconColor()
    {
        return mBulletIconColor;
    }

    public TextModel setBulletIconColor(@NonNull MNColor bulletIconColor)
    {
        mBulletIconColor = bulletIconColor;
        return this;
    }

    @NonNull
    public MNDimen getBulletIconSize()
    {
        return mBulletIconSize;
    }

    public TextModel setBulletIconSize(@NonNull MNDimen bulletIconSize)
    {
        mBulletIconSize = bulletIconSize;
        return this;
    }
    //endregion

    //region Coachmark
    public boolean getHasCoachmark()
    {
        return mHasCoachmark;
    }

    /**
     * Only stores the flag; the coachmark color is set apart through setCoachmarkColor and starts
     * as MNColor.EMPTY.
     */
    public TextModel setHasCoachmark(boolean hasCoachmark)
    {
        mHasCoachmark = hasCoachmark;
        return this;
    }

    @NonNull
    public MNColor getCoachmarkColor()
    {
        return mCoachmarkColor;
    }

    public TextModel setCoachmarkColor(@NonNull MNColor coachmarkColor)
    {
        mCoachmarkColor = coachmarkColor;
        return this;
    }
    //endregion
}
