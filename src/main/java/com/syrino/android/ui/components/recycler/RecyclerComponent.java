/*
 * Binds a RecyclerModel onto a RecyclerView that sits inside a pull-to-refresh view, with an
 * empty-state area and a floating badge. onInitializeLayout binds a fresh view and forgets what
 * was attached to the old one. onRenderLayout then compares the model's adapter, layout manager,
 * decoration and scroll listener with what it last attached, and swaps only those that differ. A
 * data observer on the attached adapter reruns the empty-state check when items are inserted,
 * removed or replaced, so the empty state follows the data between renders.
 */
package com.syrino.android.ui.components.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.android.R;
import com.syrino.android.app.models.dimensions.MNDimen;
import com.syrino.android.databinding.ComponentRecyclerBinding;
import com.syrino.android.ui.components.todo.base.BaseComponent;

/**
 * A list (RecyclerView) driven by a {@link RecyclerModel}, with pull to refresh, an empty state
 * shown while the adapter has no items, and a floating badge over the list.
 */
public class RecyclerComponent extends BaseComponent<RecyclerComponent, RecyclerModel>
{
    /**
     * Null until onInitializeLayout first runs. renderEmptyState and the refresh and touch helpers
     * return early while it is null.
     */
    private ComponentRecyclerBinding mBinding;

    // What is attached to the RecyclerView, so that a render only changes what the model changed.
    private RecyclerView.Adapter<?> mAttachedAdapter;
    private RecyclerView.LayoutManager mAttachedLayoutManager;
    private RecyclerView.ItemDecoration mAttachedDecoration;
    private RecyclerView.OnScrollListener mAttachedScrollListener;
    /**
     * This is not cleared when a new view is bound. The parent check in renderEmptyState catches
     * that case, because the old view's parent is no longer the new container.
     */
    private BaseComponent<?, ?> mAttachedEmptyState;

