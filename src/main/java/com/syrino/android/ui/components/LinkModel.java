/*
 * Holds the content and tap wiring of a link row. On the left sits either a drawable icon or an
 * avatar URL, never both: each of their setters clears the other. The model also keeps the
 * avatar's size and shape. On the right sits an optional icon and an optional listener that, when
 * set, receives right-icon taps in place of the row. Setters return the model for chaining, and
 * the String and resource title setters route through the MNString one.
 */
package com.syrino.android.ui.components;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNCallback;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.data.constants.AvatarSize;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape;

/**
 * Model of a {@link LinkComponent}: a row with a title (and a subtitle beside or below it),
 * an icon or avatar on the left and an icon on the right.
 */
public class LinkModel extends BaseComponentModel<LinkModel>
{
    /**
     * Where the subtitle sits: right of the title, or below it.
     */
    public enum SubtitleAlignment
    {
        /**
         * The subtitle sits on the title's baseline, to its right.
         */
        RIGHT,
        /**
         * The subtitle sits under the title; this is the default.
         */
        BOTTOM,
    }

    private MNString mTitle = MNString.EMPTY;
    private MNString mSubtitle = MNString.EMPTY;
    private SubtitleAlignment mSubtitleAlignment = SubtitleAlignment.BOTTOM;

    /**
     * 0 means no icon; hasLeftItem and the component both test against 0.
     */
    @DrawableRes
    private int mLeftIconRes = 0;
    /**
     * The component loads this URL only when no left icon is set and the URL is non-empty.
     */
    private String mLeftAvatarUrl = "";
    /**
     * Also sizes a plain left icon, because the component applies this size to the left image
     * whatever it shows.
     */
    private AvatarSize mAvatarSize = AvatarSize.SIZE_24;
    /**
     * Read only on the avatar path: the component asks the loader for a circle when this is
     * CIRCLE.
     */
    private SingleAvatarShape mAvatarShape = SingleAvatarShape.CIRCLE;

    @DrawableRes
    private int mRightIconRes = 0;
    /**
     * With null, right-icon taps fall back to the row's click.
     */
    private MNConsumer<? super LinkModel> mRightIconClickListener = null;

    //region Text
    @NonNull
    public MNString getTitle()
    {
        return mTitle;
    }

    public LinkModel setTitle(@NonNull MNString title)
    {
        mTitle = title;
        return this;
    }

    public LinkModel setTitle(@NonNull String title)
    {
        return setTitle(MNString.fromString(title));
    }

    public LinkModel setTitle(@StringRes int titleRes)
    {
        return setTitle(MNString.fromStringRes(titleRes));
    }

    @NonNull
    public MNString getSubtitle()
    {
        return mSubtitle;
    }

    public LinkModel setSubtitle(@NonNull MNString subtitle)
    {
        mSubtitle = subtitle;
        return this;
    }

    public boolean hasSubtitle()
    {
        // The component shows the subtitle view only when this is true.
        return mSubtitle.isNotBlank();
    }

    @NonNull
    public SubtitleAlignment getSubtitleAlignment()
    {
        return mSubtitleAlignment;
    }

    public LinkModel setSubtitleAlignment(@NonNull SubtitleAlignment subtitleAlignment)
    {
        mSubtitleAlignment = subtitleAlignment;
        return this;
    }
    //endregion

    //region Left
    @DrawableRes
    public int getLeftIconRes()
    {
        return mLeftIconRes;
    }

    public LinkModel setLeftIconRes(@DrawableRes int leftIconRes)
    {
        mLeftIconRes = leftIconRes;
        // Clearing the URL keeps a single left item set, matching setLeftAvatarUrl.
        mLeftAvatarUrl = "";
        return this;
    }

    public LinkModel setLeftIconLocation()
    {
        // The preset setters go through setLeftIconRes, so each one also clears any avatar URL.
        return setLeftIconRes(R.drawable.components_ic_location);
    }

    public LinkModel setLeftIconPerson()
    {
        return setLeftIconRes(R.drawable.components_ic_person);
    }

    public LinkModel setLeftIconLink()
    {
        return setLeftIconRes(R.drawable.ic_link);
    }

    public LinkModel setLeftIconSettings()
    {
        return setLeftIconRes(R.drawable.icon_control_settings);
    }

    @NonNull
    public String getLeftAvatarUrl()
    {
        return mLeftAvatarUrl;
    }

    /**
     * An avatar image on the left, in place of an icon.
     */
    public LinkModel setLeftAvatarUrl(@NonNull String leftAvatarUrl)
    {
        mLeftAvatarUrl = leftAvatarUrl;
        // Clearing the icon is required: the component draws the icon whenever it is non-zero, so
        // a leftover icon would hide this avatar.
        mLeftIconRes = 0;
        return this;
    }

    public boolean hasLeftItem()
    {
        // Drives the left image's visibility. Calling setLeftIconRes(0) after an avatar leaves
        // neither item set, so the result is false.
        return mLeftIconRes != 0 || !mLeftAvatarUrl.isEmpty();
    }

    @NonNull
    public AvatarSize getAvatarSize()
    {
        return mAvatarSize;
    }

    public LinkModel setAvatarSize(@NonNull AvatarSize avatarSize)
    {
        mAvatarSize = avatarSize;
        return this;
    }

    @NonNull
    public SingleAvatarShape getAvatarShape()
    {
        return mAvatarShape;
    }

    public LinkModel setAvatarShape(@NonNull SingleAvatarShape avatarShape)
    {
        mAvatarShape = avatarShape;
        return this;
    }
    //endregion

    //region Right
    @DrawableRes
    public int getRightIconRes()
    {
        return mRightIconRes;
    }

    public LinkModel setRightIconRes(@DrawableRes int rightIconRes)
    {
        // 0 hides the right icon in the component.
        mRightIconRes = rightIconRes;
        return this;
    }

    public LinkModel setRightIconChevronForward()
    {
        return setRightIconRes(R.drawable.ic_chevron_right_24);
    }

    /**
     * Makes the right icon a button of its own; without a listener, taps on it count as taps on
     * the row.
     */
    public LinkModel setRightIconClickListener(@Nullable MNConsumer<? super LinkModel> listener)
    {
        mRightIconClickListener = listener;
        return this;
    }

    public boolean hasRightIconClickListener()
    {
        // The component checks this to choose between signalRightIconClick and a row click.
        return mRightIconClickListener != null;
    }

    public void signalRightIconClick()
    {
        // Passes the model itself to the listener through MNCallback.safeInvoke; the component
        // calls this only after hasRightIconClickListener is true.
        MNCallback.safeInvoke(mRightIconClickListener, this);
    }
    //endregion

    /** Where the spinner of a busy link sits: 0 at the start, 1 in the middle, 2 at the end. */
    private int mSpinnerAlignmentStyle = 2;

    public int getSpinnerAlignmentStyle()
    {
        return mSpinnerAlignmentStyle;
    }

    public void setSpinnerAlignmentStyle(int spinnerAlignmentStyle)
    {
        // The component halves this into the spinner's horizontal bias, so the default 2 becomes
        // 1.0, the end. Unlike the other setters, this one does not return the model.
        mSpinnerAlignmentStyle = spinnerAlignmentStyle;
    }
}
