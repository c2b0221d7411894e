/*
 * Holds everything a RecyclerComponent renders: the list's adapter, layout manager, decoration and
 * scroll listener, its scrolling flags and height, the empty-state choices and the floating badge
 * settings, plus the refresh and badge-tap actions. The setters only store values, and the
 * component picks them up on its next render. Binders are kept in a list, so they reach a
 * binder-based adapter whether they are added before or after it is set. The notify methods go
 * straight to the adapter and do nothing while none is set.
 */
package com.syrino.android.ui.components.recycler;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNCallback;
import com.syrino.android.app.component.HeightAdjustableModel;
import com.syrino.android.app.models.dimensions.MNDimen;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.ui.components.todo.base.BaseComponent;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;
import com.syrino.android.ui.views.StickyToastView;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of a {@link RecyclerComponent}: the list's adapter, layout manager and decoration, pull to
 * refresh, what to show while the list is empty, and a floating badge over the list.
 */
public class RecyclerModel extends BaseComponentModel<RecyclerModel> implements HeightAdjustableModel
{
    private RecyclerView.Adapter<?> mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mItemDecorator;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * These defaults apply until set: the overscroll effect only when the content scrolls, pull to
     * refresh on, nested scrolling off, and a height that wraps content with a minimum of zero.
     */
    private int mOverScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS;
    private boolean mSwipeToRefreshEnabled = true;
    private boolean mEnableNestedScrolling = false;
    private MNDimen mHeight = MNDimen.WRAP_CONTENT;
    private MNDimen mMinimumHeight = MNDimen.ZERO;

    private BaseComponent<?, ?> mEmptyStateComponent;
    private MNString mEmptyStateText = MNString.EMPTY;
    private boolean mEmptyStateScrollable = false;
    /**
     * Turning this off hides the empty state even when a component or text is set, because
     * hasEmptyState checks it first.
     */
    private boolean mEmptyStateEnabled = true;

    private MNAction mOnRefreshListener;

    private StickyToastView.Style mFloatingBadgeStyle = StickyToastView.Style.DEFAULT_INVERTED;
    private MNString mFloatingBadgeText = MNString.EMPTY;
    /**
     * Null means the badge shows no right icon. The component then clears any icon set before.
     */
    private Integer mFloatingBadgeIconRes = null;
    private boolean mShowFloatingBadgeSpinner = false;
    /**
     * Off by default, so the badge stays hidden until a caller turns it on.
     */
    private boolean mShouldShowFloatingBadge = false;
    private MNAction mOnFloatingBadgeClick;

    // Binders added before a binder based adapter is set.
    private final List<ComponentBinder<?, ?>> mBinders = new ArrayList<>();

    //region List
    @Nullable
    public RecyclerView.Adapter<?> getAdapter()
    {
        return mAdapter;
    }

    /**
     * A binder based adapter also gets the binders added to this model.
     */
    public RecyclerModel setAdapter(@Nullable RecyclerView.Adapter<?> adapter)
    {
        // Every binder added so far is registered on the new adapter, in the order it was added.
        // Each binder-based adapter set later gets the full list again, while a null or plain
        // adapter gets none and the list is kept.
        mAdapter = adapter;
        for (ComponentBinder<?, ?> binder : mBinders) registerBinder(binder);
        return this;
    }

    /**
     * Adds a binder to the model's binder based adapter (a {@link ComponentAdapter} or a
     * {@link LegacyComponentAdapter}), now or when one is set.
     */
    public RecyclerModel addBinder(@NonNull ComponentBinder<?, ?> binder)
    {
        // The binder is stored before it is registered, so it also reaches an adapter set later.
        // Adding the same binder twice stores it and registers it twice.
        mBinders.add(binder);
        registerBinder(binder);
        return this;
    }

