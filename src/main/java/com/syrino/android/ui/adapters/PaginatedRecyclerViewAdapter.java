package com.syrino.android.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items come page after page. The row after the last item shows its holder's loading
 * view and asks for the next page; a page shorter than {@link #getNumberPerPageForFetch()} is the
 * last.
 *
 * @param <T> the items
 */
public abstract class PaginatedRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * A row that shows either an item (its content view) or the loading view.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

        public abstract View getContentView();

        public abstract View getLoadingView();

        void showLoading(boolean loading)
        {
            getContentView().setVisibility(loading ? View.GONE : View.VISIBLE);
            getLoadingView().setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    protected final List<T> mItems = new ArrayList<>();
    private boolean mHasMore = true;
    private boolean mFetching = false;

    /**
     * How many items a page holds.
     */
    public abstract int getNumberPerPageForFetch();

    /**
     * Loads the next page and hands it to {@link #onFetchSuccess}, or reports
     * {@link #onFetchFailure()}.
     */
    public abstract void fetchMoreItems();

    public abstract void onBindPaginatedViewHolder(@NonNull ViewHolder holder, int position);

    @NonNull
    public List<T> getItems()
    {
        return mItems;
    }

    @Override
    public int getItemCount()
    {
        return mItems.size() + (mHasMore ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position < mItems.size())
        {
            viewHolder.showLoading(false);
            onBindPaginatedViewHolder(viewHolder, position);
        }
        else
        {
            viewHolder.showLoading(true);
            if (!mFetching)
            {
                mFetching = true;
                fetchMoreItems();
            }
        }
    }

    /**
     * Adds a page; a short page ends the list.
     */
    public void onFetchSuccess(List<T> newData)
    {
        mFetching = false;
        mItems.addAll(newData);
        mHasMore = newData.size() >= getNumberPerPageForFetch();
        notifyDataSetChanged();
    }

    /**
     * A failed page ends the list, so the loading row does not ask again.
     */
    public void onFetchFailure()
    {
        mFetching = false;
        mHasMore = false;
        notifyDataSetChanged();
    }

    /**
     * Empties the list; the loading row asks for the first page again.
     */
    public void reset()
    {
        mItems.clear();
        mHasMore = true;
        mFetching = false;
        notifyDataSetChanged();
    }
}