    /**
     * Only inserts, removes and whole-set changes are watched. An item change or move keeps the
     * count the same, so it cannot change the empty state.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            renderEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            renderEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            renderEmptyState();
        }
    };

    public RecyclerComponent(@NonNull RecyclerModel model)
    {
        super(model);
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.component_recycler;
    }

    @Override
    public void onInitializeLayout(@NonNull View view)
    {
        // The old list gives up its layout manager, which a list can share with no other.
        if (mBinding != null) mBinding.recyclerView.setLayoutManager(null);
        mBinding = ComponentRecyclerBinding.bind(view);
        // A new view has nothing attached yet.
        if (mAttachedAdapter != null) mAttachedAdapter.unregisterAdapterDataObserver(mDataObserver);
        mAttachedAdapter = null;
        mAttachedLayoutManager = null;
        mAttachedDecoration = null;
        mAttachedScrollListener = null;
        // Taps on the list go to its items, not to the component.
        detachRootViewClickListener();
        mBinding.swipeRefresh.setOnRefreshListener(() -> getModel().signalOnRefresh());
        mBinding.floatingBadge.setOnClickListener(v -> getModel().signalOnFloatingBadgeClick());
    }

    @Override
    public void onRenderLayout()
    {
        RecyclerModel model = getModel();
        RecyclerView recycler = mBinding.recyclerView;

        // On the first render with no layout manager in the model, a vertical LinearLayoutManager
        // is created. mAttachedLayoutManager stays null, so later renders with a null model
        // manager find this one on the list and leave it.
        if (model.getLayoutManager() == null && recycler.getLayoutManager() == null)
        {
            // A list whose model names no layout manager is a vertical list.
            recycler.setLayoutManager(new LinearLayoutManager(getViewContext()));
        }
        else if (model.getLayoutManager() != mAttachedLayoutManager)
        {
            mAttachedLayoutManager = model.getLayoutManager();
            recycler.setLayoutManager(mAttachedLayoutManager);
        }
        // Instances are compared by identity, so rendering the same adapter again neither rebinds
        // the list nor moves the observer.
        if (model.getAdapter() != mAttachedAdapter)
        {
            if (mAttachedAdapter != null) mAttachedAdapter.unregisterAdapterDataObserver(mDataObserver);
            mAttachedAdapter = model.getAdapter();
            if (mAttachedAdapter != null) mAttachedAdapter.registerAdapterDataObserver(mDataObserver);
            recycler.setAdapter(mAttachedAdapter);
        }
        if (model.getItemDecorator() != mAttachedDecoration)
        {
            if (mAttachedDecoration != null) recycler.removeItemDecoration(mAttachedDecoration);
            mAttachedDecoration = model.getItemDecorator();
            if (mAttachedDecoration != null) recycler.addItemDecoration(mAttachedDecoration);
        }
        if (model.getOnScrollListener() != mAttachedScrollListener)
        {
            if (mAttachedScrollListener != null) recycler.removeOnScrollListener(mAttachedScrollListener);
            mAttachedScrollListener = model.getOnScrollListener();
            if (mAttachedScrollListener != null) recycler.addOnScrollListener(mAttachedScrollListener);
        }
        recycler.setOverScrollMode(model.getOverScrollMode());
        recycler.setNestedScrollingEnabled(model.getEnableNestedScrolling());
        mBinding.swipeRefresh.setEnabled(model.getSwipeToRefreshEnabled());

        // The empty state is rendered last, because it reads the item count of the adapter
        // attached above.
        renderHeight();
        renderFloatingBadge();
        renderEmptyState();
    }

    @Override
    public void onPopulateView()
    {
        // This redraws every row. Through the data observer's onChanged, it also reruns the
        // empty-state check.
        RecyclerView.Adapter<?> adapter = getModel().getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void renderHeight()
    {
        RecyclerModel model = getModel();
        // When the root view has no layout params yet, only the minimum height is applied. Both
        // MNDimen values are resolved to pixels with the view's context.
        ViewGroup.LayoutParams params = getRootView().getLayoutParams();
        if (params != null)
        {
            params.height = model.getHeight().get(getViewContext());
            getRootView().setLayoutParams(params);
        }
        getRootView().setMinimumHeight(model.getMinimumHeight().get(getViewContext()));
    }

    private void renderFloatingBadge()
    {
        RecyclerModel model = getModel();
        // Visibility is set before the early return. A hidden badge keeps its last title, icon and
        // spinner until it is shown again.
        mBinding.floatingBadge.setVisibility(model.getShouldShowFloatingBadge() ? View.VISIBLE : View.GONE);
        if (!model.getShouldShowFloatingBadge()) return;

        mBinding.floatingBadge.setStyle(model.getFloatingBadgeStyle());
        mBinding.floatingBadge.setTitle(model.getFloatingBadgeText().get(getViewContext()));
        if (model.getFloatingBadgeIconRes() != null)
        {
            mBinding.floatingBadge.setRightIcon(model.getFloatingBadgeIconRes());
        }
        else
        {
            mBinding.floatingBadge.clearRightIcon();
        }
        mBinding.floatingBadge.toggleSpinner(model.getShowFloatingBadgeSpinner());
    }

    /**
     * Shows the empty state (in the scrolling container when the model asks for it) while the
     * adapter has no items, and the list otherwise.
     */
    private void renderEmptyState()
    {
        if (mBinding == null) return;
        RecyclerModel model = getModel();
        RecyclerView.Adapter<?> adapter = model.getAdapter();
        // The list counts as empty only when the model has an empty state and an adapter that
        // reports zero items. With no adapter at all, the list stays visible.
        boolean empty = model.hasEmptyState() && adapter != null && adapter.getItemCount() == 0;

        ViewGroup emptyContainer = model.getEmptyStateScrollable()
                                   ? mBinding.scrollableEmptyStateContainer
                                   : mBinding.emptyStateContainer;
        mBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.scrollContainer.setVisibility(empty && model.getEmptyStateScrollable() ? View.VISIBLE : View.GONE);
        mBinding.emptyStateContainer.setVisibility(empty && !model.getEmptyStateScrollable() ? View.VISIBLE : View.GONE);
        if (!empty) return;

        BaseComponent<?, ?> emptyState = model.getEmptyStateComponent();
        if (emptyState != null)
        {
            // The component's view is recreated when a different component is set, when it has no
            // view, or when its view sits in another container, for example after the scrollable
            // flag flips.
            if (mAttachedEmptyState != emptyState || emptyState.getRootView() == null
                || emptyState.getRootView().getParent() != emptyContainer)
            {
                emptyContainer.removeAllViews();
                View view = emptyState.createView(getInflater(), emptyContainer, mSavedInstanceState);
                // addView throws on a child that already has a parent, so any parent that
                // createView gave the view is removed first.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                emptyContainer.addView(view);
                mAttachedEmptyState = emptyState;
            }
            // This runs on every empty check, even when the view was kept, so changes to the
            // empty-state component's model show up.
            emptyState.renderAndPopulate();
        }
        else
        {
            emptyContainer.removeAllViews();
            mAttachedEmptyState = null;
            TextView text = new TextView(getViewContext());
            text.setText(model.getEmptyStateText().get(getViewContext()));
            emptyContainer.addView(text);
        }
    }

    //region Refreshing
    public RecyclerComponent toggleRecyclerRefreshing(boolean refreshing)
    {
        // Before the view exists the call is ignored. The flag is not kept for later.
        if (mBinding != null) mBinding.swipeRefresh.setRefreshing(refreshing);
        return this;
    }

    public boolean isRecyclerRefreshing()
    {
        return mBinding != null && mBinding.swipeRefresh.isRefreshing();
    }
    //endregion

    /**
     * The list view. Only there once the component's view is created.
     */
    public RecyclerView getRecycler()
    {
        return mBinding.recyclerView;
    }

    /**
     * Keeps the list's parents from taking its touches (true), or lets them again (false).
     */
    public RecyclerComponent toggleTouchIntercept(boolean intercept)
    {
        if (mBinding != null) mBinding.swipeRefresh.requestDisallowInterceptTouchEvent(intercept);
        return this;
    }
}