    private void registerBinder(ComponentBinder<?, ?> binder)
    {
        // Only the two binder-based adapter types take binders. For a null or plain adapter this
        // does nothing, and the binder waits in mBinders.
        if (mAdapter instanceof ComponentAdapter)
        {
            ((ComponentAdapter) mAdapter).registerComponentBinder(binder);
        }
        else if (mAdapter instanceof LegacyComponentAdapter)
        {
            ((LegacyComponentAdapter) mAdapter).registerComponentBinder(binder);
        }
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager()
    {
        // Null lets the component create a vertical LinearLayoutManager when the list has none.
        return mLayoutManager;
    }

    public RecyclerModel setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager)
    {
        mLayoutManager = layoutManager;
        return this;
    }

    @Nullable
    public RecyclerView.ItemDecoration getItemDecorator()
    {
        return mItemDecorator;
    }

    public RecyclerModel setItemDecorator(@Nullable RecyclerView.ItemDecoration itemDecorator)
    {
        mItemDecorator = itemDecorator;
        return this;
    }

    @Nullable
    public RecyclerView.OnScrollListener getOnScrollListener()
    {
        return mOnScrollListener;
    }

    public RecyclerModel setOnScrollListener(@Nullable RecyclerView.OnScrollListener onScrollListener)
    {
        mOnScrollListener = onScrollListener;
        return this;
    }

    public int getOverScrollMode()
    {
        return mOverScrollMode;
    }

    public RecyclerModel setOverScrollMode(int overScrollMode)
    {
        // This takes one of View's OVER_SCROLL_ constants, and the component passes it to the list
        // unchanged.
        mOverScrollMode = overScrollMode;
        return this;
    }

    public boolean getEnableNestedScrolling()
    {
        // This reads the same flag as isEnableNestedScrolling.
        return mEnableNestedScrolling;
    }

    public boolean isEnableNestedScrolling()
    {
        return mEnableNestedScrolling;
    }

    public RecyclerModel setEnableNestedScrolling(boolean enableNestedScrolling)
    {
        mEnableNestedScrolling = enableNestedScrolling;
        return this;
    }

