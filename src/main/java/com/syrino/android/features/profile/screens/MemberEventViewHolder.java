/*
 * Row holder for a paginated list of member events. Each holder stacks a loading spinner and a
 * mini event card in one FrameLayout and exposes them to the paginated adapter base class through
 * getContentView and getLoadingView.
 */
package com.syrino.android.features.profile.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syrino.android.data.constants.IconSize;
import com.syrino.android.data.json.EventData;
import com.syrino.android.data.models.Event;
import com.syrino.android.extensions.MNColorKt;
import com.syrino.android.extensions.ViewGroupKt;
import com.syrino.android.features.content.shared.MiniEventCardComponent;
import com.syrino.android.ui.adapters.PaginatedRecyclerViewAdapter;
import com.syrino.android.ui.views.SpinnerView;

public final class MemberEventViewHolder extends PaginatedRecyclerViewAdapter.ViewHolder
{
    public final MiniEventCardComponent eventCard;
    public final SpinnerView spinner;

    public MemberEventViewHolder(@NonNull FrameLayout container)
    {
        super(container);

        // ifDarkLight chooses between the LIGHT and DEFAULT spinner colours, and the size is fixed
        // at 48.
        spinner = new SpinnerView(container.getContext())
                .setColor(MNColorKt.ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT))
                .setSize(IconSize.SIZE_48);

        // The card starts with an event built from empty data so that its view can be inflated
        // now. The adapter sets the real event when it binds the row.
        eventCard = MiniEventCardComponent.create(new Event(new EventData()));

        eventCard.createView(ViewGroupKt.getInflater(container), container);

        container.addView(spinner);
        container.addView(eventCard.getRootView());

        // The layout params are read only after addView, because a new view has none until its
        // parent assigns them. Before that, this cast would receive null.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) spinner.getLayoutParams();
        params.gravity = Gravity.CENTER;
    }

    @Override
    public final View getContentView()
    {
        return eventCard.getRootView();
    }

    @Override
    public final View getLoadingView()
    {
        return spinner;
    }
}
