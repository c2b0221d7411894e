/*
 * Paginated adapter for one member's events. fetchMoreItems asks the network presenter for the
 * next page of event instances after the last loaded item, and onBindPaginatedViewHolder fills
 * each row's mini event card. After each successful fetch, the fragment's empty-list text is
 * toggled by whether any events are held. The adapter reads the fragment's member, eventsAdapter
 * and mEmptyListText, so those must be set before the first fetch.
 */
package com.syrino.android.features.profile.screens;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNDebouncer;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.data.models.Event;
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel;
import com.syrino.android.presenters.utils.HackUtil;
import com.syrino.android.ui.adapters.PaginatedRecyclerViewAdapter;
import com.syrino.android.ui.utils.ViewHelper;

import java.util.List;

public final class MemberEventsAdapter extends PaginatedRecyclerViewAdapter<Event>
{
    public final MemberEventsListFragment fragment;

    public MemberEventsAdapter(MemberEventsListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final int getNumberPerPageForFetch()
    {
        // Page size. fetchMoreItems passes the same 10 as a literal, so change both together.
        return 10;
    }

    @Override
    public final void fetchMoreItems()
    {
        long networkId = Network.current().getId();
        long memberId = fragment.member.id;
        // Paging cursor: null when no items are loaded yet, otherwise the index of the current
        // instance of the last loaded event.
        Integer lastIndex = !mItems.isEmpty() ? ((Event) HackUtil.last(mItems)).getCurrentInstance().index : null;

        // The fragment is passed along with two callbacks on this adapter, tagged 0 and 1.
        NetworkPresenter.getMemberEventInstances(
                fragment, networkId, memberId, lastIndex, 10,
                new MemberEventsFetchCallback(this, 0),
                new MemberEventsFetchCallback(this, 1));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        FrameLayout container = new FrameLayout(parent.getContext());
        // The width fills the parent and the height wraps the card, so each row is as tall as its
        // content.
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        return new MemberEventViewHolder(container);
    }

    @Override
    public final void onBindPaginatedViewHolder(@NonNull PaginatedRecyclerViewAdapter.ViewHolder holder, int position)
    {
        MemberEventViewHolder viewHolder = (MemberEventViewHolder) holder;
        // Holders are recycled, so the margins, event and click handler are all reapplied on every
        // bind before markDirty is called on the model.
        Event item = mItems.get(position);
        ((ChecklistItemModel) viewHolder.eventCard
                .withHorizontalMarginsRes(R.dimen.space6_super)
                .withVerticalMarginRes(R.dimen.space14)
                .getModel()
                .setEvent(item)
                .setOnClickHandler(new MNDebouncer()
                        .debouncedConsumer(new EventClickAction(item, 2))))
                .markDirty();
    }

    @Override
    public final void onFetchSuccess(List<Event> newData)
    {
        super.onFetchSuccess(newData);
        // Emptiness is read through fragment.eventsAdapter rather than through this adapter's own
        // items, and only after super.onFetchSuccess has handled the new page.
        ViewHelper.toggleViews(fragment.eventsAdapter.getItems().isEmpty(), fragment.mEmptyListText);
    }
}