    public void notifyDataSetChanged()
    {
        // Through the component's data observer, a full change, an insert or a remove also
        // rechecks the empty state.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position)
    {
        // This is the one notify call that leaves the empty state alone, because the item count
        // stays the same.
        if (mAdapter != null) mAdapter.notifyItemChanged(position);
    }

    public void notifyItemRangeInserted(int position, int itemCount)
    {
        if (mAdapter != null) mAdapter.notifyItemRangeInserted(position, itemCount);
    }

    public void notifyItemRangeRemoved(int position, int itemCount)
    {
        if (mAdapter != null) mAdapter.notifyItemRangeRemoved(position, itemCount);
    }
    //endregion

    //region Height
    @NonNull
    @Override
    public MNDimen getHeight()
    {
        // The component resolves this to pixels and writes it into the root view's layout params
        // on each render.
        return mHeight;
    }

    @Override
    public void setHeight(@NonNull MNDimen height)
    {
        mHeight = height;
    }

    @NonNull
    @Override
    public MNDimen getMinimumHeight()
    {
        return mMinimumHeight;
    }

    @Override
    public void setMinimumHeight(@NonNull MNDimen minimumHeight)
    {
        // This is applied as the root view's minimum height even when the view has no layout
        // params.
        mMinimumHeight = minimumHeight;
    }
    //endregion

    //region Refresh
    public boolean getSwipeToRefreshEnabled()
    {
        return mSwipeToRefreshEnabled;
    }

    public RecyclerModel setSwipeToRefreshEnabled(boolean swipeToRefreshEnabled)
    {
        // This only enables the pull gesture. The spinner is shown or hidden through the
        // component's toggleRecyclerRefreshing.
        mSwipeToRefreshEnabled = swipeToRefreshEnabled;
        return this;
    }

    @Nullable
    public MNAction getOnRefreshListener()
    {
        return mOnRefreshListener;
    }

    public RecyclerModel setOnRefreshListener(@Nullable MNAction onRefreshListener)
    {
        mOnRefreshListener = onRefreshListener;
        return this;
    }

    /**
     * Runs the refresh listener, as a pull to refresh does.
     */
    public void signalOnRefresh()
    {
        // The component calls this when its swipe-refresh view fires.
        MNCallback.safeInvoke(mOnRefreshListener);
    }
    //endregion

    //region Empty State
    /**
     * Shown instead of the list while the adapter has no items; takes precedence over the empty
     * state text.
     */
    @Nullable
    public BaseComponent<?, ?> getEmptyStateComponent()
    {
        return mEmptyStateComponent;
    }

    public RecyclerModel setEmptyStateComponent(@Nullable BaseComponent<?, ?> emptyStateComponent)
    {
        mEmptyStateComponent = emptyStateComponent;
        return this;
    }

    @NonNull
    public MNString getEmptyStateText()
    {
        return mEmptyStateText;
    }

    public RecyclerModel setEmptyStateText(@NonNull MNString emptyStateText)
    {
        mEmptyStateText = emptyStateText;
        return this;
    }

    /**
     * Whether the empty state sits in a scroll view, so that it can be pulled to refresh.
     */
    public boolean getEmptyStateScrollable()
    {
        return mEmptyStateScrollable;
    }

    public RecyclerModel setEmptyStateScrollable(boolean emptyStateScrollable)
    {
        // Flipping this while the list is empty moves an empty-state component to the other
        // container on the next empty check, because its parent no longer matches.
        mEmptyStateScrollable = emptyStateScrollable;
        return this;
    }

    public boolean getEmptyStateEnabled()
    {
        return mEmptyStateEnabled;
    }

    public RecyclerModel setEmptyStateEnabled(boolean emptyStateEnabled)
    {
        mEmptyStateEnabled = emptyStateEnabled;
        return this;
    }

    public boolean hasEmptyState()
    {
        // Example: enabled with a component set gives true whatever the text. Disabled gives false
        // even with both a component and text set.
        return mEmptyStateEnabled && (mEmptyStateComponent != null || mEmptyStateText.isNotBlank());
    }
    //endregion

    //region Floating Badge
    @NonNull
    public StickyToastView.Style getFloatingBadgeStyle()
    {
        return mFloatingBadgeStyle;
    }

    public RecyclerModel setFloatingBadgeStyle(@NonNull StickyToastView.Style style)
    {
        mFloatingBadgeStyle = style;
        return this;
    }

    @NonNull
    public MNString getFloatingBadgeText()
    {
        return mFloatingBadgeText;
    }

    public RecyclerModel setFloatingBadgeText(@NonNull MNString text)
    {
        mFloatingBadgeText = text;
        return this;
    }

    public RecyclerModel setFloatingBadgeTitle(@StringRes int textRes)
    {
        // The string resource is wrapped as an MNString and replaces any badge text set before.
        return setFloatingBadgeText(MNString.fromStringRes(textRes));
    }

    @Nullable
    public Integer getFloatingBadgeIconRes()
    {
        return mFloatingBadgeIconRes;
    }

    public RecyclerModel setFloatingBadgeIconRes(@DrawableRes @Nullable Integer iconRes)
    {
        mFloatingBadgeIconRes = iconRes;
        return this;
    }

    public boolean getShowFloatingBadgeSpinner()
    {
        return mShowFloatingBadgeSpinner;
    }

    public RecyclerModel setShowFloatingBadgeSpinner(boolean show)
    {
        mShowFloatingBadgeSpinner = show;
        return this;
    }

    public boolean getShouldShowFloatingBadge()
    {
        return mShouldShowFloatingBadge;
    }

    public RecyclerModel setShouldShowFloatingBadge(boolean show)
    {
        // While this is false, the component hides the badge and skips all its other settings.
        mShouldShowFloatingBadge = show;
        return this;
    }

    public RecyclerModel setOnFloatingBadgeClick(@Nullable MNAction onClick)
    {
        mOnFloatingBadgeClick = onClick;
        return this;
    }

    public void signalOnFloatingBadgeClick()
    {
        // The component calls this when the badge view is tapped.
        MNCallback.safeInvoke(mOnFloatingBadgeClick);
    }
    //endregion
}
