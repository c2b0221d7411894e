package com.syrino.android.app.component.searchbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.syrino.android.app.component.searchbar.style.DefaultSearchBarStyle;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Model of a {@link SearchBarComponent}: the term typed, the hint shown while it is empty, the
 * colors, and who hears about a new term or a tap on the back arrow (which only shows when someone
 * listens).
 */
public class SearchBarModel extends BaseComponentModel<SearchBarModel>
{
    private String mSearchTerm = "";
    private MNString mSearchHint = MNString.EMPTY;
    private boolean mShowWithFocus = false;
    private SearchBarComponentStyle mStyle = new DefaultSearchBarStyle();
    private Function1<SearchBarModel, Unit> mOnNewSearchTermListener = null;
    private Function0<Unit> mOnBackArrowClickListener = null;
    private boolean mShowBackArrow = false;
    private boolean mShowBackArrowWhileEmpty = true;

    @NonNull
    public String getSearchTerm()
    {
        return mSearchTerm;
    }

    public SearchBarModel setSearchTerm(@NonNull String searchTerm)
    {
        mSearchTerm = searchTerm != null ? searchTerm : "";
        return this;
    }

    public boolean getHasSearchTerm()
    {
        return !mSearchTerm.trim().isEmpty();
    }

    @NonNull
    public MNString getSearchHint()
    {
        return mSearchHint;
    }

    public SearchBarModel setSearchHint(@NonNull MNString searchHint)
    {
        mSearchHint = searchHint;
        return this;
    }

    public SearchBarModel setSearchHint(@StringRes int searchHintRes)
    {
        return setSearchHint(MNString.fromStringRes(searchHintRes));
    }

    /**
     * Whether the field takes the focus (and the keyboard comes up) when the bar is shown.
     */
    public boolean getShowWithFocus()
    {
        return mShowWithFocus;
    }

    public SearchBarModel setShowWithFocus(boolean showWithFocus)
    {
        mShowWithFocus = showWithFocus;
        return this;
    }

    @NonNull
    public SearchBarComponentStyle getStyle()
    {
        return mStyle;
    }

    public SearchBarModel setStyle(@NonNull SearchBarComponentStyle style)
    {
        mStyle = style;
        return this;
    }

    @Nullable
    public Function1<SearchBarModel, Unit> getOnNewSearchTermListener()
    {
        return mOnNewSearchTermListener;
    }

    public SearchBarModel setOnNewSearchTermListener(@Nullable Function1<SearchBarModel, Unit> listener)
    {
        mOnNewSearchTermListener = listener;
        return this;
    }

    /**
     * Takes the term typed and tells the listener, when the term changed.
     */
    public void signalNewSearchTerm(@NonNull String searchTerm)
    {
        if (searchTerm.equals(mSearchTerm)) return;
        mSearchTerm = searchTerm;
        if (mOnNewSearchTermListener != null) mOnNewSearchTermListener.invoke(this);
    }

    public SearchBarModel setOnBackArrowClickListener(@Nullable Function0<Unit> listener)
    {
        mOnBackArrowClickListener = listener;
        return this;
    }

    /**
     * Shows the back arrow even when no back arrow listener is set.
     */
    public SearchBarModel setShowBackArrow(boolean showBackArrow)
    {
        mShowBackArrow = showBackArrow;
        return this;
    }

    /**
     * With false, the back arrow hides while no term is typed.
     */
    public SearchBarModel setShowBackArrowWhileEmpty(boolean showWhileEmpty)
    {
        mShowBackArrowWhileEmpty = showWhileEmpty;
        return this;
    }

    public boolean hasBackArrow()
    {
        return (mShowBackArrow || mOnBackArrowClickListener != null)
            && (mShowBackArrowWhileEmpty || !mSearchTerm.isEmpty());
    }

    public void signalBackArrowClick()
    {
        if (mOnBackArrowClickListener != null) mOnBackArrowClickListener.invoke();
    }
}
